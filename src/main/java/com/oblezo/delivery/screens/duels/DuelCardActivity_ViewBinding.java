/*
 * Fills the ten view fields of DuelCardActivity from a root view, each by its id and expected
 * class through a_2.d, with the field's name passed along as a description string. It keeps no
 * reference of its own, and unbind does nothing, so the activity's fields keep their views after
 * unbinding.
 */
package com.oblezo.delivery.screens.duels;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.oblezo.likefavoriteview.IndicatorView;
import com.oblezo.likefavoriteview.LikesFavoritesView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.stetho.R;

import z1.a_2;

/**
 * All of the work happens in the constructor; each name string mirrors the field it sets, so
 * renaming a field in DuelCardActivity means changing its line here too.
 */
public class DuelCardActivity_ViewBinding implements Unbinder {
    public DuelCardActivity_ViewBinding(DuelCardActivity target, View source) {
        target.simpleDraweeView = a_2.d(source, R.id.image, "field 'simpleDraweeView'", SimpleDraweeView.class);
        target.imageViewBack = a_2.d(source, ru.oblezo.bmwstart.R.id.image_view_back, "field 'imageViewBack'", AppCompatImageView.class);
        target.textViewLabel = a_2.d(source, ru.oblezo.bmwstart.R.id.text_view_label, "field 'textViewLabel'", TextView.class);
        target.textViewDecription = a_2.d(source, ru.oblezo.bmwstart.R.id.text_view_description, "field 'textViewDecription'", TextView.class);
        target.textViewHashtags = a_2.d(source, ru.oblezo.bmwstart.R.id.text_view_hashtags, "field 'textViewHashtags'", TextView.class);
        target.buttonStart = a_2.d(source, ru.oblezo.bmwstart.R.id.btn_start, "field 'buttonStart'", Button.class);
        target.constraintLayout = a_2.d(source, ru.oblezo.bmwstart.R.id.constraint_layout_container, "field 'constraintLayout'", ConstraintLayout.class);
        target.likesFavoritesView = a_2.d(source, ru.oblezo.bmwstart.R.id.likesFavoritesView, "field 'likesFavoritesView'", LikesFavoritesView.class);
        target.shareIndicatorView = a_2.d(source, ru.oblezo.bmwstart.R.id.shareIndicatorView, "field 'shareIndicatorView'", IndicatorView.class);
        target.imageDebugView = a_2.d(source, ru.oblezo.bmwstart.R.id.debug_image_info, "field 'imageDebugView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
