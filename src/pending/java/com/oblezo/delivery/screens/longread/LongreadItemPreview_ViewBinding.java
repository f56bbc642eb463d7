package com.oblezo.delivery.screens.longread;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.oblezo.bmwstart.R;

import views.Utils;

public class LongreadItemPreview_ViewBinding implements Unbinder {

    public LongreadItemPreview_ViewBinding(LongreadItemPreview target, View source) {

        target.textView = Utils.d(source, R.id.text_view, "field 'textView'", TextView.class);
        target.imageView = Utils.d(source, R.id.image_view, "field 'imageView'", SimpleDraweeView.class);
        target.textViewDescription = Utils.d(source, R.id.text_view_description, "field 'textViewDescription'", TextView.class);
    }
}
