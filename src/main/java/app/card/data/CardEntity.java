/*
 * Immutable row of the card table, holding ten values set in the constructor and exposed through
 * getters that the DAO reads when binding inserts. Equality and hashing use only guid, type,
 * label, imageUrl, description and specialCsv. timestamp, favoriteCnt, likesCnt and attemptCount
 * affect neither, so two rows that differ only in those fields compare equal and share a hash.
 */
package app.card.data;

public class CardEntity {

    private final String guid;
    private final int type;
    private final String label;
    private final String imageUrl;
    private final String description;
    /**
     * Boxed so that a missing timestamp can be stored as NULL.
     */
    private final Long timestamp;
    @Deprecated
    private final int favoriteCnt;
    @Deprecated
    private final int likesCnt;

    private final String specialCsv;

    /**
     * Boxed for the same reason; a null count is written as NULL rather than 0.
     */
    private final Integer attemptCount;

    public CardEntity(
            String guid,
            int type,
            String label,
            String imageUrl,
            String description,
            Long timestamp,
            int favoriteCnt,
            int likesCnt,
            String specialCsv,
            Integer attemptCount
    ) {
        this.guid = guid;
        this.type = type;
        this.label = label;
        this.imageUrl = imageUrl;
        this.description = description;
        this.timestamp = timestamp;
        this.favoriteCnt = favoriteCnt;
        this.likesCnt = likesCnt;
        this.specialCsv = specialCsv;
        this.attemptCount = attemptCount;
    }

    public Integer getAttemptCount() {
        return attemptCount;
    }

    public String getDescription() {
        return description;
    }

    @Deprecated
    public int getFavoriteCnt() {
        return favoriteCnt;
    }

    public String getGuid() {
        return guid;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires o's runtime class to be exactly CardEntity, so a subclass instance compares
        // unequal to everything except itself.
        if (o == null || CardEntity.class != o.getClass()) {
            return false;
        }

        CardEntity cardObject = (CardEntity) o;

        if (getType() != cardObject.getType()) {
            return false;
        }
        // guid is compared first among the object fields, and unlike the others it is compared
        // without a null branch.
        if (!getGuid().equals(cardObject.getGuid())) {
            return false;
        }
        // Null-aware comparison: two nulls match, while null against a value does not.
        if (getLabel() != null ? !getLabel().equals(cardObject.getLabel()) : cardObject.getLabel() != null) {
            return false;
        }
        if (getImageUrl() != null ? !getImageUrl().equals(cardObject.getImageUrl()) : cardObject.getImageUrl() != null) {
            return false;
        }
        if (getDescription() != null ? !getDescription().equals(cardObject.getDescription()) : cardObject.getDescription() != null) {
            return false;
        }
        // specialCsv is the last field checked, and its result decides equality once all earlier
        // fields have matched.
        return getSpecialCsv() != null ? getSpecialCsv().equals(cardObject.getSpecialCsv()) : cardObject.getSpecialCsv() == null;
    }


    public String getLabel() {
        return label;
    }

    @Deprecated
    public int getLikesCnt() {
        return likesCnt;
    }

    public String getSpecialCsv() {
        return specialCsv;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal entities get equal hashes;
        // null optional fields contribute 0.
        int result = getGuid().hashCode();
        result = 31 * result + getType();
        result = 31 * result + (getLabel() != null ? getLabel().hashCode() : 0);
        result = 31 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
        result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
        result = 31 * result + (getSpecialCsv() != null ? getSpecialCsv().hashCode() : 0);
        return result;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public int getType() {
        return type;
    }
}
