/*
 * Looks up the three views of a long-read item layout by id and assigns them to the holder's
 * fields. Each lookup is required and typed, so a view that is missing or of another type makes
 * binding throw at once, not later in bind.
 */
package com.oblezo.delivery.screens.longread;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.oblezo.bmwstart.R;

import butterknife.internal.Utils;

public class LongreadItemPreview_ViewBinding implements Unbinder {

    public LongreadItemPreview_ViewBinding(LongreadItemPreview target, View source) {

        target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", SimpleDraweeView.class);
        target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.text_view_description, "field 'textViewDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        // the views stay with the target until it is destroyed
    }
}
