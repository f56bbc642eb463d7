/*
 * Declares the like operations: storing likes together with counter updates, reading unsent likes,
 * checking like state, building counter updates from likes and saving a single like.
 */
package app.like.data;

import com.oblezo.domain.entity.CheckCount;
import com.oblezo.domain.entity.CounterUpdater;
import com.oblezo.domain.entity.basic.ILikable;
import com.oblezo.domain.entity.like.LikedItem;

import io.reactivex.Completable;
import io.reactivex.Single;
import ik.f_2;
import ik.j_2;

import java.util.List;

public interface LikeRepository {

    Completable persistLikes(List<? extends CounterUpdater> counterUpdaters, List<? extends LikedItem> likedItems);

    j_2<List<LikedItem>> getNotSentLikes();

    f_2<CheckCount> checkLike(ILikable likableItem);

    Single<List<CounterUpdater>> buildCounterUpdaters(List<? extends LikedItem> items);

    Completable saveLike(LikedItem likedItem);
}
