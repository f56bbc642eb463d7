package app.mediaquality;

import java.util.List;

public interface MediaQualityDao {

    void insertAll(List<MediaQuality2> items);

    /**
     * A null id binds NULL, which an IN list never matches.
     */
    void deleteByIds(List<String> ids);

    // Deletes only rows whose owner_type is 'DUEL'.
    void deleteAll();
}
