/*
 * Binds the timeline detail screen, a ConstraintLayout with a toolbar, a ViewPager2, a counter
 * text and previous and next buttons. inflate loads the layout and calls bind, which looks up
 * seven ids in order and throws a NullPointerException naming the first one missing. The bottomBar
 * LinearLayout and the text_view_tag view are required by bind but not exposed as fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ru.oblezo.bmwstart.R;

public final class TimelineDetailBinding {
  private final ConstraintLayout rootView;

  public final Button bottomButtonNext;

  public final Button bottomButtonPrev;

  public final TextView textTimelineCounter;

  public final Toolbar toolbar;

  public final ViewPager2 viewPager;

  private TimelineDetailBinding(ConstraintLayout rootView,
      LinearLayout bottomBar, Button bottomButtonNext,
      Button bottomButtonPrev, TextView textTimelineCounter,
      AppCompatTextView textViewTag, Toolbar toolbar,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomButtonNext = bottomButtonNext;
    this.bottomButtonPrev = bottomButtonPrev;
    this.textTimelineCounter = textTimelineCounter;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TimelineDetailBinding inflate(LayoutInflater inflater) {
    // No parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  public static TimelineDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach false returns the root ConstraintLayout rather than parent, which bind needs; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.al_activity_timeline_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TimelineDetailBinding bind(View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottomButtonNext;
      Button bottomButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonNext == null) {
        break missingId;
      }

      id = R.id.bottomButtonPrev;
      Button bottomButtonPrev = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonPrev == null) {
        break missingId;
      }

      id = R.id.textTimelineCounter;
      TextView textTimelineCounter = ViewBindings.findChildViewById(rootView, id);
      if (textTimelineCounter == null) {
        break missingId;
      }

      id = R.id.text_view_tag;
      // Typed as AppCompatTextView here, while other layouts bind text_view_tag as a plain
      // TextView; in this layout the view must be an AppCompatTextView or a subclass, or the
      // assignment throws ClassCastException.
      AppCompatTextView textViewTag = ViewBindings.findChildViewById(rootView, id);
      if (textViewTag == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Root must be a ConstraintLayout; otherwise the cast throws ClassCastException after all
      // seven lookups succeeded.
      return new TimelineDetailBinding((ConstraintLayout) rootView, bottomBar, bottomButtonNext,
          bottomButtonPrev, textTimelineCounter, textViewTag, toolbar, viewPager);
    }
    // Example: if bottomBar is found but bottomButtonNext is not, id is R.id.bottomButtonNext and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
