package com.oblezo.data.api.responses.password

import yh.c_2

data class ChangePasswordError(
    @c_2("errors")
    var errors : PasswordError?
)
