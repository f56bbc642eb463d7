/*
 * Edit text that adds a custom filled drawable state whenever it holds text, and moves focus to a
 * sibling named by an attribute as soon as it is non-empty. It can also move focus back to a
 * previous sibling on request and can replace the paste menu action with a listener. onTextChanged
 * drives both the state refresh and the forward focus jump, and DrawableStateHelper supplies the
 * extra state.
 */
package com.oblezo.delivery.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import ru.oblezo.bmwstart.R;

public class StateEditText extends AppCompatEditText {
    /**
     * 0 when the attribute is absent (field default); -1 when it is set but does not resolve.
     */
    private int nextFocusId;
    private int previousFocusId;
    private DrawableStateHelper stateHelper;

    private PasteListener pasteListener;

    public StateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs);
    }

    /**
     * Callers pass the non-null text from onTextChanged.
     */
    private boolean hasText(CharSequence text) {
        return text.length() > 0;
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.StateEditText, 0, 0);

        if (array.hasValue(0)) {
            nextFocusId = array.getResourceId(0, -1);
        }
        if (array.hasValue(1)) {
            previousFocusId = array.getResourceId(1, -1);
        }
        array.recycle();
    }

    private DrawableStateHelper getStateHelper() {
        // Created lazily because the TextView constructor sets text, which calls onTextChanged
        // here before this class's fields are assigned.
        if (stateHelper == null) stateHelper = new DrawableStateHelper(this);
        return stateHelper;
    }

    public void requestFocusById(int resId) {
        // Looks only under the direct parent; throws if not attached to a View parent. A missing
        // id does nothing.
        View parent = (View) getParent();
        View view = parent.findViewById(resId);
        if (view != null) view.requestFocus();
    }

    public void focusNextOnFilled(boolean filled) {
        // Skips both "absent" (0) and "unresolved" (-1); e.g. the first typed character in a
        // one-digit code field jumps to the next field.
        if (filled && nextFocusId != 0 && nextFocusId != -1) {
            requestFocusById(nextFocusId);
        }
    }

    public void focusPrevious() {
        // Unlike focusNextOnFilled, only -1 is skipped here.
        if (previousFocusId != -1) {
            requestFocusById(previousFocusId);
        }
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Reserves one extra slot so mergeDrawableStates has room; without it, merging the filled
        // state would overrun the array.
        final int[] drawableState = super.onCreateDrawableState(getStateHelper().reserveStates(extraSpace));

        final int[] extraStates = getStateHelper().extraStates();
        if (extraStates != null) {
            EditText.mergeDrawableStates(drawableState, extraStates);
        }

        return drawableState;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        // State is updated before focus moves, so this field shows its filled look even as it
        // loses focus.
        getStateHelper().setFilled(hasText(text));
        // Runs on every change, so any edit that leaves text behind requests focus on the next
        // field again.
        focusNextOnFilled(hasText(text));
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // With a listener set, the menu paste is consumed: the listener runs, true reports it
        // handled, and no text is pasted. Without one, the default paste runs.
        if (id == android.R.id.paste && pasteListener != null) {
            pasteListener.onPaste();
            return true;
        }
        return super.onTextContextMenuItem(id);
    }

    public void setPasteListener(PasteListener listener) {
        this.pasteListener = listener;
    }

    public interface PasteListener {
        void onPaste();
    }
}
