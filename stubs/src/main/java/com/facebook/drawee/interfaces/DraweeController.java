package com.facebook.drawee.interfaces;

import android.net.Uri;

import com.facebook.drawee.controller.ControllerListener;

/**
 * Stand-in for Fresco's DraweeController (Fresco's image pipeline needs SoLoader, which isn't served): the image a drawee view is to show
 * and the listener told when it is shown. The stand-in's controllers are {@link ca.a_2}.
 */
public interface DraweeController {

    /** The image's URI (not a Fresco member; for the stand-in view). */
    Uri getUri();

    /** The listener told when the image is shown (not a Fresco member; for the stand-in view). */
    ControllerListener<Object> getControllerListener();
}
