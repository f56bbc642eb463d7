package res;

import ru.oblezo.bmwstart.R;

/** Attribute sets read by the tutorial views (declared in res/values/attrs.xml). */
public final class Styleable {

    /** 0 big icon size, 1 margin between icons, 2 small icon size. */
    public static final int[] IconifiedPagerIndicator = R.styleable.IconifiedPagerIndicator;

    private Styleable() {
    }
}
