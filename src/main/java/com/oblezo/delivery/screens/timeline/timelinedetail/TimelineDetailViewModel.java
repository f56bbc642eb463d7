/*
 * Passes image URLs on to the shared repository, which preloads them.
 */
package com.oblezo.delivery.screens.timeline.timelinedetail;

import com.oblezo.delivery.common.android.SkillcupViewModel;

public final class TimelineDetailViewModel extends SkillcupViewModel {

    public final void preloadImage(String imageUrl) {
        repository.preloadImage(imageUrl);
    }
}
