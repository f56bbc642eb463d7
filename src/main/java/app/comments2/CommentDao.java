/*
 * Declares reactive insert, read-all and delete-by-resource-guid operations on stored Comment
 * records.
 */
package app.comments2;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface CommentDao {

    Completable insert(Comment comment);

    Single<List<Comment>> getAll();

    Completable deleteByResourceGuids(List<String> guids);
}
