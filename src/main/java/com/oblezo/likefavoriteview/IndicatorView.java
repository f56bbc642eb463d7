/*
 * Lays out an icon and a count in one horizontal row, built in code rather than inflated. The icon
 * is read from the XML src attribute at construction or set later. setCount shows or hides the
 * number. setChecked copies the checked flag onto the activated state of the icon, the count and
 * the view itself, so state-list drawables and colors can follow it, and toggle flips the flag
 * through setChecked.
 */
package com.oblezo.likefavoriteview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A social counter (likes, favorites, shares): an icon followed by a count. The checked state
 * (liked, in favorites, shared) is shown by the icon's activated state. The icon comes from
 * {@code android:src} in XML or {@link #setIcon}.
 */
public class IndicatorView extends LinearLayout implements Checkable {

    /**
     * Holds a single attribute, so the drawable is read at index 0.
     */
    private static final int[] ATTRS = {android.R.attr.src};

    private final ImageView iconView;
    private final TextView countView;
    private Integer count;
    private boolean checked;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        iconView = new ImageView(context);
        countView = new TextView(context);
        // A 4 dp gap before the count, converted to pixels; at density 2.0 it is 8 px.
        countView.setPadding(Math.round(4 * getResources().getDisplayMetrics().density), 0, 0, 0);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(countView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (attrs != null) {
            // The drawable is read before recycle, since the TypedArray must not be used
            // afterwards.
            TypedArray ta = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
            Drawable icon = ta.getDrawable(0);
            ta.recycle();
            // Without a src the icon stays empty until setIcon is called.
            if (icon != null) {
                iconView.setImageDrawable(icon);
            }
        }
        // Starts with the count hidden.
        setCount(null);
    }

    public void setIcon(Drawable icon) {
        iconView.setImageDrawable(icon);
    }

    public ImageView getIconView() {
        return iconView;
    }

    public TextView getCountView() {
        return countView;
    }

    /** The number shown beside the icon; null or a negative count shows none. */
    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
        // GONE, so the empty count takes no space and the icon stands alone; -1 hides it, while 0
        // shows "0".
        if (count == null || count < 0) {
            countView.setText("");
            countView.setVisibility(GONE);
        } else {
            countView.setText(String.valueOf(count));
            countView.setVisibility(VISIBLE);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // The activated state drives the look; all three views get it so that selectors on any of
        // them agree.
        iconView.setActivated(checked);
        countView.setActivated(checked);
        setActivated(checked);
    }

    @Override
    public void toggle() {
        // Goes through setChecked so the activated states follow.
        setChecked(!checked);
    }
}
