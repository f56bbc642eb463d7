/*
 * Wraps the nullable "errors" JSON object, which Gson parses as a PasswordError.
 */
package com.oblezo.data.api.responses.password

import com.google.gson.annotations.SerializedName as c_2

data class ChangePasswordError(
    @c_2("errors")
    var errors : PasswordError?
)
