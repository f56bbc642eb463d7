/*
 * Draws a row of four icons that follows the selected page of a ViewPager. The selected icon shows
 * its own picture at the big size; the others are small and marked read or unread by whether they
 * come before or after it. The constructor builds the row with the first icon selected, and
 * setViewPager routes page selections into selectPosition. The selected index is saved and
 * restored with the view state, so the row survives recreation.
 */
package com.oblezo.delivery.screens.tutorial;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import res.Styleable;

import ru.oblezo.bmwstart.R;

public class IconifiedPagerIndicator extends LinearLayout {

  /**
   * Pixel sizes for the unselected and selected icons, fixed at construction.
   */
  private final int smallSize;
  private final int bigSize;

  /**
   * Holds the icons in display order, so a list index equals a page position.
   */
  private final List<AppCompatImageView> indicatorViews = new ArrayList<>();

  private int currentPosition = 0;

  public IconifiedPagerIndicator(@NonNull Context context,
      @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public IconifiedPagerIndicator(@NonNull Context context,
      @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // The count is fixed at four, matching the four cases of iconForPosition; any larger count
    // would make that method throw.
    int iconsCount = 4;
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER);

    int indicatorBigSizePx = context.getResources()
        .getDimensionPixelSize(R.dimen.default_indicator_big_size);
    int indicatorSmallSizePx = context.getResources()
        .getDimensionPixelSize(R.dimen.default_indicator_small_size);
    int indicatorMarginPx = context.getResources()
        .getDimensionPixelSize(R.dimen.default_indicator_margin);
    // Layout attributes override the resource defaults; without attributes, the default sizes and
    // margin stay in use.
    if (attrs != null) {
      // attribute indexes: 0 - big size, 1 - margin, 2 - small size
      TypedArray attributeArray = context.obtainStyledAttributes(attrs, Styleable.IconifiedPagerIndicator);
      bigSize = attributeArray.getDimensionPixelSize(
          0,
          indicatorBigSizePx);
      smallSize = attributeArray.getDimensionPixelSize(
          2,
          indicatorSmallSizePx);
      indicatorMarginPx = attributeArray.getDimensionPixelSize(
          1,
          indicatorMarginPx);
      attributeArray.recycle();
    } else {
      bigSize = context.getResources().getDimensionPixelSize(R.dimen.default_indicator_big_size);
      smallSize = context.getResources()
          .getDimensionPixelSize(R.dimen.default_indicator_small_size);
    }

    for (int i = 0; i < iconsCount; i++) {
      LayoutParams layoutParams = new LayoutParams(smallSize, smallSize);
      // Setting both the end margin and the right margin gives the same gap whichever one the
      // layout resolves.
      layoutParams.setMarginEnd(indicatorMarginPx);
      layoutParams.rightMargin = indicatorMarginPx;
      AppCompatImageView iconView = new AppCompatImageView(context);
      if (i == 0) {
        iconView.setImageResource(iconForPosition(i));
        layoutParams.width = layoutParams.height = bigSize;
      } else {
        iconView.setImageResource(R.drawable.ic_indicator_unread);
      }

      // The last icon gets no trailing margin, so the centred row has no extra space at its end.
      if (i == iconsCount - 1) {
        layoutParams.setMarginEnd(0);
        layoutParams.rightMargin = 0;
      }

      iconView.setLayoutParams(layoutParams);
      indicatorViews.add(iconView);
      addView(iconView);
    }
  }

  /**
   * Maps positions 0 to 3 to their own pictures; any other value throws.
   */
  private int iconForPosition(int position) {
    switch (position) {
      case 0:
        return R.drawable.ic_indicator_training;
      case 1:
        return R.drawable.ic_indicator_duel;
      case 2:
        return R.drawable.ic_indicator_learn;
      case 3:
        return R.drawable.ic_indicator_practice;
      default:
        throw new IllegalArgumentException("wrong position");
    }
  }

  /**
   * Rejects indexes outside the icon list, then restyles every icon. For position 2, icons 0 and 1
   * become small and read, icon 2 shows its own picture at the big size, and icon 3 becomes small
   * and unread.
   */
  private void selectPosition(int position) {
    if (position < 0 || position >= indicatorViews.size()) {
      throw new IllegalArgumentException("wrong position");
    }
    this.currentPosition = position;

    for (int i = 0; i < indicatorViews.size(); i++) {
      LayoutParams layoutParams = (LayoutParams) indicatorViews.get(i).getLayoutParams();
      if (position == i) {
        indicatorViews.get(i).setImageResource(iconForPosition(position));
        layoutParams.width = layoutParams.height = bigSize;
      } else {
        indicatorViews.get(i).setImageResource(i > position
            ? R.drawable.ic_indicator_unread
            : R.drawable.ic_indicator_read);
        layoutParams.width = layoutParams.height = smallSize;
      }
      // The layout params are reassigned so the new width and height take effect.
      indicatorViews.get(i).setLayoutParams(layoutParams);
    }
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    // The state must be an IndicatorSavedState as written by onSaveInstanceState; anything else
    // throws ClassCastException.
    IndicatorSavedState savedState = (IndicatorSavedState) state;

    selectPosition(savedState.getPosition());

    super.onRestoreInstanceState(savedState.getSuperState());
  }

  @Override
  public Parcelable onSaveInstanceState() {
    IndicatorSavedState savedState = new IndicatorSavedState(super.onSaveInstanceState());
    savedState.setPosition(currentPosition);

    return savedState;
  }

  public void setViewPager(ViewPager pager) {
    // Only selection changes are handled, so scrolling does not move the indicator. A pager with
    // more than four pages would make selectPosition throw past the fourth page.
    pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        selectPosition(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  /**
   * Carries the selected position alongside the parent state. writeToParcel appends the int after
   * the parent data, and the Parcel constructor reads it back in that same order.
   */
  private static final class IndicatorSavedState extends BaseSavedState {

    public static final Creator<IndicatorSavedState> CREATOR =
        new Creator<IndicatorSavedState>() {
          @Override
          public IndicatorSavedState createFromParcel(Parcel source) {
            return new IndicatorSavedState(source);
          }

          @Override
          public IndicatorSavedState[] newArray(int size) {
            return new IndicatorSavedState[size];
          }
        };

    private int position;

    private IndicatorSavedState(Parcel source) {
      super(source);
      this.position = source.readInt();
    }

    IndicatorSavedState(Parcelable superState) {
      super(superState);
    }

    public int getPosition() {
      return position;
    }

    public void setPosition(int position) {
      this.position = position;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      out.writeInt(position);
    }
  }
}
