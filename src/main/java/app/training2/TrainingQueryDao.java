/*
 * Declares a paging source factory over trainings for given card ids and category, and a
 * positional item load.
 */
package app.training2;

import java.util.List;

import androidx.paging.DataSource;

public interface TrainingQueryDao {
	DataSource.Factory<java.lang.Integer, TrainingObjectWithPosition> createPagingSource(List<String> cardIds, String categoryGuid);

	List<TrainingObjectWithPosition> loadItems(String categoryGuid, int position);
}
