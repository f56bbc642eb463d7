/*
 * Mirrors each change of the view model's portrait flag into its settings state. The new state is
 * built from the current one, or from the shared default when there is none.
 */
package com.oblezo.delivery.screens.video;

import am.ObservableProperty;

import em.KProperty;

import kotlin.Unit;

import xl.Intrinsics;

public final class PortraitProperty extends ObservableProperty {
    final VideoPlayerViewModel model;

    public PortraitProperty(Object obj, VideoPlayerViewModel videoPlayerViewModel) {
        super(obj);
        this.model = videoPlayerViewModel;
    }

    @Override // am.ObservableProperty
    protected void c(KProperty kProperty, Object oldValue, Object newValue) {
        Intrinsics.g(kProperty, "property");
        boolean portrait = ((Boolean) newValue).booleanValue();
        boolean oldPortrait = ((Boolean) oldValue).booleanValue();
        VideoPlayerViewModel.SettingsState current = (VideoPlayerViewModel.SettingsState) VideoPlayerViewModel.getSettingsSubject(this.model).i1();
        Unit unit = null;
        if (current != null) {
            VideoPlayerViewModel viewModel = this.model;
            // Mask 1 keeps dialogOpened from current and takes portrait from the argument, so the
            // false passed here is ignored. Example: from (true, false), setting portrait to true
            // gives (true, true).
            VideoPlayerViewModel.getSettingsSubject(viewModel).d(VideoPlayerViewModel.SettingsState.copy$default(current, false, portrait, 1, null));
            unit = Unit.INSTANCE;
        }
        // The unit marker records whether the branch above ran. Only when i1() gave null is the
        // default (false, false) used as the base, which yields (false, portrait).
        if (unit == null) {
            VideoPlayerViewModel viewModel = this.model;
            VideoPlayerViewModel.getSettingsSubject(viewModel).d(VideoPlayerViewModel.SettingsState.copy$default(VideoPlayerViewModel.getDefaultSettingsState(), false, portrait, 1, null));
        }
    }
}
