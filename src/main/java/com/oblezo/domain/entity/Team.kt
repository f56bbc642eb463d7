package com.oblezo.domain.entity

/**
 * An entity that contains info about a specific user's team
 */
data class Team(
    val name: String,
    val domain: String,
    val namespace: String?,
    val authHost: String?
)
