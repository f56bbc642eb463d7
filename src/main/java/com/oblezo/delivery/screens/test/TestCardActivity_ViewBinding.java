/*
 * Wires the card screen's views into a TestCardActivity. The constructor looks up each view by
 * resource id in the given root view and assigns it straight into the activity's package-visible
 * fields. Each lookup also passes a field description string and the expected class.
 */
package com.oblezo.delivery.screens.test;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import views.ViewFinder;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.oblezo.bmwstart.R;

public class TestCardActivity_ViewBinding implements Unbinder {

    public TestCardActivity_ViewBinding(TestCardActivity target, View view) {
        target.coverDrawee = ViewFinder.findViewAsType(view, R.id.fresco_cover, "field 'coverDrawee'",
                SimpleDraweeView.class);
        target.backButtonImage = ViewFinder.findViewAsType(view, R.id.img_back_btn,
                "field 'backButtonImage'", ImageView.class);
        target.labelText = ViewFinder.findViewAsType(view, R.id.txt_label, "field 'labelText'",
                TextView.class);
        target.nextText = ViewFinder.findViewAsType(view, R.id.txt_next, "field 'nextText'", TextView.class);
        target.frameLayout = ViewFinder.findViewAsType(view, R.id.layout_container, "field 'frameLayout'",
                FrameLayout.class);
        // Only this lookup goes through getViewAsType rather than findViewAsType.
        target.progressDotView = ViewFinder.getViewAsType(view, R.id.answer_state_view, "field 'progressDotView'",
                RecyclerView.class);
    }

  /**
   * Does nothing, so the activity's fields keep their view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
