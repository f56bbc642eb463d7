/*
 * Request filter that sends a user_id list built from a single id. The static byUserId shortcut
 * forwards to the Companion instance, which wraps the id with CollectionUtils.singletonList.
 */
package com.oblezo.data.api.requests.filter;

import java.util.List;

import collections.CollectionUtils;

import com.google.gson.annotations.SerializedName;

public final class RequestUserIdFilter {

  @SerializedName("user_id")
  private final List<String> userIds;

  /**
   * Private, so the byUserId factories are the only way to create one.
   */
  private RequestUserIdFilter(List<String> userIds) {
    this.userIds = userIds;
  }

  public static final RequestUserIdFilter byUserId(String userId) {
    return Companion.byUserId(userId);
  }

  public static final class Companion {
    private Companion() { }

    public RequestUserIdFilter byUserId(String userId) {
      return new RequestUserIdFilter(CollectionUtils.singletonList(userId));
    }
  }

  public final List<String> getUserIds() {
    return userIds;
  }

  public static final Companion Companion = new Companion();
}
