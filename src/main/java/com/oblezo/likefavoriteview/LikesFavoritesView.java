/*
 * Places a likes indicator and a favorites indicator in one horizontal row, with a 16 dp start
 * margin before the favorites one. setLikes and setFavorites pass a count and a checked flag
 * straight to the matching IndicatorView. setLikable and setFavoritable hide either view with
 * GONE, which takes it out of the layout.
 */
package com.oblezo.likefavoriteview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * The likes and favorites counters of a card side by side: two {@link IndicatorView}s, each
 * shown only while its item can be liked / added to favorites.
 */
public class LikesFavoritesView extends LinearLayout {

    private final IndicatorView likesView;
    private final IndicatorView favoriteView;

    public LikesFavoritesView(Context context) {
        this(context, null);
    }

    public LikesFavoritesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikesFavoritesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        likesView = new IndicatorView(context);
        favoriteView = new IndicatorView(context);
        // 16 dp in pixels; at density 3.0 it is 48 px.
        int gap = Math.round(16 * getResources().getDisplayMetrics().density);
        LayoutParams favoriteParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Only the favorites view gets the margin, and it keeps it even when the likes view is
        // hidden.
        favoriteParams.setMarginStart(gap);
        addView(likesView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(favoriteView, favoriteParams);
    }

    public IndicatorView getLikesView() {
        return likesView;
    }

    public IndicatorView getFavoriteView() {
        return favoriteView;
    }

    public void setLikes(int count, boolean liked) {
        // Boxed to Integer; a negative count hides the number, as IndicatorView does.
        likesView.setCount(count);
        likesView.setChecked(liked);
    }

    public void setFavorites(int count, boolean favorite) {
        favoriteView.setCount(count);
        favoriteView.setChecked(favorite);
    }

    public void setLikable(boolean likable) {
        // GONE rather than INVISIBLE, so the hidden counter leaves no gap.
        likesView.setVisibility(likable ? VISIBLE : GONE);
    }

    public void setFavoritable(boolean favoritable) {
        favoriteView.setVisibility(favoritable ? VISIBLE : GONE);
    }
}
