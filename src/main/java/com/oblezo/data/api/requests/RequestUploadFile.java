/*
 * Immutable upload request body that sends the file content as a string under body and its
 * extension under extension.
 */
package com.oblezo.data.api.requests;

import com.google.gson.annotations.SerializedName;

public final class RequestUploadFile {

  @SerializedName("body")
  private final String body;

  @SerializedName("extension")
  private final String extension;

  public RequestUploadFile(String body, String extension) {
    this.body = body;
    this.extension = extension;
  }

  public final String getBody() {
    return body;
  }

  public final String getExtension() {
    return extension;
  }
}
