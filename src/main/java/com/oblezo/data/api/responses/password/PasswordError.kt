/*
 * Holds the mutable, nullable "password" error message read by Gson, along with known message
 * texts kept as constants.
 */
package com.oblezo.data.api.responses.password

import com.google.gson.annotations.SerializedName as c_2

data class PasswordError(
    @c_2("password")
    var currentError : String?
){
    /**
     * Compile-time message constants; the last two differ only in minimum length, 6 versus 8.
     */
    companion object{
        const val INVALID_OLD_PASSWORD = "Old password does not match"
        const val INVALID_NEW_PASSWORD = "New password can't be empty"
        const val PASSWORD_LESS_6 = "Password can't be less than 6 symbols long"
        const val PASSWORD_LESS_8 = "Password can't be less than 8 symbols long"
    }
}
