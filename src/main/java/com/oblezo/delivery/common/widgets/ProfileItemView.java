/*
 * Profile row with an icon and a label. Optional icon and text resource ids are read from the
 * view's styled attributes, then item_profile is inflated into this layout and the ids are
 * applied. The public setters change the icon or text afterwards. The Kotlin Intrinsics calls
 * throw when the context or text is null, or when the layout lacks either child view.
 */
package com.oblezo.delivery.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import ru.oblezo.bmwstart.R;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileItemView extends LinearLayout {

    /**
     * Null means the attribute was not set; a set attribute that is not a resource gives -1 from
     * getResourceId.
     */
    private Integer iconResId;
    private Integer textResId;

    private AppCompatImageView iconView;
    private AppCompatTextView textView;

    public ProfileItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Throws NullPointerException naming "context" if it is null.
        Intrinsics.checkNotNullParameter(context, "context");

        readAttributes(context, attrs);
        inflateItem(context);
    }

    /**
     * Index 0 is the icon and 1 the text, by position in the ProfileItemView styleable.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ProfileItemView, 0, 0);


        if (array.hasValue(0)) {
            iconResId = array.getResourceId(0, -1);
        }

        if (array.hasValue(1)) {
            textResId = array.getResourceId(1, -1);
        }

        // Recycled only after both reads, as a recycled TypedArray cannot be read.
        array.recycle();
    }

    private void inflateItem(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_profile, this, true);
        View findViewById = view.findViewById(R.id.text);
        // Throws NullPointerException with this message if the layout has no view with this id.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.text)");
        textView = (AppCompatTextView) findViewById;
        View findViewById2 = view.findViewById(R.id.icon);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.icon)");
        iconView = (AppCompatImageView) findViewById2;
        // Applies the attribute text only when it was set; otherwise the layout's own text stays.
        if (textResId != null) {
            int intValue = textResId.intValue();
            TextView textView = this.textView;
            // Throws UninitializedPropertyAccessException if the field is still null; it was
            // assigned just above from a checked non-null view.
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("text");
                textView = null;
            }
            textView.setText(intValue);
        }
        if (iconResId != null) {
            int intValue2 = iconResId.intValue();
            AppCompatImageView appCompatImageView = this.iconView;
            if (appCompatImageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("image");
                appCompatImageView = null;
            }
            appCompatImageView.setImageResource(intValue2);
        }
    }

    /**
     * Replaces any icon set from attributes; the view must have been inflated by the constructor
     * first.
     */
    public final void setIcon(int resId) {
        AppCompatImageView appCompatImageView = this.iconView;
        if (appCompatImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image");
            appCompatImageView = null;
        }
        appCompatImageView.setImageResource(resId);
    }

    public final void setText(String text) {
        // A null text throws NullPointerException before the label is touched.
        Intrinsics.checkNotNullParameter(text, "text");
        TextView textView = this.textView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("text");
            textView = null;
        }
        textView.setText(text);
    }
}
