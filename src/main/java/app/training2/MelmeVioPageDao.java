/*
 * Declares one lookup that returns a TrainingDataObject for a category id.
 */
package app.training2;

public interface MelmeVioPageDao {
    TrainingDataObject getCategoryPage(String categoryId);
}
