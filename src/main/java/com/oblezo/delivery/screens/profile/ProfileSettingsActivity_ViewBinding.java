/*
 * Assigns the activity's single @BindView field, the toolbar, from the given root view.
 */
package com.oblezo.delivery.screens.profile;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import ru.oblezo.bmwstart.R;

import z1.a_2;

public class ProfileSettingsActivity_ViewBinding implements Unbinder {
    public ProfileSettingsActivity_ViewBinding(ProfileSettingsActivity activity, View view) {
        activity.toolbar = a_2.d(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        // Bound views are not released here.
    }
}
