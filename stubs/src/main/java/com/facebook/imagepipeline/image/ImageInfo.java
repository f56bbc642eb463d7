package com.facebook.imagepipeline.image;

/** Stand-in for Fresco's com.facebook.imagepipeline.image.ImageInfo (Fresco's image pipeline needs SoLoader, which isn't served): a shown image's size. */
public interface ImageInfo {

    int getWidth();

    int getHeight();
}
