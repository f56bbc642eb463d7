package com.oblezo.delivery.videoservice

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

// Switches the player to the new source and publishes the new card whenever the playback state is set
class PlayerSourceObserver(value: VideoService.VideoPlaybackState?, private val service: VideoService) : ObservableProperty<VideoService.VideoPlaybackState?>(value) {
    /**
     * Assigning null leaves the player as it is, while every non-null assignment switches the
     * source again, even when it equals the old value.
     */
    override fun afterChange(property: KProperty<*>, oldValue: VideoService.VideoPlaybackState?, newValue: VideoService.VideoPlaybackState?) {
        newValue?.run {
            service.skillcupVideoPlayer.changeVideo(card, quality, speed)
            service.cardSubject.d(card)
        }
    }
}
