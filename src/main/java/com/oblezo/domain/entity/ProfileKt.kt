/*
 * Returns a copy with the given avatar, or with the default image URL when it is null.
 */
@file:JvmName("ProfileKt")

package com.oblezo.domain.entity

fun Profile.updateAvatar(avatar: String?): Profile = avatar
    ?.let { copy(avatar = it) }
    ?: copy(avatar = "https://storage.example/static/img/users/default.jpg")
