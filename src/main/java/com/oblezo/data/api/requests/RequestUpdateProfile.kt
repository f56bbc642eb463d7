package com.oblezo.data.api.requests

import com.google.gson.annotations.SerializedName

/** Body of PATCH /v3/user/profile; keys as in the profile response. */
data class RequestUpdateProfile(
    @SerializedName("firstname")
    val firstName: String?,
    @SerializedName("middlename")
    val middleName: String?,
    @SerializedName("lastname")
    val lastName: String?,
    @SerializedName("image")
    val avatar: String?
)
