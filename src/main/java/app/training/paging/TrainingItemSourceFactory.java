/*
 * Ties InvalidatableSourceFactory to integer positions and TrainingItem entries, adding nothing to
 * the wrapped factory's behavior.
 */
package app.training.paging;

import androidx.paging.DataSource;

import com.oblezo.domain.entity.training.TrainingItem;

public final class TrainingItemSourceFactory extends
        InvalidatableSourceFactory<Integer, TrainingItem> {

    public TrainingItemSourceFactory(
            final DataSource.Factory<Integer, TrainingItem> factory
    ) {
        super(factory);
    }
}
