/*
 * Gson-parsed reply pairing an entity id with its status string, both nullable.
 */
package com.oblezo.data.api.responses

import com.google.gson.annotations.SerializedName as c_2

data class ResponseUpdatedEntityItem(
    @c_2("id") val id: String?,
    @c_2("status") val status: String?
)
