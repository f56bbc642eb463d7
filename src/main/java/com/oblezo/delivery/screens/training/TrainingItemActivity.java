/*
 * Hosts the detail screen of one training item. start puts a task guid and the item into the
 * intent, and initScreen reads them back and adds a TrainingItemFragment to the fragment
 * container. The fragment is added only on a fresh launch; after recreation the FragmentManager
 * brings back the one it already had, and adding again would stack a duplicate.
 */
package com.oblezo.delivery.screens.training;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.util.Pair;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.domain.entity.training.TrainingItem;

import ru.oblezo.bmwstart.R;

public class TrainingItemActivity extends BaseNavigationActivity {

    public TrainingItemActivity() {
        // The layout passed here must contain R.id.fragment_container, which initScreen adds the
        // fragment into.
        super(R.layout.al_activity_training);
        SkillcupApp.getAppComponent().inject(this);
    }

    public static void start(Context context, String taskGuid, TrainingItem item) {
        Intent intent = new Intent(context, TrainingItemActivity.class);
        intent.putExtra("com.oblezo.task_guid", taskGuid);
        intent.putExtra("com.oblezo.training_item", item);
        context.startActivity(intent);
    }

    /**
     * Opens the screen through start, with the same guid and item.
     */
    public static void startWithSharedElements(Context context, String taskGuid, TrainingItem item,
                                               Pair<View, String> constraintLayoutPair,
                                               Pair<View, String> imageViewPair,
                                               Pair<View, String> textViewPair) {
        start(context, taskGuid, item);
    }

    @Override
    public void initScreen(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // Null when the intent carries no names, as with start; the fragment then sets no
            // transition names.
            String[] sharedElementsNames = getIntent().getStringArrayExtra("com.oblezo.shared_elements_names");
            setupSharedElementTransitions();
            String taskGuid = getIntent().getStringExtra("com.oblezo.task_guid");
            TrainingItem item = (TrainingItem) getIntent().getSerializableExtra("com.oblezo.training_item");
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, TrainingItemFragment.newInstance(taskGuid, item, sharedElementsNames))
                    .commit();
        }
    }

}
