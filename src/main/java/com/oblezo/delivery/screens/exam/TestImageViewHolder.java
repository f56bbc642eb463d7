/*
 * Binds one image answer of a test. It loads the answer image and, from the answer's state, styles
 * an overlay, an optional hint and, for multi-choice items, a checkbox icon. Each bind installs a
 * touch listener that holds that item. Its gesture detector posts an ImagePreviewRequest with the
 * image on a double tap, and an AnswerClickEvent with the item and its current adapter position on
 * a confirmed single tap. ButterKnife fills the view fields in the constructor.
 */
package com.oblezo.delivery.screens.exam;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import recycler.BaseAdapter;
import recycler.BaseViewHolder;

import ru.oblezo.bmwstart.R;

class TestImageViewHolder extends BaseViewHolder<TestAnswerState> {

    @BindView(R.id.drawee_image)
    SimpleDraweeView draweeImage;
    @BindView(R.id.overlay)
    View overlayLayout;
    @BindView(R.id.img_checkbox)
    ImageView imgCheckbox;
    @BindView(R.id.txt_hint)
    TextView hintText;

    class GestureTouchListener implements View.OnTouchListener {
        class GestureListener extends GestureDetector.SimpleOnGestureListener {

            @Override
            public boolean onDoubleTap(MotionEvent ev) {
                // A double tap only previews the image; the confirmed single tap fires only when
                // no second tap follows, so previewing does not also select the answer.
                getAdapter().postEvent(new TestAnswerPreview.ImagePreviewRequest(item.getAnswer().getImage()));
                return super.onDoubleTap(ev);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent ev) {
                // The position is read when the tap is confirmed, not taken from bind, so it
                // reflects any moves since binding.
                getAdapter().postEvent(new TestAnswerPreview.AnswerClickEvent(item, getAdapterPosition()));
                return super.onSingleTapConfirmed(ev);
            }
        }

        final TestAnswerState item;

        private final GestureDetector gestureDetector;

        GestureTouchListener(TestAnswerState testAnswer) {
            this.item = testAnswer;
            gestureDetector = new GestureDetector(itemView.getContext(),
                    new GestureListener());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            gestureDetector.onTouchEvent(event);
            // Consuming every event, including the first down, keeps the whole gesture flowing to
            // the detector; it also means no ordinary click handling on the row runs.
            return true;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void bind(TestAnswerState item, int position) {

        // Each bind replaces the previous listener, so taps on a recycled row refer to the item
        // bound now.
        itemView.setOnTouchListener(new GestureTouchListener(item));
        draweeImage.setImageURI(item.getAnswer().getImage());
        switch (item.getState()) {
            case NONE:
                overlayLayout.setVisibility(View.GONE);
                overlayLayout.setBackground(itemView.getResources().getDrawable(R.drawable.test_item_bg_default));
                hintText.setVisibility(View.GONE);
                // The checkbox icon changes only for multi-choice items; in every state,
                // single-choice rows leave imgCheckbox as it is.
                if (item.isMultiChoose()) {
                    imgCheckbox.setImageResource(R.drawable.ic_checkbox_multi_select_off);
                }

                break;
            case SELECTED:
                overlayLayout.setVisibility(View.VISIBLE);
                overlayLayout.setBackground(itemView.getResources().getDrawable(R.drawable.test_item_bg_selected));
                if (item.isMultiChoose()) {
                    imgCheckbox.setImageResource(R.drawable.ic_checkbox_multi_select_selected);
                }
                hintText.setVisibility(View.GONE);
                break;
            case CORRECT:
                overlayLayout.setVisibility(View.VISIBLE);
                overlayLayout.setBackground(itemView.getResources().getDrawable(R.drawable.test_item_bg_correct));
                // The hint shows only when non-empty. An empty hint leaves the old text in place
                // but hidden.
                hintText.setVisibility(TextUtils.isEmpty(item.getAnswer().getHint())? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(item.getAnswer().getHint())) {
                    hintText.setText(item.getAnswer().getHint());
                }
                if (item.isMultiChoose()) {
                    imgCheckbox.setImageResource(R.drawable.ic_checkbox_multi_select_correct);
                }
                break;
            case INCORRECT:
                overlayLayout.setVisibility(View.VISIBLE);
                overlayLayout.setBackground(itemView.getResources().getDrawable(R.drawable.test_item_bg_incorrect));
                hintText.setVisibility(TextUtils.isEmpty(item.getAnswer().getHint())? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(item.getAnswer().getHint())) {
                    hintText.setText(item.getAnswer().getHint());
                }
                if (item.isMultiChoose()) {
                    imgCheckbox.setImageResource(R.drawable.ic_checkbox_multi_select_incorrect);
                }
                break;
            // Any other state leaves the views as they were last bound.
            default:
                // do nothing
        }
    }

    TestImageViewHolder(BaseAdapter<TestAnswerState, ?> owner, View itemView) {
        super(owner, itemView);
        // Fills the annotated view fields before any bind call uses them.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void close() {

    }
}
