/*
 * A duel as Gson reads it from the server: name, description, image, question blocks with their
 * answers, counters, time limit, timestamps, tags and the user's share, favourite and like state.
 * Every field maps to the JSON key in its annotation, and each counter and flag is a boxed type,
 * so a key missing from the response reads back as null rather than 0 or false and must be checked
 * before unboxing. Blocks and answers are nested classes read the same way.
 */
package com.oblezo.data.api.responses;

import com.oblezo.data.api.responses.photobank.ResponseMediaQuality;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ResponseDuelItem {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("image")
    private ResponseMediaQuality image;

    @SerializedName("blocks")
    private List<Block> blocks;

    /**
     * Read from favorites_count: a count of favourites, not the user's own flag, which is
     * isFavorite.
     */
    @SerializedName("favorites_count")
    private Integer favorites;

    @SerializedName("likes_count")
    private Integer likesCount;

    /**
     * A boxed Long taken as sent; no unit conversion is done here.
     */
    @SerializedName("time_limit")
    private Long timeLimit;

    /**
     * The three timestamps stay as the server's strings; nothing here parses or checks them.
     */
    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("published_at")
    private String publishedAt;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("tags")
    private List<String> tags;

    /**
     * From is_share, which is a separate key from is_shareable, so isShared and isShareable can
     * differ.
     */
    @SerializedName("is_share")
    private Boolean isShared;

    @SerializedName("is_shareable")
    private Boolean isShareable;

    /**
     * The two referral counters come from referral_shares_count and referral_views_count.
     */
    @SerializedName("referral_shares_count")
    private Integer shareCount;

    @SerializedName("referral_views_count")
    private Integer shareViewCount;

    @SerializedName("is_favorite")
    private Boolean isFavorite;

    @SerializedName("is_liked")
    private Boolean isLiked;

    public List<Block> getBlocks() {
        return blocks;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public Integer getFavorites() {
        return favorites;
    }

    public String getId() {
        return id;
    }

    public ResponseMediaQuality getImage() {
        return image;
    }

    public Integer getLikesCount() {
        return likesCount;
    }

    public String getName() {
        return name;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public Integer getShareCount() {
        return shareCount;
    }

    public Integer getShareViewCount() {
        return shareViewCount;
    }

    public List<String> getTags() {
        return tags;
    }

    public Long getTimeLimit() {
        return timeLimit;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Boolean isFavorite() {
        return isFavorite;
    }

    public Boolean isLiked() {
        return isLiked;
    }

    public Boolean isShareable() {
        return isShareable;
    }

    public Boolean isShared() {
        return isShared;
    }

    /**
     * One question of the duel; its type is a free string, and answers stays null when the key is
     * absent.
     */
    public static class Block {

        @SerializedName("id")
        private String id;

        @SerializedName("type")
        private String type;

        @SerializedName("question")
        private String question;

        @SerializedName("answers")
        private List<Answer> answers;

        public List<Answer> getAnswers() {
            return answers;
        }

        public String getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * One possible answer; isCorrect is a boxed Boolean that stays null when is_correct is absent,
     * so unboxing it unchecked throws.
     */
    public static class Answer {

        @SerializedName("id")
        private String id;

        @SerializedName("text")
        private String text;

        @SerializedName("image")
        private ResponseMediaQuality image;

        @SerializedName("hint")
        private String hint;

        @SerializedName("is_correct")
        private Boolean isCorrect;

        public String getHint() {
            return hint;
        }

        public String getId() {
            return id;
        }

        public ResponseMediaQuality getImage() {
            return image;
        }

        public String getText() {
            return text;
        }

        public Boolean isCorrect() {
            return isCorrect;
        }
    }
}
