/*
 * Tracks how far audio or video playback has run from elapsed and total values.
 */
package com.oblezo.domain.entity.progress

import logging.Logger

data class AVProgressState(
	private var elapsed : Long = 0L,
	private var total : Long = 0L
) {
	val percent: Double
	get() {
		val res = try {
			// Gives a fraction, not a percentage: 30 of 120 gives 0.25, and a zero total gives
			// 0.0.
			if (total == 0L) 0.0 else elapsed.toDouble() / total.toDouble()
		} catch (e : Exception) {
			Logger.log(e)
			0.0
		}

		return res
	}
	val isComplete: Boolean
		get() {
			// True on exact equality, including when both values are still 0.
			val res = (total == elapsed)
			return res
		}
}
