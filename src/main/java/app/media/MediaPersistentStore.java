package app.media;

import com.oblezo.domain.entity.quality.MediaQuality;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.common.DataConverter;
import app.mediaquality.MediaQuality2;
import app.mediaquality.MediaQualityDao;

/** Keeps the media versions (images, videos, audio) of cached content in the `media_quality` table. */
public class MediaPersistentStore {

    private final MediaQualityDao dao;
    private final DataConverter<MediaQuality, MediaQuality2> converter;

    public MediaPersistentStore(MediaQualityDao dao, DataConverter<MediaQuality, MediaQuality2> converter) {
        this.dao = dao;
        this.converter = converter;
    }

    /** Replaces the stored media of the owners of these versions with these versions. */
    public void storeCardMedia(List<? extends MediaQuality> media) {
        if (media == null || media.isEmpty()) {
            return;
        }
        Set<String> owners = new LinkedHashSet<>();
        for (MediaQuality quality : media) {
            owners.add(quality.getId());
        }
        dao.deleteByIds(new ArrayList<>(owners));
        storeMediaQualities(media);
    }

    /** Inserts or replaces these versions. */
    public void storeMediaQualities(List<? extends MediaQuality> media) {
        if (media == null || media.isEmpty()) {
            return;
        }
        dao.insertAll(converter.encodeAll(new ArrayList<MediaQuality>(media)));
    }
}
