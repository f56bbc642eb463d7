/*
 * Fills the view fields of DuelAnswerItemPreview from a root view by id; it keeps no state of its
 * own, so unbind has nothing to clear.
 */
package com.oblezo.delivery.screens.duels;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.oblezo.bmwstart.R;

import z1.a_2;

public class DuelAnswerItemPreview_ViewBinding implements Unbinder {
    public DuelAnswerItemPreview_ViewBinding(DuelAnswerItemPreview target, View source) {
        target.draweeImage = a_2.b(source, R.id.drawee_image, "field 'draweeImage'", SimpleDraweeView.class);
        target.textAnswer = a_2.b(source, R.id.txt_answer, "field 'textAnswer'", TextView.class);
        // Plain findViewById returns null if the layout lacks this id.
        target.overlayLayout = source.findViewById(R.id.overlay);
        target.imgCheckbox = a_2.b(source, R.id.img_checkbox, "field 'imgCheckbox'", ImageView.class);
        target.hintText = a_2.b(source, R.id.txt_hint, "field 'hintText'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
