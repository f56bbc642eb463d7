/*
 * Pairs a country code and phone pattern with two integer fields.
 */
package com.oblezo.domain.entity

data class CountryPhoneItem(
    val countryCode: String,
    val country: Int,
    val flagId: Int,
    val phonePattern: String
)
