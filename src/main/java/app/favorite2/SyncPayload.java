/*
 * Groups one FavoriteObject with the feed, training and duel data lists that go with it; it is the
 * item type of the favorite store's sync paging factory.
 */
package app.favorite2;

import app.duel.DuelData;
import app.feed3.FeedWithRelations;
import app.training2.TrainingDataObject;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SyncPayload {

	private final FavoriteObject favorite;

	private List<? extends FeedWithRelations> feed;

	private List<TrainingDataObject> training;

	private List<DuelData> duel;

	public SyncPayload(FavoriteObject favoriteObject,
                       List<? extends FeedWithRelations> feedObject,
                       List<TrainingDataObject> trainingObject,
                       List<DuelData> duelObject) {
        // Each null argument throws here, before any field is assigned.
        Intrinsics.checkNotNullParameter(favoriteObject, "favoriteObject");
        Intrinsics.checkNotNullParameter(feedObject, "feedObject");
        Intrinsics.checkNotNullParameter(trainingObject, "trainingObject");
        Intrinsics.checkNotNullParameter(duelObject, "duelObject");
        this.favorite = favoriteObject;
        this.feed = feedObject;
        this.training = trainingObject;
        this.duel = duelObject;
    }

	public final List<DuelData> getDuel() {
		return duel;
	}

	public final FavoriteObject getFavorite() {
		return favorite;
	}

	public final List<FeedWithRelations> getFeed() {
		// Unchecked cast of the wildcard list; each element read from it is a FeedWithRelations,
		// whatever subtype the list was built with.
		return (List<FeedWithRelations>) feed;
	}

	public final List<TrainingDataObject> getTraining() {
		return training;
	}
}
