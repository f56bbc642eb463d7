/*
 * Declares two ways of getting training cards for a guid and type.
 */
package app.card.data;

import ik.t_2;

import java.util.List;

public interface CardRepository {
    t_2<List<TrainingCard>> observeCards(String guid, String type);

    ik.f_2<List<TrainingCard>> streamCards(String guid, String type);
}
