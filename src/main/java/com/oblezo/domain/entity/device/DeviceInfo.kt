/*
 * Describes the current device: its id, API level, app version and maker.
 */
package com.oblezo.domain.entity.device

data class DeviceInfo(
	val deviceId : String,
	val androidApiVersion: String,
	val appVersion: String,
	val manufacture: String?
) {
	val type = "mobile"
	/**
	 * Set at construction, so API version "33" gives "Android 33".
	 */
	val os = "Android $androidApiVersion"
}
