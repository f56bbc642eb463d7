/*
 * Gson body carrying one code; with no annotation, Gson uses the property name.
 */
package com.oblezo.data.api.requests.verification

data class RequestVerificationCode(
    val code: String
)
