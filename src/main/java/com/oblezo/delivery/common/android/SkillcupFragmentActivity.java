package com.oblezo.delivery.common.android;

/**
 * Base of the card screens that put their content in fragments (video, SCORM): a {@link BaseNavigationActivity}
 * that lays out its own content and hands its fragments and view models the subscriptions that end with the screen.
 */
public abstract class SkillcupFragmentActivity extends BaseNavigationActivity {

    /** The subscriptions disposed when the screen is destroyed. */
    public final mk.b_2 getAutoDispose() {
        return destroyDisposables;
    }
}
