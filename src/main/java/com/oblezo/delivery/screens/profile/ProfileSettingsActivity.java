/*
 * Hosts ProfileSettingsFragment under a toolbar used as the action bar. start() launches it, the
 * constructor hands the layout to the base class and runs injection, and initScreen adds the
 * fragment.
 */
package com.oblezo.delivery.screens.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseNavigationActivity;

import ru.oblezo.bmwstart.R;

public class ProfileSettingsActivity extends BaseNavigationActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * A plain explicit intent with no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ProfileSettingsActivity.class));
    }

    public ProfileSettingsActivity() {
        super(R.layout.al_activity_profile);
        SkillcupApp.getAppComponent().inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar's home/up item behaves exactly like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initScreen(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, so no duplicate is stacked.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, ProfileSettingsFragment.newInstance())
                    .commit();
        }

    }
}
