/*
 * Model for a video card: a link and video type set at construction, plus a video media object
 * that is filled in later through setVideo.
 */
package com.oblezo.data.api.cardspecials;

import com.oblezo.data.api.responses.photobank.ResponseVideoMediaQuality;

import com.google.gson.annotations.SerializedName;

public class VideoCardSpecial implements CardSpecial {

    private String link;

    @SerializedName("video_type")
    private String videoType;

    private ResponseVideoMediaQuality video;

    public VideoCardSpecial(String link, String videoType) {
        this.link = link;
        this.videoType = videoType;
    }

    public String getLink() {
        return link;
    }

    public ResponseVideoMediaQuality getVideo() {
        return video;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideo(ResponseVideoMediaQuality video) {
        this.video = video;
    }

    /**
     * Includes the video object, so that object's own toString decides how it prints; a null video
     * prints as "null".
     */
    @Override
    public String toString() {
        return "VideoCardSpecial{" +
                "link='" + link + '\'' +
                ", videoType='" + videoType + '\'' +
                ", video=" + video +
                '}';
    }
}
