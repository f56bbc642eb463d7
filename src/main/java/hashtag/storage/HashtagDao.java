/*
 * Declares batch inserts of hashtag rows for basic cards, duels and training items, one method per
 * row type.
 */
package hashtag.storage;

import app.hashtag.CardHashTagObject;
import app.hashtag.TrainingHashTagObject;

import java.util.List;

public interface HashtagDao {
    void insertBasicHashtags(List<CardHashTagObject> list);

    void insertDuelHashtags(List<DuelHashtagObject> list);

    void insertTrainingHashtags(List<TrainingHashTagObject> list);
}
