package app.training2;

import java.util.List;

import androidx.paging.DataSource;

public interface TrainingQueryDao {
	DataSource.Factory<java.lang.Integer, TrainingItem2> createPagingSource(List<String> cardIds, String categoryGuid);

	List<TrainingItem2> loadItems(String categoryGuid, int position);
}
