/*
 * Fills the view fields of a PhotoCardActivity from its root view, one layout id per field,
 * passing the field name as a description and the class the field expects. The constructor does
 * all the work, and unbind leaves every field set.
 */
package com.oblezo.delivery.screens.photo;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.oblezo.likefavoriteview.IndicatorView;
import com.oblezo.likefavoriteview.LikesFavoritesView;
import com.facebook.drawee.view.SimpleDraweeView;

import ru.oblezo.bmwstart.R;

public class PhotoCardActivity_ViewBinding implements Unbinder {
  /**
   * The image and text ids are read from the com.facebook.stetho R class, while every other id
   * comes from the app's R class.
   */
  public PhotoCardActivity_ViewBinding(PhotoCardActivity photoCardActivity, View view) {
    photoCardActivity.toolbar = y1.a_2.d(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    photoCardActivity.image = y1.a_2.d(view, com.facebook.stetho.R.id.image, "field 'image'", SimpleDraweeView.class);
    photoCardActivity.label = y1.a_2.d(view, R.id.label, "field 'label'", TextView.class);
    photoCardActivity.text = y1.a_2.d(view, com.facebook.stetho.R.id.text, "field 'text'", TextView.class);
    photoCardActivity.hashtags = y1.a_2.d(view, R.id.hashtags, "field 'hashtags'", TextView.class);
    photoCardActivity.likesFavoritesView = y1.a_2.d(view, R.id.likesFavoritesView, "field 'likesFavoritesView'", LikesFavoritesView.class);
    photoCardActivity.shareIndicatorView = y1.a_2.d(view, R.id.shareIndicatorView, "field 'shareIndicatorView'", IndicatorView.class);
    photoCardActivity.imageDebugView = y1.a_2.d(view, R.id.debug_image_info, "field 'imageDebugView'", TextView.class);
  }

    @Override
    public void unbind() {
        // the views stay with the target until it is destroyed
    }
}
