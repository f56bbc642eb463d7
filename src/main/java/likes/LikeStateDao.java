package likes;

import ik.f_2;

/** Room DAO reading the like state of a duel or a feed post joined with its pending like. */
public interface LikeStateDao {

    f_2<LikeState> getDuelFavorWithLikeState(String guid);

    f_2<LikeState> getFeedFavorWithLikeState(String guid);
}
