/*
 * Reacts to the view model's card-media property by passing the version of the newly set quality
 * to mediaVersionSubject through d.
 */
package com.oblezo.delivery.screens.video;

import am.ObservableProperty;

import com.oblezo.domain.entity.quality.MediaQuality;

import em.KProperty;

import player.PlayerQuality;

import xl.Intrinsics;

public final class MediaQualityProperty extends ObservableProperty {
    final VideoPlayerViewModel model;

    public MediaQualityProperty(Object obj, VideoPlayerViewModel videoPlayerViewModel) {
        super(obj);
        this.model = videoPlayerViewModel;
    }

    @Override // am.ObservableProperty
    protected void c(KProperty kProperty, Object oldValue, Object newValue) {
        Intrinsics.g(kProperty, "property");
        PlayerQuality newQuality = (PlayerQuality) newValue;
        PlayerQuality oldQuality = (PlayerQuality) oldValue;
        // Nothing is passed on when the new value is null, its current quality is null, or that
        // quality has no version. In those cases the last version sent stays. Only the new value
        // is consulted.
        if (newQuality != null) {
            MediaQuality currentQuality = newQuality.getCurrentQuality();
            if (currentQuality == null) {
                return;
            }
            String version = currentQuality.getVersion();
            if (version != null) {
                VideoPlayerViewModel.getMediaVersionSubject(this.model).d(version);
            }
        }
    }
}
