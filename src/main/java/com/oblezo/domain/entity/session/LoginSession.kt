/*
 * One login session of a device: creation time, app version, optional city and country, IP and
 * whether it is the current one.
 */
package com.oblezo.domain.entity.session

data class LoginSession(
    val sessionId: String,
    val deviceId: String,
    val createdAt: String,
    val appVersion: String,
    val city: String?,
    val country: String?,
    val ip: String,
    val name: String,
    val os: String,
    val type: String,
    val isCurrentSession: Boolean,
)
