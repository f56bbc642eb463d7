/*
 * PageResponse typed with a list of ResponseLikedItem entries for paged likes.
 */
package com.oblezo.data.api.responses.likes;

import com.oblezo.data.api.responses.PageResponse;

import java.util.List;

public final class ResponseLikedItems extends PageResponse<List<? extends ResponseLikedItem>> { }
