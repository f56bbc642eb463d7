/*
 * Liked-items list response whose behaviour comes entirely from AbsListResponse, typed to
 * ResponseLikedItem.
 */
package com.oblezo.data.api.responses.likes;

public class ResponseLiked extends AbsListResponse<ResponseLikedItem> {
}
