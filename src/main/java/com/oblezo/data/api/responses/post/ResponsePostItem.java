/*
 * Gson model of one post that holds ids, a timestamp, like and favorite flags and counts, and
 * sharing flags and referral counts. Every field is a boxed type, so a key missing from the JSON
 * leaves its getter returning null.
 */
package com.oblezo.data.api.responses.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Default entity of posts
 */
public class ResponsePostItem {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("card")
    @Expose
    private String cardId;

    @SerializedName("timestamp")
    private Long timestamp;

    @SerializedName("is_liked")
    private Boolean isLiked;

    @SerializedName("is_favorite")
    private Boolean isFavorite;

    @SerializedName("likes_count")
    @Expose
    private Integer likesCount;

    @SerializedName("favorites_count")
    @Expose
    private Integer favoritesCount;

    /**
     * The JSON key is "is_share", and isShared() returns it.
     */
    @SerializedName("is_share")
    private Boolean isShared;

    @SerializedName("is_shareable")
    private Boolean isShareable;

    /**
     * The referral_shares_count and referral_views_count keys surface as getShareCount and
     * getShareViewCount.
     */
    @SerializedName("referral_shares_count")
    private Integer shareCount;

    @SerializedName("referral_views_count")
    private Integer shareViewCount;

    public String getCardId() {
        return cardId;
    }

    /**
     * Returns a Boolean that can be null, so unboxing it to boolean needs a null check first.
     */
    public Boolean getFavorite() {
        return isFavorite;
    }

    public Integer getFavoritesCount() {
        return favoritesCount;
    }

    public String getId() {
        return id;
    }

    public Boolean getLiked() {
        return isLiked;
    }

    public Integer getLikesCount() {
        return likesCount;
    }

    public Integer getShareCount() {
        return shareCount;
    }

    public Integer getShareViewCount() {
        return shareViewCount;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public Boolean isShareable() {
        return isShareable;
    }

    public Boolean isShared() {
        return isShared;
    }
}
