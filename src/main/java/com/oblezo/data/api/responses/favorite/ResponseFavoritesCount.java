package com.oblezo.data.api.responses.favorite;

import com.oblezo.data.api.responses.basic.AbsResponse;

/**
 * Response for obtain favorite counts
 */
public final class ResponseFavoritesCount extends AbsResponse<FavoriteCount> { }
