/*
 * Pairs a code identifier with its send interval, kept as an Int.
 */
package com.oblezo.domain.entity.auth

data class VerificationCode(
    val codeId: String,
    val sendInterval: Int
)
