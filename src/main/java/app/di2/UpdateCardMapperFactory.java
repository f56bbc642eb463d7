/*
 * Supplies the converter from ResponseUpdatedEntityItem to UpdateCard that
 * MapperModule.updateCardMapper creates; it has no other dependencies.
 */
package app.di2;

import com.oblezo.data.api.responses.ResponseUpdatedEntityItem;
import com.oblezo.domain.entity.UpdateCard;

import app.common.DataConverter;
import dagger.internal.Factory;

public final class UpdateCardMapperFactory implements Factory<DataConverter<ResponseUpdatedEntityItem, UpdateCard>> {
    private final MapperModule module;

    public UpdateCardMapperFactory(MapperModule module) {
        this.module = module;
    }

    public static UpdateCardMapperFactory create(MapperModule module) {
        return new UpdateCardMapperFactory(module);
    }

    /**
     * The module constructs a new UpdateCardMapper on every call; it passes through hk.g_2.d
     * before being returned, and nothing here caches it.
     */
    public static DataConverter<ResponseUpdatedEntityItem, UpdateCard> provideUpdateCardMapper(MapperModule module) {
        return hk.g_2.d(module.updateCardMapper());
    }

    @Override
    public DataConverter<ResponseUpdatedEntityItem, UpdateCard> get() {
        return provideUpdateCardMapper(module);
    }
}
