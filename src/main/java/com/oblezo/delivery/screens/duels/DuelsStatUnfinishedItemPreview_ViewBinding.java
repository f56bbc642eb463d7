/*
 * Looks up the tvDuelTitle TextView from the source view into a local variable rather than a field
 * of the target; unbind has nothing to release.
 */
package com.oblezo.delivery.screens.duels;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.oblezo.bmwstart.R;

import z1.a_2;

public class DuelsStatUnfinishedItemPreview_ViewBinding implements Unbinder {
  public DuelsStatUnfinishedItemPreview_ViewBinding(DuelsStatUnfinishedItemPreview target,
      View source) {

    TextView titleView = a_2.d(
        source, R.id.tvDuelTitle, "field 'tvDuelTitle'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
  }
}
