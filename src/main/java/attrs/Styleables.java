package attrs;

import ru.oblezo.bmwstart.R;

/** Attribute sets read by the custom views of screens/custom (declared in res/values/attrs.xml). */
public final class Styleables {

    /** 0 highlight colour, 1 "less" text, 2 "more" text. */
    public static final int[] ExpandableTextView = R.styleable.ExpandableTextView;

    /** 0 input mode (number, mixed). */
    public static final int[] CodeVerificationView = R.styleable.CodeVerificationView;

    /** 0 colour, 1 dash length, 2 gap, 3 stroke width. */
    public static final int[] DashedView = R.styleable.DashedView;

    private Styleables() {
    }
}
