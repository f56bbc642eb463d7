/*
 * A static tutorial page: the constructor hands its layout to the base fragment and initViews does
 * nothing, so only the layout is shown.
 */
package com.oblezo.delivery.screens.tutorial;

import com.oblezo.delivery.common.android.BaseFragment;

import ru.oblezo.bmwstart.R;

public class LearnPageFragment extends BaseFragment {

  public static LearnPageFragment newInstance() {
    return new LearnPageFragment();
  }

  public LearnPageFragment() {
    super(R.layout.al_fragment_tutorial_page_learn);
  }

  @Override
  public void initViews() {
  }

}
