/*
 * Holds one training entity together with its favorites, media and hashtag lists, in the shape
 * getCategoryPage builds. The constructor rejects null arguments. Equality, hashing and the text
 * form all cover the same four fields.
 */
package app.training2;

import app.favorite2.FavoriteObject;
import app.hashtag.TrainingHashTagObject;
import app.mediaquality.MediaQuality2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TrainingDataObject {
	private final TrainingEntity trainingObject;

	/**
	 * The wildcard type lets the caller pass a list typed to a subtype of FavoriteObject.
	 */
	private List<? extends FavoriteObject> favorites;

	private List<MediaQuality2> media;

	private List<TrainingHashTagObject> trainingHashTags;

	public TrainingDataObject(TrainingEntity trainingObject, List<? extends FavoriteObject> favorite,
														List<MediaQuality2> media, List<TrainingHashTagObject> trainingHashTags) {
		// Each check throws if its argument is null, so all four fields are non-null after
		// construction, which hashCode relies on.
		Intrinsics.checkNotNullParameter(trainingObject, "trainingObject");
		Intrinsics.checkNotNullParameter(favorite, "favorite");
		Intrinsics.checkNotNullParameter(media, "media");
		Intrinsics.checkNotNullParameter(trainingHashTags, "trainingHashTags");
		this.trainingObject = trainingObject;
		this.favorites = favorite;
		this.media = media;
		this.trainingHashTags = trainingHashTags;
	}

	/**
	 * The cast is unchecked and returns the stored list object itself, not a copy.
	 */
	@SuppressWarnings("unchecked")
	public final List<FavoriteObject> getFavorites() {
		return (List<FavoriteObject>)this.favorites;
	}

	public final List<MediaQuality2> getMedia() {
		return this.media;
	}

	public final List<TrainingHashTagObject> getTrainingHashTags() {
		return this.trainingHashTags;
	}

	public final TrainingEntity getTrainingObject() {
		return this.trainingObject;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (!(o instanceof TrainingDataObject)) {
			return false;
		} else {
			TrainingDataObject other = (TrainingDataObject)o;
			// Fields are compared in a fixed order, and the first mismatch returns false. Lists
			// compare element by element through their own equals.
			if (!Intrinsics.areEqual(this.trainingObject, other.trainingObject)) {
				return false;
			} else if (!Intrinsics.areEqual(this.favorites, other.favorites)) {
				return false;
			} else if (!Intrinsics.areEqual(this.media, other.media)) {
				return false;
			} else {
				return Intrinsics.areEqual(this.trainingHashTags, other.trainingHashTags);
			}
		}
	}

	@Override
	public int hashCode() {
		// Combines the same four fields with a factor of 31, so objects that compare equal also
		// hash equally.
		return ((this.trainingObject.hashCode() * 31 + this.favorites.hashCode()) * 31 + this.media.hashCode()) * 31 + this.trainingHashTags.hashCode();
	}

	@Override
	public String toString() {
		return "TrainingDataObject(trainingObject=" + this.trainingObject + ", favorite=" + this.favorites + ", media=" + this.media + ", trainingHashTags=" + this.trainingHashTags + ')';
	}
}
