package gk;

import android.view.View;

/**
 * Stand-in for DiscreteScrollView's DiscreteScrollItemTransformer
 * (com.yarolegovich.discretescrollview.transform) under its shipped obfuscated name (the library
 * isn't served): changes an item view for its position relative to the centre.
 */
public interface a_2 {

    /** transformItem(View item, float position) */
    void a(View item, float position);
}
