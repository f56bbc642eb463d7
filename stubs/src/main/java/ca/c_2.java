package ca;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;

/**
 * Fresco's BaseControllerListener (drawee.controller) under its shipped obfuscated name (Fresco
 * isn't served): a {@link BaseControllerListener} whose onFinalImageSet is the obfuscated {@link #b}.
 */
public class c_2<INFO> extends BaseControllerListener<INFO> {

    public c_2() {
    }

    /** onFinalImageSet(String id, INFO imageInfo, Animatable animatable) */
    public void b(String id, INFO imageInfo, Animatable animatable) {
    }

    @Override
    public void onFinalImageSet(String id, INFO imageInfo, Animatable animatable) {
        b(id, imageInfo, animatable);
    }
}
