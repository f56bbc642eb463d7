/*
 * Holds player settings for a video screen and exposes them as observables. Portrait, card media
 * and speed are delegated properties, each backed by an ObservableProperty subclass. On each set,
 * the speed and media classes push a name or version into chosenSpeedSubject or
 * mediaVersionSubject. The portrait class rebuilds the SettingsState in settingsSubject. The
 * static get…Subject accessors let those classes reach these private fields, while setDialogOpened
 * writes settingsSubject directly using the current portrait value.
 */
package com.oblezo.delivery.screens.video;

import am.ReadWriteProperty;
import kotlin.properties.Delegates;

import com.oblezo.delivery.common.android.SkillcupViewModel;

import em.KProperty;

import player.PlayerQuality;
import player.PlayerSpeed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import xl.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import xl.Reflection;

public final class VideoPlayerViewModel extends SkillcupViewModel {
    /**
     * Shared (false, false) state. It seeds settingsSubject and serves as the base when no current
     * state is available.
     */
    private static final SettingsState defaultSettingsState;
    private final ReadWriteProperty mediaQualityProperty;
    private final ReadWriteProperty portraitProperty;
    private final ReadWriteProperty videoSpeedProperty;

    /**
     * Index order is fixed: 0 is isPortrait, 1 is cardMedia and 2 is videoSpeed. Each getter and
     * setter below passes the matching entry to its property.
     */
    static final KProperty[] delegates = {Reflection.d(new MutablePropertyReference1Impl(VideoPlayerViewModel.class, "isPortrait", "isPortrait()Z", 0)), Reflection.d(new MutablePropertyReference1Impl(VideoPlayerViewModel.class, "cardMedia", "getCardMedia()Lcom/oblezo/delivery/videoservice/PlayerQuality;", 0)), Reflection.d(new MutablePropertyReference1Impl(VideoPlayerViewModel.class, "videoSpeed", "getVideoSpeed()Lcom/oblezo/delivery/videoservice/PlayerSpeed;", 0))};

    private final il.a_2<String> mediaVersionSubject;
    private il.a_2<String> chosenSpeedSubject;
    private final il.a_2<SettingsState> settingsSubject;

    public static final class SettingsState {
        private final boolean dialogOpened;
        private final boolean portrait;

        public SettingsState(boolean dialogOpened, boolean portrait) {
            this.dialogOpened = dialogOpened;
            this.portrait = portrait;
        }

        /**
         * Bit 1 of the mask keeps the source's dialogOpened and bit 2 keeps its portrait. So mask
         * 0 uses both arguments, and mask 3 copies the state unchanged.
         */
        public static SettingsState copy$default(SettingsState settingsState, boolean dialogOpened, boolean portrait, int i, Object obj) {
            if ((i & 1) != 0) {
                dialogOpened = settingsState.dialogOpened;
            }
            if ((i & 2) != 0) {
                portrait = settingsState.portrait;
            }
            return settingsState.copy(dialogOpened, portrait);
        }

        public final SettingsState copy(boolean dialogOpened, boolean portrait) {
            return new SettingsState(dialogOpened, portrait);
        }

        public final boolean getDialogOpened() {
            return this.dialogOpened;
        }

        public final boolean getPortrait() {
            return this.portrait;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SettingsState)) {
                return false;
            }
            SettingsState settingsState = (SettingsState) obj;
            if (this.dialogOpened != settingsState.dialogOpened) {
                return false;
            }
            return this.portrait == settingsState.portrait;
        }

        @Override
        public int hashCode() {
            int dialogOpenedHash = this.dialogOpened ? 1 : 0;
            int result = (dialogOpenedHash != 0 ? 1 : dialogOpenedHash) * 31;
            int portraitHash = this.portrait ? 1 : 0;
            return result + (portraitHash == 0 ? portraitHash : 1);
        }

        @Override
        public String toString() {
            return "SettingsState(dialogOpened=" + this.dialogOpened + ", isPortrait=" + this.portrait + ')';
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        new Companion(null);
        defaultSettingsState = new SettingsState(false, false);
    }

    public VideoPlayerViewModel() {
        Delegates delegates = Delegates.INSTANCE;
        this.portraitProperty = new PortraitProperty(Boolean.FALSE, this);
        Object obj = null;
        this.mediaQualityProperty = new MediaQualityProperty(obj, this);
        this.videoSpeedProperty = new VideoSpeedProperty(obj, this);
        il.a_2 mediaVersion = il.a_2.h1("");
        Intrinsics.f(mediaVersion, "createDefault(\"\")");
        this.mediaVersionSubject = mediaVersion;
        il.a_2 chosenSpeed = il.a_2.h1("");
        Intrinsics.f(chosenSpeed, "createDefault(\"\")");
        this.chosenSpeedSubject = chosenSpeed;
        il.a_2 settings = il.a_2.h1(defaultSettingsState);
        Intrinsics.f(settings, "createDefault(defaultSettingState)");
        this.settingsSubject = settings;
    }

    public static final SettingsState getDefaultSettingsState() {
        return defaultSettingsState;
    }

    public static final il.a_2 getMediaVersionSubject(VideoPlayerViewModel model) {
        return model.mediaVersionSubject;
    }

    public static final il.a_2 getChosenSpeedSubject(VideoPlayerViewModel model) {
        return model.chosenSpeedSubject;
    }

    public static final il.a_2 getSettingsSubject(VideoPlayerViewModel model) {
        return model.settingsSubject;
    }

    public final PlayerQuality getCardMedia() {
        return (PlayerQuality) this.mediaQualityProperty.b(this, delegates[1]);
    }

    public final ik.n_2<String> observeMediaVersion() {
        return this.mediaVersionSubject;
    }

    public final ik.n_2<String> observeChosenSpeed() {
        // Unlike observeMediaVersion and observeSettings, which return the field itself, this
        // returns h0() of chosenSpeedSubject.
        ik.n_2<String> hidden = this.chosenSpeedSubject.h0();
        Intrinsics.f(hidden, "_chosenSpeed.hide()");
        return hidden;
    }

    public final ik.n_2<SettingsState> observeSettings() {
        return this.settingsSubject;
    }

    public final PlayerSpeed getVideoSpeed() {
        return (PlayerSpeed) this.videoSpeedProperty.b(this, delegates[2]);
    }

    public final boolean isPortrait() {
        return ((Boolean) this.portraitProperty.b(this, delegates[0])).booleanValue();
    }

    public final void setCardMedia(PlayerQuality playerQuality) {
        // Goes through MediaQualityProperty, which forwards the version only when the quality, its
        // current quality and the version are all non-null.
        this.mediaQualityProperty.a(this, delegates[1], playerQuality);
    }

    public final void setPortrait(boolean portrait) {
        // Goes through PortraitProperty, which keeps the current dialogOpened and replaces only
        // portrait.
        this.portraitProperty.a(this, delegates[0], Boolean.valueOf(portrait));
    }

    public final void setDialogOpened(boolean dialogOpened) {
        // Builds a fresh state instead of copying the current one. Example: with portrait true,
        // setDialogOpened(true) emits (true, true) whatever settingsSubject held before.
        this.settingsSubject.d(new SettingsState(dialogOpened, isPortrait()));
    }

    public final void setVideoSpeed(PlayerSpeed playerSpeed) {
        this.videoSpeedProperty.a(this, delegates[2], playerSpeed);
    }
}
