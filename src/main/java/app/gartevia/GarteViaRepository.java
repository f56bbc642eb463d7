/*
 * Contract for keeping GarteVia results: query stored guids and results, save a result, and post a
 * result and mark it as sent, the last two as Completable operations.
 */
package app.gartevia;

import com.oblezo.domain.entity.GarteVia;

import io.reactivex.Completable;
import ik.j_2;

import java.util.List;

public interface GarteViaRepository {
    List<String> findGuidsByGuid(List<String> guids);

    j_2<List<GarteVia>> getUnsentResults();

    Completable markSent(GarteVia garteVia);

    Completable postResult(GarteVia garteVia);


    j_2<GarteVia> getResultByGameId(String gameId);

    void saveResult(GarteVia garteVia);

}
