/*
 * Layout listener that puts off a one-time image load until the view has a measured width.
 */
package app.feed.cards;

import android.view.View;

import com.oblezo.domain.entity.FeedDataItem;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ImageLayoutListener implements View.OnLayoutChangeListener {

    final SimpleDraweeView image;
    final FeedDataItem item;

    public ImageLayoutListener(SimpleDraweeView image, FeedDataItem item) {
        this.image = image;
        this.item = item;
    }

    @Override
    public void onLayoutChange(
            View v,
            int left,
            int top,
            int right,
            int bottom,
            int oldLeft,
            int oldTop,
            int oldRight,
            int oldBottom
    ) {
        // Removing itself first means the load happens once, not on every later layout pass; the
        // width is read from the image at that moment.
        v.removeOnLayoutChangeListener(this);
        this.image.setImageURI(this.item.getImageByWidth(this.image.getWidth()));
    }
}
