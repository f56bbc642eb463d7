/*
 * Placeholder panel with a message, an optional title, a subtitle and an image. The constructor
 * first reads the view's styled attributes into fields and then inflates empty_view into itself
 * and applies them. The title and the message are mutually exclusive: setTitleVisible shows one
 * and hides the other. Setters return this so calls can be chained.
 */
package com.oblezo.delivery.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.oblezo.bmwstart.R;

public class EmptyView extends ConstraintLayout {
    /**
     * Empty-string defaults stay when the matching attribute is absent.
     */
    private String primaryText = "";
    private String titleText = "";
    private String subText = "";
    private Drawable imageDrawable;
    /**
     * Also the single switch between title and message; see setTitleVisible.
     */
    private boolean titleVisible = false;
    private TextView messageView;
    private TextView titleView;
    private TextView subtitleView;
    private AppCompatImageView imageView;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.empty_view, this, true);

        messageView = view.findViewById(R.id.text_view);
        messageView.setText(primaryText);

        titleView = view.findViewById(R.id.text_view_top);
        // Starts with primaryText; setTitleVisible(true) below replaces it with titleText, and
        // when the title stays hidden the copy is simply not shown.
        titleView.setText(primaryText);

        subtitleView = view.findViewById(R.id.text_view_sub);
        subtitleView.setText(subText);

        imageView = view.findViewById(R.id.image_view);

        if (imageDrawable != null) {
            imageView.setImageDrawable(imageDrawable);
        }

        // Applies the attribute-driven choice, e.g. titleVisible true hides the message and shows
        // titleText.
        setTitleVisible(titleVisible);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.EmptyView, 0, 0);

        // Indexes are positions in the EmptyView styleable; hasValue keeps the field default when
        // an attribute is not set.
        if (array.hasValue(3)) {
            primaryText = array.getString(3);
        }

        if (array.hasValue(2)) {
            subText = array.getString(2);
        }

        if (array.hasValue(0)) {
            imageDrawable = array.getDrawable(0);
        }

        if (array.hasValue(1)) {
            titleVisible = array.getBoolean(1, false);
        }

        if (array.hasValue(4)) {
            titleText = array.getString(4);
        }

        // Must come after every read; the TypedArray cannot be used once recycled.
        array.recycle();
    }

    public EmptyView setMessageRes(@StringRes int messageRes) {
        if (messageView != null) {
            messageView.setText(messageRes);
        }
        return this;
    }

    public EmptyView setTitleRes(@StringRes int titleRes) {
        // Order matters: setTitleVisible writes titleText first, then the resource text overwrites
        // it; reversed, the resource text would be lost.
        setTitleVisible(true);
        if (titleView != null) {
            titleView.setText(titleRes);
        }
        return this;
    }

    public EmptyView showContent(boolean visible) {
        // Touches only the message and subtitle; the title and image keep their visibility.
        messageView.setVisibility(visible ? VISIBLE : GONE);
        subtitleView.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public EmptyView setMessageVisible(boolean visible) {
        messageView.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public EmptyView setTitleVisible(boolean visible) {
        titleVisible = visible;
        // Showing the title hides the message and the other way round.
        setMessageVisible(!visible);
        titleView.setVisibility(titleVisible ? VISIBLE : GONE);
        if (titleVisible) {
            titleView.setText(titleText);
        }
        return this;
    }

    public void setImage(@DrawableRes int drawableRes) {
        if (imageView != null) {
            imageView.setImageResource(drawableRes);
        }
    }
}
