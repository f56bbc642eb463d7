/*
 * Declares tag operations over GarteViaEntity records: normalizing a tag list, removing one tag,
 * saving, and observing one or all tags.
 */
package app.duel;

import ik.b_2;
import ik.j_2;
import java.util.List;

public interface HashTagStore {
    List<String> normalizeTags(List<String> tags);

    b_2 removeTag(String tag);

    void saveTag(GarteViaEntity garteViaEntity);

    j_2<List<GarteViaEntity>> observeAllTags();

    j_2<GarteViaEntity> observeTag(String tag);
}
