package ca;

import android.net.Uri;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;

/**
 * Stand-in for Fresco's AbstractDraweeController (drawee.controller) under its shipped obfuscated
 * name (Fresco's image pipeline needs SoLoader, which isn't served): the image URI a drawee view is to show and its listener. The stand-in
 * view shows local images only and then tells the listener the image's size.
 */
public class a_2 implements DraweeController {

    private final Uri uri;
    private final boolean autoPlayAnimations;
    private final ControllerListener<Object> listener;

    @SuppressWarnings("unchecked")
    public a_2(Uri uri, boolean autoPlayAnimations, ControllerListener<?> listener) {
        this.uri = uri;
        this.autoPlayAnimations = autoPlayAnimations;
        this.listener = (ControllerListener<Object>) listener;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public ControllerListener<Object> getControllerListener() {
        return listener;
    }
}
