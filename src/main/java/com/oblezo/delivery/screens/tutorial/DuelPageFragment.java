/*
 * A static tutorial page: the constructor hands its layout to the base fragment and initViews does
 * nothing, so only the layout is shown.
 */
package com.oblezo.delivery.screens.tutorial;

import com.oblezo.delivery.common.android.BaseFragment;

import ru.oblezo.bmwstart.R;

public class DuelPageFragment extends BaseFragment {

  public static DuelPageFragment newInstance() {
    return new DuelPageFragment();
  }

  public DuelPageFragment() {
    super(R.layout.al_fragment_tutorial_page_duel);
  }

  @Override
  public void initViews() {
  }

}
