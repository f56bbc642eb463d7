/*
 * Bundles a card entity with its hashtag and media lists, and gives value-style toString, hashCode
 * and equals over all three fields.
 */
package app.card.data;

import app.hashtag.CardHashTagObject;
import app.mediaquality.MediaQuality2;

import java.util.List;

import xl.Intrinsics;

public final class CardDataObject {
    private final CardEntity cardObject;
    private List<CardHashTagObject> cardHashTags;
    private List<MediaQuality2> media;

    /**
     * All three arguments are stored by reference, so later changes to the passed lists show
     * through the getters.
     */
    public CardDataObject(CardEntity cardObject, List<CardHashTagObject> cardHashTags, List<MediaQuality2> media) {
        Intrinsics.g(cardObject, "cardObject");
        Intrinsics.g(cardHashTags, "cardHashTags");
        Intrinsics.g(media, "media");
        this.cardObject = cardObject;
        this.cardHashTags = cardHashTags;
        this.media = media;
    }

    public final CardEntity getCardObject() {
        return this.cardObject;
    }

    public final List<CardHashTagObject> getCardHashTags() {
        return this.cardHashTags;
    }

    public final List<MediaQuality2> getMedia() {
        return this.media;
    }

    @Override
    public String toString() {
        return "CardDataObject(cardObject=" + this.cardObject + ", cardHashTags=" + this.cardHashTags + ", media=" + this.media + ")";
    }

    @Override
    public int hashCode() {
        int cardHash = this.cardObject.hashCode();
        // Standard 31-multiplier combination; with field hashes 1, 2 and 3 the result is
        // (1*31+2)*31+3 = 1026.
        return (cardHash * 31 + this.cardHashTags.hashCode()) * 31 + this.media.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once; otherwise other must be a CardDataObject whose
        // three fields all compare equal through Intrinsics.areEqual.
        if (this != other) {
            if (other instanceof CardDataObject) {
                CardDataObject that = (CardDataObject) other;
                if (Intrinsics.areEqual(this.cardObject, that.cardObject) && Intrinsics.areEqual(this.cardHashTags, that.cardHashTags) && Intrinsics.areEqual(this.media, that.media)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
