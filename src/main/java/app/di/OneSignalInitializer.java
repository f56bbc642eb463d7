/*
 * Declares an m2_2 implementation whose constructor accepts the app but keeps no reference to it.
 */
package app.di;

import com.oblezo.delivery.app.SkillcupApp;
import com.onesignal.m2_2;

public final class OneSignalInitializer implements m2_2 {

    public OneSignalInitializer(SkillcupApp app) {
    }
}
