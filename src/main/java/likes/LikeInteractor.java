package likes;

import com.oblezo.domain.entity.CheckCount;
import com.oblezo.domain.entity.basic.ILikable;
import com.oblezo.domain.entity.like.LikedItem;

import java.util.List;

import app.like.data.LikeRepository;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Likes of posts and duels: a tap is kept locally at once (the counters change on screen) and sent to the
 * server right after, or by the background sync when the device is offline.
 */
public class LikeInteractor {

    private final LikeRepository repository;

    public LikeInteractor(LikeRepository repository) {
        this.repository = repository;
    }

    /** Whether {@code item} is liked and how many likes it has, as kept locally. */
    public ik.f_2<CheckCount> observeLike(ILikable item) {
        return repository.checkLike(item);
    }

    public ik.f_2<CheckCount> getLikeCount(ILikable item) {
        return observeLike(item);
    }

    public void like(ILikable item) {
        toggleLike(item);
    }

    /** Likes {@code item}, or takes the like back when it is liked already. */
    public void toggleLike(ILikable item) {
        if (item == null || !item.isLikable()) {
            return;
        }
        LikedItem likedItem = new LikedItem(item.getParentId(), null, item.getChildId(), item.getLikableType(),
                !item.isLiked(), false, System.currentTimeMillis());
        repository.saveLike(likedItem)
                .andThen(syncLikes())
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, error -> Timber.e(error, "like not sent yet"));
    }

    /** Sends the likes not sent yet and applies the counters the server answers. */
    public ik.b_2 syncLikes() {
        return ik.b_2.of(repository.getNotSentLikes()
                .flatMapCompletable(items -> items.isEmpty()
                        ? Completable.complete()
                        : repository.buildCounterUpdaters(items)
                                .flatMapCompletable(updaters -> repository.persistLikes(updaters, (List<LikedItem>) items))));
    }
}
