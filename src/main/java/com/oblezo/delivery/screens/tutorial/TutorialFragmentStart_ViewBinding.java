/*
 * Fills the next button field of a TutorialFragmentStart from its root view, passing the button's
 * id, field name and Button class.
 */
package com.oblezo.delivery.screens.tutorial;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import ru.oblezo.bmwstart.R;

public class TutorialFragmentStart_ViewBinding implements Unbinder {

  public TutorialFragmentStart_ViewBinding(TutorialFragmentStart target, View source) {
    target.buttonNext = z1.a_2.d(source, R.id.button_next, "field 'buttonNext'", Button.class);
  }

  @Override
  public void unbind() {
    // Bound views are not released here.
  }
}
