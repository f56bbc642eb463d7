package x9;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.interfaces.DraweeController;

/**
 * Stand-in for Fresco's Fresco entry point (drawee.backends.pipeline) under its shipped obfuscated
 * name (Fresco's image pipeline needs SoLoader, which isn't served): keeps whether it was initialized and with which config, and makes
 * controller builders for the stand-in drawee views.
 */
public final class c_2 {

    private static qa.i_2 config;
    private static boolean initialized;

    private c_2() {
    }

    /** initialize(Context, ImagePipelineConfig) */
    public static synchronized void c(Context context, qa.i_2 imagePipelineConfig) {
        config = imagePipelineConfig;
        initialized = true;
    }

    /** shutDown */
    public static synchronized void h() {
        config = null;
        initialized = false;
    }

    /** newDraweeControllerBuilder */
    public static Builder g() {
        return new Builder();
    }

    /** hasBeenInitialized (for tests) */
    public static synchronized boolean hasBeenInitialized() {
        return initialized;
    }

    /** The config initialized with (not a Fresco member; for tests). */
    public static synchronized qa.i_2 getConfig() {
        return config;
    }

    /** PipelineDraweeControllerBuilder (its shipped name isn't named in the code) */
    public static final class Builder {
        private Uri uri;
        private boolean autoPlayAnimations;
        private DraweeController oldController;
        private com.facebook.drawee.controller.ControllerListener<?> listener;

        Builder() {
        }

        /** setUri(String) */
        public Builder M(String uriString) {
            uri = uriString != null ? Uri.parse(uriString) : null;
            return this;
        }

        /** setAutoPlayAnimations */
        public Builder D(boolean autoPlay) {
            autoPlayAnimations = autoPlay;
            return this;
        }

        /** setOldController */
        public Builder a(DraweeController controller) {
            oldController = controller;
            return this;
        }

        /** setControllerListener */
        public Builder A(com.facebook.drawee.controller.ControllerListener<?> controllerListener) {
            listener = controllerListener;
            return this;
        }

        /** build */
        public ca.a_2 b() {
            return new ca.a_2(uri, autoPlayAnimations, listener);
        }
    }
}
