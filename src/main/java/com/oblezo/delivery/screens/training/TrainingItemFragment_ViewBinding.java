/*
 * Fills the view fields of a TrainingItemFragment from an inflated view and implements the
 * Unbinder interface from Butter Knife. All lookups happen in the constructor, so the fields are
 * set once for each construction. The ids come from two R classes: image and text from the
 * imported R, and the rest from the app's own R.
 */
package com.oblezo.delivery.screens.training;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.oblezo.delivery.screens.custom.RatingView;
import com.oblezo.likefavoriteview.IndicatorView;
import com.oblezo.likefavoriteview.LikesFavoritesView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.stetho.R;

import z1.a_2;

public class TrainingItemFragment_ViewBinding implements Unbinder {
  /**
   * Each assignment hands a_2.d the source view, a resource id, a label naming the target field
   * and the expected class, then stores the result in that field of target. The fields must be
   * visible from this class, which shares their package.
   */
  public TrainingItemFragment_ViewBinding(TrainingItemFragment target, View source) {
    target.simpleDraweeView = a_2.d(source, R.id.image, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.textViewLabel = a_2.d(source, ru.oblezo.bmwstart.R.id.label, "field 'textViewLabel'", TextView.class);
    target.buttonStart = a_2.d(source, ru.oblezo.bmwstart.R.id.start, "field 'buttonStart'", Button.class);
    target.textViewText = a_2.d(source, R.id.text, "field 'textViewText'", TextView.class);
    target.cardsCount = a_2.d(source, ru.oblezo.bmwstart.R.id.cards_count, "field 'cardsCount'", TextView.class);
    target.ivBack = a_2.d(source, ru.oblezo.bmwstart.R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.tvCompletedPercent = a_2.d(source, ru.oblezo.bmwstart.R.id.tvCompletedPercent, "field 'tvCompletedPercent'", TextView.class);
    target.likesFavoritesView = a_2.d(source, ru.oblezo.bmwstart.R.id.likesFavoritesView, "field 'likesFavoritesView'", LikesFavoritesView.class);
    target.shareIndicatorView = a_2.d(source, ru.oblezo.bmwstart.R.id.shareIndicatorView, "field 'shareIndicatorView'", IndicatorView.class);
    target.tvHashtags = a_2.d(source, ru.oblezo.bmwstart.R.id.hashtags, "field 'tvHashtags'", TextView.class);
    target.constraintLayout = a_2.d(source, ru.oblezo.bmwstart.R.id.constraint_layout_container, "field 'constraintLayout'", ConstraintLayout.class);
    target.imageDebugView = a_2.d(source, ru.oblezo.bmwstart.R.id.debug_image_info, "field 'imageDebugView'", TextView.class);
    target.starRating = a_2.d(source, ru.oblezo.bmwstart.R.id.bar_rating, "field 'starRating'", RatingView.class);
  }

  @Override
  public void unbind() {
    // The bound views are not released here.
  }
}
