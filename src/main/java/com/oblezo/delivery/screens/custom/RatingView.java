/*
 * Compound view that shows a star icon and a text label and formats a rating for display. Callers
 * pass the mark count to both showRating and setStarState. Both use the same threshold. With three
 * or more marks, the label shows the rounded rating with a tinted count and the star is active;
 * otherwise a no-marks string and the unselected star are shown.
 */
package com.oblezo.delivery.screens.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;

import ru.oblezo.bmwstart.R;

import app.ui.helpers.StringUtils;

import kotlin.jvm.internal.Intrinsics;

public final class RatingView extends ConstraintLayout {
    private ImageView starImage;
    private TextView ratingText;

    /**
     * Inflating with attachToRoot true makes the layout's children children of this view, so
     * findViewById works right after. The casts fail if those ids are not an ImageView and a
     * TextView.
     */
    public RatingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.al_item_training_rating, this, true);
        View viewByIdFindViewById = findViewById(R.id.iv_star_rating);
        Intrinsics.checkNotNullExpressionValue(viewByIdFindViewById, "findViewById(R.id.iv_star_rating)");
        this.starImage = (ImageView) viewByIdFindViewById;
        View viewByIdFindViewById2 = findViewById(R.id.tv_rating);
        Intrinsics.checkNotNullExpressionValue(viewByIdFindViewById2, "findViewById(R.id.tv_rating)");
        this.ratingText = (TextView) viewByIdFindViewById2;
        applyAttributes(context, attributeSet);
    }

    private void applyAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArrayObtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.RatingView, 0, 0);
        Intrinsics.checkNotNullExpressionValue(typedArrayObtainStyledAttributes, "theme.obtainStyledAttrib…yleable.RatingView, 0, 0)");
        // The text size changes only when attribute 0 is set, so the 16 fallback never applies.
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getDimension's pixel result.
        if (typedArrayObtainStyledAttributes.hasValue(0)) {
            this.ratingText.setTextSize(0, typedArrayObtainStyledAttributes.getDimension(0, 16.0f));
        }
        typedArrayObtainStyledAttributes.recycle();
    }

    public final void showRating(int marksCount, float rating) {
        // Rounds to one decimal, half up, from the float's exact binary value. 4.25f gives 4.3,
        // but 4.45f is stored as about 4.4499998 and gives 4.4.
        float floatValue = new BigDecimal(rating).setScale(1, RoundingMode.HALF_UP).floatValue();
        // Needs three or more marks. 0, 1 or 2 marks, and any negative count, show the no-marks
        // string.
        if (marksCount > 2) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(StringUtils.stripTrailingZeros(String.valueOf(floatValue)));
            if (spannableStringBuilder.length() > 0) {
                spannableStringBuilder.length();
            }
            SpannableStringBuilder spannableStringBuilderAppend = new SpannableStringBuilder().append(spannableStringBuilder).append(" (").append(String.valueOf(marksCount)).append(" ").append(getContext().getResources().getQuantityString(R.plurals.marks, marksCount)).append(")");
            // Colours everything after the number; 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text
            // inserted at either edge stays uncoloured.
            spannableStringBuilderAppend.setSpan(new ForegroundColorSpan(Color.parseColor("#8F9BB3")), spannableStringBuilder.length(), spannableStringBuilderAppend.length(), 33);
            this.ratingText.setText(spannableStringBuilderAppend);
            return;
        }
        this.ratingText.setText(getContext().getString(R.string.no_marks));
    }

    public final void setStarState(int marksCount) {
        if (marksCount > 2) {
            this.starImage.setImageResource(R.drawable.ic_star_rating_active);
        } else {
            this.starImage.setImageResource(R.drawable.ic_start_rating_unselected);
        }
    }
}
