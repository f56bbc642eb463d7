package likes;

import ik.j_2;

import java.util.List;

/** Room DAO of the `likes` table: the likes and unlikes waiting to be sent. */
public interface LikeDao {

    void insert(Like like);

    void deleteByObjectGuids(List<String> objectGuids);

    j_2<List<Like>> getNotSentLikes();
}
