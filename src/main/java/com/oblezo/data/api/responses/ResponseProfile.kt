/*
 * Defines a profile reply whose nested item class is the type argument of the generic AbsResponse
 * base; the item maps JSON keys through the aliased SerializedName annotation.
 */
package com.oblezo.data.api.responses

import com.oblezo.data.api.responses.basic.AbsResponse
import com.oblezo.data.api.responses.photobank.ResponseMediaQuality

import com.google.gson.annotations.SerializedName as c_2

class ResponseProfile : AbsResponse<ResponseProfile.ResponseProfileItem>() {

    /**
     * Name, email and phone fields default to empty strings, and roles and groups to empty lists;
     * id, image, position, location and department default to null.
     */
    data class ResponseProfileItem(
            @c_2("id") val id: String? = null,
            @c_2("email") val email: String = "",
            @c_2("phone") val phone: String = "",
            @c_2("firstname") val firstname: String = "",
            @c_2("middlename") val middlename: String = "",
            @c_2("lastname") val lastname: String = "",
            @c_2("image") val image: ResponseMediaQuality? = null,
            @c_2("position") val position: String? = null,
            @c_2("location") val location: String? = null,
            @c_2("department") val department: String? = null,
            @c_2("roles") val roles: List<String> = listOf<String>(),
            @c_2("groups") val groups: List<String> = listOf<String>()
    )
}
