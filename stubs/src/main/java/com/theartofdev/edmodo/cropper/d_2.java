package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for Android-Image-Cropper's CropImage under its shipped obfuscated name (the library
 * isn't served). The builder keeps the options; start() opens the stand-in crop screen
 * ({@link CropImageActivity}), which returns the image uncropped.
 */
public final class d_2 {

    /** CROP_IMAGE_EXTRA_RESULT: the extra a crop result would travel in */
    public static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";
    /** CROP_IMAGE_EXTRA_SOURCE: the extra the image to crop travels in */
    static final String CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";

    private d_2() {
    }

    /** activity(Uri): a builder for the crop screen of that image */
    public static b_2 a(Uri uri) {
        return new b_2(uri);
    }

    /** getActivityResult(Intent): the result a crop screen returned, or null */
    public static CropImageView.CropResult b(Intent data) {
        if (data == null) {
            return null;
        }
        Uri uri = data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT);
        return uri != null ? new CropImageView.CropResult(uri, null) : null;
    }

    /** CropImage.ActivityBuilder; each setter's meaning is noted as shipped */
    public static final class b_2 {
        private final Uri source;
        private CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
        private CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
        private boolean fixAspectRatio;
        private int backgroundColor;
        private int borderLineColor;
        private float borderLineThickness;
        private int borderCornerThickness;
        private boolean autoZoomEnabled = true;
        private boolean allowRotation = true;
        private String cropButtonTitle;
        private int menuIconColor;

        b_2(Uri source) {
            this.source = source;
        }

        /** setCropShape */
        public b_2 k(CropImageView.CropShape shape) {
            cropShape = shape;
            return this;
        }

        /** setFixAspectRatio */
        public b_2 l(boolean fix) {
            fixAspectRatio = fix;
            return this;
        }

        /** setBackgroundColor */
        public b_2 f(int color) {
            backgroundColor = color;
            return this;
        }

        /** setBorderLineColor */
        public b_2 h(int color) {
            borderLineColor = color;
            return this;
        }

        /** setBorderLineThickness */
        public b_2 i(float thickness) {
            borderLineThickness = thickness;
            return this;
        }

        /** setBorderCornerThickness */
        public b_2 g(int thickness) {
            borderCornerThickness = thickness;
            return this;
        }

        /** setGuidelines */
        public b_2 m(CropImageView.Guidelines value) {
            guidelines = value;
            return this;
        }

        /** setAutoZoomEnabled */
        public b_2 e(boolean enabled) {
            autoZoomEnabled = enabled;
            return this;
        }

        /** setAllowRotation */
        public b_2 d(boolean allow) {
            allowRotation = allow;
            return this;
        }

        /** setCropMenuCropButtonTitle */
        public b_2 j(CharSequence title) {
            cropButtonTitle = title != null ? title.toString() : null;
            return this;
        }

        /** setActivityMenuIconColor */
        public b_2 c(int color) {
            menuIconColor = color;
            return this;
        }

        /** start(Activity): opens the crop screen for a result (CROP_IMAGE_ACTIVITY_REQUEST_CODE, 203) */
        public void n(Activity activity) {
            activity.startActivityForResult(new Intent(activity, CropImageActivity.class)
                    .putExtra(CROP_IMAGE_EXTRA_SOURCE, source), 203);
        }
    }
}
