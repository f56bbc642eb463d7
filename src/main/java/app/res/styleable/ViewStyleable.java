package app.res.styleable;

import app.res.ids.StyleableIds;

/** The styleable that AttributeReader reads: the attribute array and the index of its value. */
public final class ViewStyleable {

    private ViewStyleable() {
    }

    public static final int[] ATTRS = StyleableIds.STYLEABLE_IDS;

    public static final int VALUE_INDEX = StyleableIds.DEFAULT_INDEX;
}
