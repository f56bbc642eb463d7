/*
 * Binds PageResponse to a list of ResponseFavoriteItem or its subtypes and adds no members.
 */
package com.oblezo.data.api.responses;

import java.util.List;

public final class ResponseFavorites extends PageResponse<List<? extends ResponseFavoriteItem>> {
}
