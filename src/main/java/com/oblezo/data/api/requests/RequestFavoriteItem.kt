/*
 * Favorite request body holding a single entity id under the key entity_id.
 */
package com.oblezo.data.api.requests

import com.google.gson.annotations.SerializedName as c_2

data class RequestFavoriteItem(
    @c_2("entity_id") val entity_id: String
)
