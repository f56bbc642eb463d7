/*
 * Binds PageResponse to a list of ResponseFeedItem or its subtypes and adds no members.
 */
package com.oblezo.data.api.responses;

import java.util.List;

public final class ResponsePageFeed extends PageResponse<List<? extends ResponseFeedItem>> {
}
