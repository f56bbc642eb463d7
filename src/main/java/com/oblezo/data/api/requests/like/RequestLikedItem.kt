/*
 * Gson body naming one entity by its id under entity_id.
 */
package com.oblezo.data.api.requests.like

import com.google.gson.annotations.SerializedName as c_2

data class RequestLikedItem(
    @c_2("entity_id")
    val entityId:String
)
