/*
 * Immutable value describing an item's favorite status: the favorite flag and count, plus two
 * nullable Boolean flags. Equals and hashCode both cover all four fields, so two states built from
 * the same values compare equal and hash alike.
 */
package app.favorite2;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteState {

	private final boolean favorite;
	private final int favoriteCount;
	/**
	 * Null is a real value here, distinct from false; the Room source sets it when no favorite row
	 * joins the content row.
	 */
	private final Boolean cacheSync;
	private final Boolean addToCache;

	public FavoriteState(boolean favorite, int favoriteCount, Boolean cacheSync, Boolean addToCache) {
		this.favorite = favorite;
		this.favoriteCount = favoriteCount;
		this.cacheSync = cacheSync;
		this.addToCache = addToCache;
	}

	public final int getFavoriteCount() {
		return favoriteCount;
	}

	public final Boolean getAddToCache() {
		return addToCache;
	}

	public final Boolean getCacheSync() {
		return cacheSync;
	}

	public final boolean isFavorite() {
		return favorite;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof FavoriteState)) {
			return false;
		}
		final FavoriteState other = (FavoriteState)o;
		if (this.favorite != other.favorite) {
			return false;
		}
		if (this.favoriteCount != other.favoriteCount) {
			return false;
		}
		// areEqual compares nullable Booleans without throwing, so two null flags count as equal.
		if (!Intrinsics.areEqual(cacheSync, other.cacheSync)) {
			return false;
		}
		if (!Intrinsics.areEqual(addToCache, other.addToCache)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// For favorite true, count 2 and both flags null: 1, then 1*31+2=33, then 33*31+0=1023,
		// then 1023*31+0=31713.
		int result = (this.favorite ? 1 : 0);
		result = result * 31 + this.favoriteCount;
		result = result * 31 + (cacheSync == null ? 0 : cacheSync.hashCode());
		result = result * 31 + (addToCache == null ? 0 : addToCache.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// The labels here (FavoriteStateObject, isCacheSync, isAddToCache) differ from the class
		// and field names.
		return "FavoriteStateObject(isFavorite=" + this.favorite + ", favoriteCount=" + this.favoriteCount + ", isCacheSync=" + this.cacheSync + ", isAddToCache=" + this.addToCache + ')';
	}
}
