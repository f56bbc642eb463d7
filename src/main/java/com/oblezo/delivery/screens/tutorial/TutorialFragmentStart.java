/*
 * Shows the tutorial start screen, whose next button is wired to onStartClick to open the paged
 * tutorial.
 */
package com.oblezo.delivery.screens.tutorial;

import android.widget.Button;

import butterknife.BindView;

import com.oblezo.delivery.common.android.BaseFragment;

import ru.oblezo.bmwstart.R;

import yf.l_2;

public class TutorialFragmentStart extends BaseFragment {

  @BindView(R.id.button_next)
  Button buttonNext;

public TutorialFragmentStart() {
    super(R.layout.al_fragment_tutorial_start);
  }

  private void onStartClick(Object clickTime) {
    // add, not replace, places the pages on top of this fragment in the activity container, and
    // the transaction is not added to the back stack.
    requireActivity().getSupportFragmentManager().beginTransaction()
        .add(R.id.fragment_container, TutorialFragmentPages.newInstance())
        .commit();
  }

  @Override
  public void initViews() {
    l_2.k(getActivity());

    addSubscription(
        ii.a_2.a(buttonNext).H0(this::onStartClick));
  }
}
