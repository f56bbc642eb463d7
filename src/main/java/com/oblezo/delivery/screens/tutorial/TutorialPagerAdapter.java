/*
 * Serves a fixed list of fragments to a ViewPager by position, with the count taken from the list
 * size. FragmentPagerAdapter calls getItem only when no fragment for that position is already in
 * the manager.
 */
package com.oblezo.delivery.screens.tutorial;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TutorialPagerAdapter extends FragmentPagerAdapter {

  private final List<Fragment> fragments;

  public TutorialPagerAdapter(FragmentManager fragmentManager,
      List<Fragment> fragments) {
    super(fragmentManager);
    this.fragments = fragments;
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

}
