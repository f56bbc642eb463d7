/*
 * Password change body with the old and new passwords; is_crypted defaults to true unless the
 * caller overrides it.
 */
package com.oblezo.data.api.requests

import com.google.gson.annotations.SerializedName as c_2

data class RequestChangePassword(
    @c_2("password_old") private val passwordOld: String,
    @c_2("password_new") private val passwordNew: String,
    @c_2("is_crypted") private val isCrypted: Boolean = true
)
