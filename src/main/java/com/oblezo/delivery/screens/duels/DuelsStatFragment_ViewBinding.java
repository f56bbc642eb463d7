/*
 * Assigns the four counter TextViews, the ViewPager and the TabLayout of a DuelsStatFragment from
 * the source view by layout id, each with its field description and expected class; unbind has
 * nothing to release.
 */
package com.oblezo.delivery.screens.duels;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import ru.oblezo.bmwstart.R;

import z1.a_2;

public class DuelsStatFragment_ViewBinding implements Unbinder {
  public DuelsStatFragment_ViewBinding(DuelsStatFragment target, View source) {

    target.textViewWinPercent = a_2.d(
        source, R.id.tvWinPercent, "field 'textViewWinPercent'", TextView.class);

    target.textViewLosePercent = a_2.d(
        source, R.id.tvLosePercent, "field 'textViewLosePercent'", TextView.class);

    target.textViewDrawPercent = a_2.d(
        source, R.id.tvDrawPercent, "field 'textViewDrawPercent'", TextView.class);

    target.textViewExpiredPercent = a_2.d(
        source, R.id.tvExpiredPercent, "field 'textViewExpiredPercent'", TextView.class);

    // The pager and tab layout must both be bound before initViews calls setupWithViewPager.
    target.viewPager = a_2.d(
        source, R.id.viewPager, "field 'viewPager'", ViewPager.class);

    target.tabLayout = a_2.d(
        source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
  }
}
