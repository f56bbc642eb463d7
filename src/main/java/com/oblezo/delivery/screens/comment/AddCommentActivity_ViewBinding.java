/*
 * Binds six views of the comment screen onto AddCommentActivity fields. Each id is looked up in
 * the given root view as a required view of the stated type, and a quoted field label is passed
 * alongside each id. unbind does nothing, so the activity keeps its view references.
 */
package com.oblezo.delivery.screens.comment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.oblezo.bmwstart.R;

import views.ViewFinder;

public class AddCommentActivity_ViewBinding implements Unbinder {
    /**
     * Every lookup runs in the constructor, so all six fields are set as soon as the binding
     * object exists. The fields are assigned directly on the target, so they cannot be private in
     * AddCommentActivity.
     */
    public AddCommentActivity_ViewBinding(AddCommentActivity target, View source) {
        target.commentEdit = ViewFinder.findRequiredViewAsType(source, R.id.edit_comment, "field 'commentEdit'", EditText.class);
        target.questionText = ViewFinder.findRequiredViewAsType(source, R.id.txt_question, "field 'questionText'", TextView.class);
        target.sendImage = ViewFinder.findRequiredViewAsType(source, R.id.img_send, "field 'sendImage'", ImageView.class);
        target.imageViewBack = ViewFinder.findRequiredViewAsType(source, R.id.image_view_back, "field 'imageViewBack'", AppCompatImageView.class);
        target.image = ViewFinder.findRequiredViewAsType(source, R.id.image_view_answer, "field 'image'", SimpleDraweeView.class);
        target.characterCount = ViewFinder.findRequiredViewAsType(source, R.id.available_character_count, "field 'characterCount'", AppCompatCheckedTextView.class);
    }

    @Override
    public void unbind() {
        // the views stay with the target until it is destroyed
    }
}
