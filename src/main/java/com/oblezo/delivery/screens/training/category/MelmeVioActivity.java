/*
 * Opens a training category screen: launch stores the MelmeVio in the intent under a fixed key,
 * and initScreen reads it back from that key and adds a MelmeVioFragment built from it.
 */
package com.oblezo.delivery.screens.training.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.domain.entity.training.MelmeVio;

import app.melmevio.MelmeVioFragment;

import logging.Logger;

import ru.oblezo.bmwstart.R;

public class MelmeVioActivity extends BaseNavigationActivity {

    public MelmeVioActivity() {
        super(R.layout.al_activity_training);
        SkillcupApp.getAppComponent().inject(this);
        Logger.debug("Sherlock, TrainingItemActivity: ");
    }

    public static void launch(Context context, MelmeVio category) {
        Intent intent = new Intent(context, MelmeVioActivity.class);
        intent.putExtra("com.oblezo.ctegory_item", category);
        context.startActivity(intent);
    }

    public static void openCategory(Context context, MelmeVio category) {
        launch(context, category);
    }

    @Override
    public void initScreen(Bundle savedInstanceState) {
        // Runs only on first creation; after recreation the fragment manager restores the
        // fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) {

            setupSharedElementTransitions();
            // The key must stay spelled exactly as in launch, or the extra comes back null.
            MelmeVio section = (MelmeVio) getIntent().getSerializableExtra("com.oblezo.ctegory_item");
            getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, MelmeVioFragment.createInstance(section))
                .commit();
        }
    }

}
