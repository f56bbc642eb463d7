package com.facebook.imagepipeline.nativecode;

/**
 * Stand-in for Fresco's native image-pipeline loader (imagepipeline.nativecode) under its shipped
 * obfuscated name (Fresco's image pipeline needs SoLoader, which isn't served): there is no native code, so loading fails as it does on a
 * device without the library, and the app falls back to the pipeline without native code.
 */
public final class a_2 {

    private a_2() {
    }

    /** load */
    public static void a() {
        throw new UnsatisfiedLinkError("the Fresco stand-in has no native image pipeline");
    }
}
