/*
 * Describes one serializable media variant with an owner kind and a content kind; ContentType maps
 * wire strings back to constants, and -1 constants mark empty resolution and size.
 */
package com.oblezo.domain.entity.quality

import java.io.Serializable

data class MediaQuality(
    val id: String,
    val childId: String?,
    val subChildId: String?,
    val ownerType: OwnerType,
    val contentType: ContentType,
    val url: String,
    val version: String,
    val width: Int,
    val height: Int,
    val size: Double,
    val ext: String
) : Serializable {

    enum class OwnerType {
        CARD,
        TRAINING,
        DUEL
    }

    enum class ContentType(val type: String) {
        IMAGE("image"),
        AUDIO("audio"),
        VIDEO("video"),
        YOUTUBE("video_youtube");

        companion object {
            @JvmStatic
            fun get(type: String): ContentType {
                // Scans the constants in order; an unmatched string such as "gif" throws instead
                // of returning null.
                return values().firstOrNull { it.type == type }
                    ?: throw IllegalArgumentException("No enum constant in " + Companion::class.java)
            }
        }
    }

    companion object {
        const val EMPTY_RESOLUTION_SIZE = -1
        const val EMPTY_SIZE = -1.0
    }

}
