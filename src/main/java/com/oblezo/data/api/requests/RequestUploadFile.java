package com.oblezo.data.api.requests;

import json.SerializedName;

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
