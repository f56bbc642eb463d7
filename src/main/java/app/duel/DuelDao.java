package app.duel;

import ik.f_2;
import ik.j_2;

import java.util.List;

/** Room DAO of the `duel` table; a duel is read with its likes, favorites, media qualities and hashtags ({@link DuelData}). */
public interface DuelDao {

    void insertAll(List<PlayerProfile> duels);

    void deleteAll();

    void markNotShareable(String guid);

    void incrementShareCount(String guid);

    j_2<DuelData> getDuelDataObjectMaybe(String guid);

    y0.d_2.b_2<Integer, DuelData> duelDatasource();

    j_2<List<String>> getExistedDuelsId(List<String> guids);

    f_2<PlayerProfile> observeByGuid(String guid);

    void updateLikesCount(String guid, int likesCount, boolean isLike);

    void updateProgress(String guid, int favoritesCount, boolean isFavorite);
}
