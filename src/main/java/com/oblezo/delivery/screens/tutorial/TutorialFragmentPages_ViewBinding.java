/*
 * Fills the pager, next button and indicator fields of a TutorialFragmentPages from its root view.
 * Each field gets its layout id, its field name and its expected class, including the custom
 * IconifiedPagerIndicator.
 */
package com.oblezo.delivery.screens.tutorial;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import ru.oblezo.bmwstart.R;

public class TutorialFragmentPages_ViewBinding implements Unbinder {

  public TutorialFragmentPages_ViewBinding(TutorialFragmentPages target, View source) {
    target.viewPager = z1.a_2.d(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.buttonNext = z1.a_2.d(source, R.id.button_next, "field 'buttonNext'", Button.class);
    target.indicator = z1.a_2.d(source, R.id.indicator, "field 'indicator'", IconifiedPagerIndicator.class);
  }

  @Override
  public void unbind() {
    // Bound views are not released here.
  }
}
