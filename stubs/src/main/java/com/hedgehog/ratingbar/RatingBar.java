package com.hedgehog.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Stand-in for hedgehog's com.hedgehog.ratingbar.RatingBar (not served): a row of star views,
 * the first {@code star} of them shown activated; while clickable a tap on a star sets the
 * rating to that star and tells the listener.
 */
public class RatingBar extends LinearLayout {

    /** OnRatingChangeListener */
    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private static final int STAR_COUNT = 5;

    private float star;
    private boolean mClickable = true;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            final int rating = i + 1;
            ImageView starView = new ImageView(context);
            starView.setImageResource(android.R.drawable.btn_star);
            starView.setOnClickListener(v -> {
                if (mClickable) {
                    setStar(rating);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChange(rating);
                    }
                }
            });
            addView(starView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** setStar */
    public void setStar(float starCount) {
        star = Math.max(0f, Math.min(STAR_COUNT, starCount));
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setActivated(i < Math.round(star));
        }
    }

    /** The rating shown (not a hedgehog member; for the stand-in's callers and tests). */
    public float getStar() {
        return star;
    }

    /** setmClickable */
    public void setmClickable(boolean clickable) {
        mClickable = clickable;
    }

    /** setOnRatingChangeListener */
    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
    }
}
