/*
 * Card of type YOUTUBE that holds a link URL and media quality entries. It implements
 * VideoContentHolder in the same way as the plain video card, so code working through that
 * interface treats both alike.
 */
package com.oblezo.domain.entity.cards;

import content.VideoContentHolder;

import com.oblezo.domain.entity.quality.MediaQuality;

import java.util.List;

import ml.l_2;

public final class YoutubeVideoCard extends BasicCard implements VideoContentHolder {
    /**
     * Starts as an empty string, not null, until setVideoLinkUrl is called.
     */
    private String videoLinkUrl = "";
    private List<MediaQuality> videoContent = l_2.f();

    public YoutubeVideoCard(
            String guid,
            String label,
            String imageUrl,
            String description,
            long orderIndex,
            int itemIndex,
            int itemsCount
    ) {
        super(guid, Type.YOUTUBE, label, imageUrl, description, orderIndex, itemIndex, itemsCount);
    }

    @Override
    public List<MediaQuality> getVideoContent() {
        return videoContent;
    }

    public final String getVideoLinkUrl() {
        return videoLinkUrl;
    }

    @Override
    public void setVideoContent(List<MediaQuality> videoList) {
        // Replaces the field with the caller's list object itself; later changes to that list show
        // through getVideoContent.
        videoContent = videoList;
    }

    public final void setVideoLinkUrl(String videoLinkUrl) {
        this.videoLinkUrl = videoLinkUrl;
    }
}
