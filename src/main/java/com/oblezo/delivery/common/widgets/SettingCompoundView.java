/*
 * Settings row with a leading image and a label. Optional image and text resource ids are read
 * from the view's styled attributes, setting_view_layout is inflated into this layout, and each id
 * is applied to its child only when it was set. The Kotlin Intrinsics calls throw on a null
 * context or a missing child view.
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

public final class SettingCompoundView extends ConstraintLayout {

    /**
     * Null when the attribute is absent; -1 when it is set but does not resolve to a resource.
     */
    private Integer startImageResId;
    private Integer textResId;
    private AppCompatImageView startImage;
    private AppCompatTextView textView;

    public SettingCompoundView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Throws NullPointerException naming "context" if it is null.
        Intrinsics.checkNotNullParameter(context, "context");

        readAttributes(context, attrs);
        inflateLayout(context);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Index 0 is the start image and 1 the text; reading order does not matter since each goes
        // to its own field.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SettingCompoundView, 0, 0);
        if (array.hasValue(1)) {
            textResId = array.getResourceId(1, -1);
        }
        if (array.hasValue(0)) {
            startImageResId = array.getResourceId(0, -1);
        }
        // Every read happens before recycling, since a recycled TypedArray cannot be read.
        array.recycle();
    }

    private void inflateLayout(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.setting_view_layout, this, true);
        View findViewById = view.findViewById(R.id.start_image);
        // Throws NullPointerException with this message if the layout lacks the child.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.start_image)");
        startImage = (AppCompatImageView) findViewById;
        // Without the attribute the layout's own image stays.
        if (startImageResId != null) {
            int intValue = startImageResId.intValue();
            AppCompatImageView appCompatImageView = this.startImage;
            // Throws UninitializedPropertyAccessException if the field is null.
            if (appCompatImageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("startImage");
                appCompatImageView = null;
            }
            appCompatImageView.setImageResource(intValue);
        }
        View findViewById2 = view.findViewById(R.id.text);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.text)");
        textView = (AppCompatTextView) findViewById2;
        // Without the attribute the layout's own text stays.
        if (textResId != null) {
            TextView textView = this.textView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textView");
                textView = null;
            }
            textView.setText(textResId.intValue());
        }
    }
}
