/*
 * Counter tile with an image, a count and a label. Image and label resource ids are read from the
 * view's styled attributes into fields that default to -1. task_view_layout is inflated into this
 * layout, and only ids other than -1 are applied. setCount later fills the count text. The Kotlin
 * Intrinsics calls throw on a null context or a missing child view.
 */
package com.oblezo.delivery.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.oblezo.bmwstart.R;

import kotlin.jvm.internal.Intrinsics;

public final class TaskCounterView extends ConstraintLayout {

    /**
     * -1 means no image; it covers both an absent attribute and one that does not resolve.
     */
    private int imageResId = -1;
    private int labelResId = -1;
    private AppCompatImageView imageView;
    private AppCompatTextView countView;
    private AppCompatTextView labelView;

    public TaskCounterView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Throws NullPointerException naming "context" if it is null.
        Intrinsics.checkNotNullParameter(context, "context");

        readAttributes(context, attrs);
        inflateLayout(context);
    }

    /**
     * Index 0 is the image and 1 the label, by position in the TaskCounterView styleable.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TaskCounterView, 0, 0);

        if (array.hasValue(0)) {
            imageResId = array.getResourceId(0, -1);
        }
        if (array.hasValue(1)) {
            labelResId = array.getResourceId(1, -1);
        }

        // Must follow both reads, as a recycled TypedArray cannot be read.
        array.recycle();
    }

    private void inflateLayout(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.task_view_layout, this, true);
        View findViewById = view.findViewById(R.id.image);
        // Throws NullPointerException with this message if the layout has no such child; the same
        // applies to the two lookups below.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.image)");
        imageView = (AppCompatImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.text_count);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.text_count)");
        countView = (AppCompatTextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.text_label);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.text_label)");
        labelView = (AppCompatTextView) findViewById3;
        // With -1 the layout's own image stays.
        if (this.imageResId != -1) {
            AppCompatImageView appCompatImageView = this.imageView;
            if (appCompatImageView == null) {
                // Throws UninitializedPropertyAccessException if the field is null.
                Intrinsics.throwUninitializedPropertyAccessException("image");
                appCompatImageView = null;
            }
            appCompatImageView.setImageResource(this.imageResId);
        }
        // With -1 the layout's own label stays.
        if (this.labelResId != -1) {
            TextView textView = this.labelView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textLabel");
                textView = null;
            }
            textView.setText(this.labelResId);
        }
    }

    /**
     * A null count leaves the shown text unchanged; e.g. 7 is shown as "7" via Integer.toString.
     */
    public final void setCount(Integer count) {
        if (count != null) {
            count.intValue();
            TextView textView = this.countView;
            if (textView == null) {
                // Throws UninitializedPropertyAccessException if the count view is null.
                Intrinsics.throwUninitializedPropertyAccessException("textCounter");
                textView = null;
            }
            textView.setText(count.toString());
        }
    }
}
