/*
 * Finds the six views of a timeline row by id in the row view and assigns them, cast to their
 * field types, to the holder's fields.
 */
package com.oblezo.delivery.screens.timeline.timeline;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.oblezo.bmwstart.R;

import views.ViewFinder;

public class TimelineItemPreview_ViewBinding implements Unbinder {
    public TimelineItemPreview_ViewBinding(TimelineItemPreview target, View view) {
        // Only viewTimeline stays a plain View; the others are looked up with their concrete
        // types. Each call also gets a description naming the target field.
        target.viewTimeline = ViewFinder.findRequiredView(view, R.id.view_timeline, "field 'viewTimeline'");
        target.textViewYears = ViewFinder.findRequiredViewAsType(view, R.id.text_view_year, "field 'textViewYears'", TextView.class);
        target.imageView = ViewFinder.findRequiredViewAsType(view, R.id.image_view, "field 'imageView'", SimpleDraweeView.class);
        target.textViewTitle = ViewFinder.findRequiredViewAsType(view, R.id.text_view_title, "field 'textViewTitle'", TextView.class);
        target.textViewDescription = ViewFinder.findRequiredViewAsType(view, R.id.text_view_description, "field 'textViewDescription'", TextView.class);
        target.viewClickable = ViewFinder.findRequiredViewAsType(view, R.id.cardView, "field 'viewClickable'", CardView.class);
    }

    @Override
    public void unbind() {
        // the views stay with the target until it is destroyed
    }
}
