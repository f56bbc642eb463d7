/*
 * Lets the dependency graph set the url opener field of a LongreadItemPreview directly.
 */
package com.oblezo.delivery.screens.longread;

import app.engagement.ForwardingStudyStore;

public final class LongreadItemPreviewInjector {

    public static void injectUrlOpener(LongreadItemPreview target, ForwardingStudyStore urlOpener) {
        target.urlOpener = urlOpener;
    }

}
