/*
 * Holds a one-element attribute ID array and index 0 into it.
 */
package app.res.ids;

public final class StyleableIds {
    public static final int DEFAULT_INDEX;
    public static final int[] STYLEABLE_IDS;
    static {
        DEFAULT_INDEX = 0;
        STYLEABLE_IDS = new int[]{16842948};
    }
}
