/*
 * A static tutorial page: the constructor hands its layout to the base fragment and initViews does
 * nothing, so only the layout is shown.
 */
package com.oblezo.delivery.screens.tutorial;

import com.oblezo.delivery.common.android.BaseFragment;

import ru.oblezo.bmwstart.R;

public class PracticePageFragment extends BaseFragment {

  public static PracticePageFragment newInstance() {
    return new PracticePageFragment();
  }

  public PracticePageFragment() {
    super(R.layout.al_fragment_tutorial_page_practice);
  }

  @Override
  public void initViews() {
  }

}
