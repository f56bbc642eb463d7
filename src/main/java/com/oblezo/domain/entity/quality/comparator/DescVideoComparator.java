/*
 * Orders media qualities by width from widest to narrowest, and puts null entries after every
 * non-null one.
 */
package com.oblezo.domain.entity.quality.comparator;

import com.oblezo.domain.entity.quality.MediaQuality;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class DescVideoComparator implements Comparator<MediaQuality> {
    @Override // java.util.Comparator
    public int compare(MediaQuality mediaQuality, MediaQuality mediaQuality2) {
        if (mediaQuality == null && mediaQuality2 == null) {
            return 0;
        }
        if (mediaQuality == null) {
            return 1;
        }
        // Negating the ascending width comparison reverses the order: widths 1920 and 1280 compare
        // as 1, times -1 gives -1, so 1920 sorts first.
        return mediaQuality2 == null ? -1 : Intrinsics.compare(mediaQuality.getWidth(), mediaQuality2.getWidth()) * (-1);
    }
}
