/*
 * Holds one row of the training table as immutable values: sixteen final fields set once by the
 * constructor and read through getters, with no setters. The DAO builds it from the columns guid
 * through rating_count, turning the stored integers into the three boolean flags.
 */
package app.training2;

public class TrainingEntity {

    private final String guid;

    private final String label;

    private final String text;

    private final String image;

    private final long approxTime;

    private final int favoriteCnt;

    private final boolean isFavorite;

    private final String cardsCSV;

    private final String categoryGuid;

    private final int likesCnt;

    private final boolean isShared;

    private final int shareCount;

    private final int shareViewCount;

    private final boolean isShareable;

    private final float rating;

    private final int ratingCount;

    /**
     * The parameter order differs from the field order: likesCnt comes before cardsCSV and
     * categoryGuid here. Any caller passing values positionally must follow this signature.
     * Swapping the two int-typed arguments would still compile but store the wrong numbers.
     */
    public TrainingEntity(String guid, String label, String text, String image, long approxTime, int favoriteCnt, boolean isFavorite, int likesCnt, String cardsCSV, String categoryGuid, boolean isShared, int shareCount, int shareViewCount, boolean isShareable, float rating, int ratingCount) {
        this.guid = guid;
        this.label = label;
        this.text = text;
        this.image = image;
        this.approxTime = approxTime;
        this.favoriteCnt = favoriteCnt;
        this.isFavorite = isFavorite;
        this.cardsCSV = cardsCSV;
        this.categoryGuid = categoryGuid;
        this.likesCnt = likesCnt;
        this.isShared = isShared;
        this.shareCount = shareCount;
        this.shareViewCount = shareViewCount;
        this.isShareable = isShareable;
        this.rating = rating;
        this.ratingCount = ratingCount;
    }

    /**
     * approxTime is kept as a long as read from the approxTime column.
     */
    public long getApproxTime() {
        return approxTime;
    }

    public String getCardsCSV() {
        return cardsCSV;
    }

    public String getCategoryGuid() {
        return categoryGuid;
    }

    public int getFavoriteCnt() {
        return favoriteCnt;
    }

    public String getGuid() {
        return guid;
    }

    public String getImage() {
        return image;
    }

    public String getLabel() {
        return label;
    }

    public int getLikesCnt() {
        return likesCnt;
    }

    public float getRating() {
        return rating;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public int getShareViewCount() {
        return shareViewCount;
    }

    public String getText() {
        return text;
    }

    /**
     * This flag is the is_favorite column, already reduced to true for any non-zero value.
     */
    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isShareable() {
        return isShareable;
    }

    public boolean isShared() {
        return isShared;
    }
}
