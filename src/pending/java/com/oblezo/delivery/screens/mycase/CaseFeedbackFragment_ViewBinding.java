/*
 * Binds the comment screen's six views onto a CaseFeedbackFragment through a_2.d, each given the
 * root view, an id, a field description and the expected class. It keeps the fragment so that
 * unbind can later null those same fields.
 */
package com.oblezo.delivery.screens.mycase;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.oblezo.bmwstart.R;

import y1.a_2;

public class CaseFeedbackFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; it is the marker for whether bindings are
     * still live.
     */
    private CaseFeedbackFragment target;

    public CaseFeedbackFragment_ViewBinding(CaseFeedbackFragment target, View source) {
        this.target = target;
        target.commentEdit = a_2.d(source, R.id.edit_comment, "field 'commentEdit'", EditText.class);
        target.questionText = a_2.d(source, R.id.txt_question, "field 'questionText'", TextView.class);
        target.sendImage = a_2.d(source, R.id.img_send, "field 'sendImage'", ImageView.class);
        target.imageViewBack = a_2.d(source, R.id.image_view_back, "field 'imageViewBack'", AppCompatImageView.class);
        target.image = a_2.d(source, R.id.image_view_answer, "field 'image'", SimpleDraweeView.class);
        target.characterCount = a_2.d(source, R.id.available_character_count, "field 'characterCount'", AppCompatCheckedTextView.class);
    }

    @Override
    public void unbind() {
        CaseFeedbackFragment target = this.target;
        // A second unbind call fails with IllegalStateException instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so the binding no longer holds
        // the fragment once unbind returns.
        this.target = null;

        target.commentEdit = null;
        target.questionText = null;
        target.sendImage = null;
        target.imageViewBack = null;
        target.image = null;
        target.characterCount = null;
    }
}
