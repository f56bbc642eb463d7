/*
 * Reacts to the view model's video-speed property by passing the name of the newly selected speed
 * to chosenSpeedSubject through d.
 */
package com.oblezo.delivery.screens.video;

import am.ObservableProperty;

import app.video2.VideoSpeed;

import em.KProperty;

import player.PlayerSpeed;

import xl.Intrinsics;

public final class VideoSpeedProperty extends ObservableProperty {
    final VideoPlayerViewModel model;

    public VideoSpeedProperty(Object obj, VideoPlayerViewModel videoPlayerViewModel) {
        super(obj);
        this.model = videoPlayerViewModel;
    }

    @Override // am.ObservableProperty
    protected void c(KProperty kProperty, Object oldValue, Object newValue) {
        Intrinsics.g(kProperty, "property");
        PlayerSpeed newSpeed = (PlayerSpeed) newValue;
        PlayerSpeed oldSpeed = (PlayerSpeed) oldValue;
        // A null new speed, a null current speed or a null name leaves chosenSpeedSubject as it
        // was. Only the new value is consulted.
        if (newSpeed != null) {
            VideoSpeed currentSpeed = newSpeed.getCurrentSpeed();
            if (currentSpeed == null) {
                return;
            }
            String name = currentSpeed.getName();
            if (name != null) {
                VideoPlayerViewModel.getChosenSpeedSubject(this.model).d(name);
            }
        }
    }
}
