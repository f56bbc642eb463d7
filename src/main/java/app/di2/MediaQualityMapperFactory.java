package app.di2;

import com.oblezo.data.api.responses.photobank.ResponseMediaQuality;
import com.oblezo.domain.entity.quality.MediaQuality;

import java.util.List;

import app.common.MediaFactory;
import dagger.internal.Factory;

/**
 * Supplies the converter that turns one ResponseMediaQuality into a List of MediaQuality;
 * responseCardMapper takes this same type.
 */
public final class MediaQualityMapperFactory implements Factory<MediaFactory<ResponseMediaQuality, List<MediaQuality>>> {
    private final MapperModule module;

    public MediaQualityMapperFactory(MapperModule module) {
        this.module = module;
    }

    public static MediaQualityMapperFactory create(MapperModule module) {
        return new MediaQualityMapperFactory(module);
    }

    public static MediaFactory<ResponseMediaQuality, List<MediaQuality>> provideMediaQualityMapper(MapperModule module) {
        return hk.g_2.d(module.mediaQualityMapper());
    }

    /**
     * Each get() yields a new MediaQualityConverter, because mediaQualityMapper constructs one per
     * call.
     */
    @Override
    public MediaFactory<ResponseMediaQuality, List<MediaQuality>> get() {
        return provideMediaQualityMapper(module);
    }
}
