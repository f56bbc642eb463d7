/*
 * Ties InvalidatableSourceFactory to integer positions and MelmeVio items; all behavior comes from
 * the wrapped factory and base class.
 */
package app.training.paging;

import androidx.paging.DataSource;

import com.oblezo.domain.entity.training.MelmeVio;

public final class MelmeVioSourceFactory extends
        InvalidatableSourceFactory<Integer, MelmeVio> {

    public MelmeVioSourceFactory(
            final DataSource.Factory<Integer, MelmeVio> factory
    ) {
        super(factory);
    }
}
