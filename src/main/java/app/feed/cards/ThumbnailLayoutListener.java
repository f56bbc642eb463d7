/*
 * A one-shot layout listener that loads a training item's image once the target view has a
 * measured width, and picks the image URI by that width.
 */
package app.feed.cards;

import android.view.View;

import com.oblezo.domain.entity.training.TrainingItem;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ThumbnailLayoutListener implements View.OnLayoutChangeListener {
      private final SimpleDraweeView imageView;
      private final TrainingItem trainingItem;


      public ThumbnailLayoutListener(SimpleDraweeView imageView, TrainingItem trainingItem) {
         this.imageView = imageView;
         this.trainingItem = trainingItem;
      }

      @Override
      public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      // Removing itself first makes the listener run only once, on the first layout after it was
      // added.
      view.removeOnLayoutChangeListener(this);
      SimpleDraweeView it = this.imageView;
      it.setImageURI(this.trainingItem.getImageByWidth(it.getWidth()));
   }
}
