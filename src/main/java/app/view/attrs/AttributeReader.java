/*
 * Reads one integer attribute from a view's XML attributes when constructed and keeps it for
 * getIntValue.
 */
package app.view.attrs;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import app.res.styleable.ViewStyleable;

public class AttributeReader {

    private int intValue;

    public AttributeReader(View view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // With null attrs nothing is read and intValue stays 0; an attribute missing from a
        // supplied set yields Integer.MAX_VALUE.
        if (attrs != null) {
            TypedArray ta = view.getContext().obtainStyledAttributes(attrs, ViewStyleable.ATTRS, defStyleAttr, defStyleRes);
            intValue = ta.getInteger(ViewStyleable.VALUE_INDEX, Integer.MAX_VALUE);
            // The TypedArray is recycled right after its single read.
            ta.recycle();
        }
    }

    public int getIntValue() {
        return intValue;
    }
}
