package com.oblezo.delivery.screens.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import ru.oblezo.bmwstart.R;

/**
 * App bar of a screen with a title and a line of details under it (a training category): the details fade out as
 * the bar collapses, leaving the title in the toolbar.
 */
public class TitleDetailsAppBarLayout extends AppBarLayout {

    public TitleDetailsAppBarLayout(Context context) {
        this(context, null);
    }

    public TitleDetailsAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnOffsetChangedListener((OnOffsetChangedListener) (appBarLayout, verticalOffset) -> fadeDetails(verticalOffset));
    }

    private void fadeDetails(int verticalOffset) {
        View details = findViewById(R.id.details_linear_layout);
        int range = getTotalScrollRange();
        if (details != null && range > 0) {
            details.setAlpha(1f - Math.min(1f, Math.abs(verticalOffset) / (float) range));
        }
    }
}
