/*
 * Contract that exposes the favorite state of a feed, duel or training item, looked up by guid, as
 * a Flowable.
 */
package app.favorite2;

import io.reactivex.Flowable;

public interface FavoriteStateSource {

	Flowable<FavoriteState> getFeedFavoriteState(String guid);

	Flowable<FavoriteState> getDuelFavoriteState(String guid);

	Flowable<FavoriteState> getTrainingFavoriteState(String guid);
}
