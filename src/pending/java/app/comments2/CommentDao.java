package app.comments2;

import java.util.List;

import rx.Completable;
import rx.Single;

public interface CommentDao {

    Completable insert(Comment comment);

    Single<List<Comment>> getAll();

    Completable deleteByResourceGuids(List<String> guids);
}
