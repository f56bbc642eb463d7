/*
 * Bundles one PlayerProfile with four lists (likes, favorites, media qualities and hashtag
 * objects) into a single value whose equality, hash code and text form are all built from those
 * five fields. The fields are assigned only in the constructor and nothing here changes them
 * afterwards. The lists are stored and handed back as given, not copied, so later changes to a
 * passed list show through the getters.
 */
package app.duel;

import app.favorite2.FavoriteObject;
import hashtag.storage.DuelHashtagObject;
import java.util.List;
import xl.Intrinsics;
import likes.Like;
import app.mediaquality.MediaQuality2;

public final class DuelData {
    private PlayerProfile duelObject;
    private List<? extends Like> likes;
    private List<? extends FavoriteObject> favorites;
    private List<MediaQuality2> mediaQualities;
    private List<DuelHashtagObject> hashTags;

    public DuelData(PlayerProfile duelObject, List<? extends Like> likes, List<? extends FavoriteObject> favorites, List<MediaQuality2> mediaQualities, List<DuelHashtagObject> hashTags) {
        Intrinsics.g(duelObject, "duelObject");
        Intrinsics.g(likes, "like");
        Intrinsics.g(favorites, "favorite");
        Intrinsics.g(mediaQualities, "mediaQuality");
        Intrinsics.g(hashTags, "hashTags");
        this.duelObject = duelObject;
        this.likes = likes;
        this.favorites = favorites;
        this.mediaQualities = mediaQualities;
        this.hashTags = hashTags;
    }

    public final PlayerProfile getDuelObject() {
        return this.duelObject;
    }

    public final List<FavoriteObject> getFavorites() {
        // Hands back the stored list itself. The unchecked cast only changes the static element
        // type; the elements stay whatever FavoriteObject subtype was passed in.
        return (List<FavoriteObject>) this.favorites;
    }

    public final List<DuelHashtagObject> getHashTags() {
        return this.hashTags;
    }

    public final List<Like> getLikes() {
        return (List<Like>) this.likes;
    }

    public final List<MediaQuality2> getMediaQualities() {
        return this.mediaQualities;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof DuelData)) {
            return false;
        }

        DuelData that = (DuelData) other;
        // Fields are compared in declaration order, and the first mismatch returns false, so two
        // instances are equal only when all five pairs match.
        if (!Intrinsics.areEqual(this.duelObject, that.duelObject)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.likes, that.likes)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.favorites, that.favorites)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.mediaQualities, that.mediaQualities)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.hashTags, that.hashTags)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination over the five fields in declaration order, wrapping
        // on int overflow. With every field hash equal to 1 the result is 31^4+31^3+31^2+31+1 =
        // 954305. PlayerProfile does not override hashCode, so the profile contributes its
        // identity hash.
        return (((this.duelObject.hashCode() * 31 + this.likes.hashCode()) * 31 + this.favorites.hashCode()) * 31 + this.mediaQualities.hashCode()) * 31 + this.hashTags.hashCode();
    }

    @Override
    public String toString() {
        return "DuelDataObject(duelObject=" + this.duelObject + ", like=" + this.likes + ", favorite=" + this.favorites + ", mediaQuality=" + this.mediaQualities + ", hashTags=" + this.hashTags + ")";
    }
}
