package duelhashtag;

import java.util.List;

import hashtag.storage.DuelHashtagObject;

/** The `duel_hashtag` table: the hashtags of each duel, in order. */
public interface DuelHashtagDao {

    /** Inserts or replaces the rows. */
    void insertDuelHashtags(List<DuelHashtagObject> list);
}
