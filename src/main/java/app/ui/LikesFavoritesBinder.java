/*
 * Binds an item's like and favorite counts and states to a LikesFavoritesView and wires its click
 * handlers. Each bind method shows the item's current values, then on click passes the item to the
 * caller's consumer and, 150 ms later, re-reads the count and flag from the same item into the
 * view. The view shows whatever the item reports at that moment; later changes to the item appear
 * only on the next bind or click.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import androidx.core.util.Consumer;

import com.oblezo.domain.entity.basic.IFavoritable;
import com.oblezo.domain.entity.basic.ILikable;
import com.oblezo.likefavoriteview.LikesFavoritesView;

public class LikesFavoritesBinder {

    private static void onFavoriteClick(Consumer<IFavoritable> ClickListener,
                                                IFavoritable item,
                                                LikesFavoritesView view,
                                                View clicked) {
        // The consumer runs on the click itself; the refresh reads from the item object, not from
        // anything the consumer returns.
        ClickListener.accept(item);
        (new Handler()).postDelayed(() -> updateFavorites(view, item), 150);
    }

    private static void updateFavorites(LikesFavoritesView $view, IFavoritable item) {
        $view.setFavorites(item.getFavoritesCount(), item.isFavorite());
    }

    private static void onLikeClick(Consumer<ILikable> ClickListener,
                                            ILikable item,
                                            LikesFavoritesView view,
                                            View clicked) {
        ClickListener.accept(item);
        // The no-argument Handler uses the current thread's looper, so the refresh runs on the
        // thread that handled the click.
        new Handler().postDelayed(() -> updateLikes(view, item), 150);
    }

    private static void updateLikes(LikesFavoritesView $view,
                                    ILikable item) {
        $view.setLikes(item.getLikesCount(), item.isLiked());
    }

    public void bindFavorite(final LikesFavoritesView view,
                             final IFavoritable item,
                             final Consumer<IFavoritable> clickListener) {
        // A null view or item makes the call a no-op; any earlier click listener on the view stays
        // in place.
        if (view != null && item != null) {
            view.setFavorites(item.getFavoritesCount(), item.isFavorite());
            // The listener captures this item and view, so a reused view must be bound again for a
            // new item.
            view.getFavoriteView().setOnClickListener(e -> LikesFavoritesBinder.onFavoriteClick(clickListener, item, view, e));
        }

    }

    public void bindLike(final LikesFavoritesView view,
                         final ILikable item,
                         final Consumer<ILikable> clickListener) {
        if (view != null && item != null) {
            view.setLikes(item.getLikesCount(), item.isLiked());
            view.getLikesView()
                    .setOnClickListener(e -> LikesFavoritesBinder.onLikeClick(clickListener, item, view, e));
        }
    }
}
