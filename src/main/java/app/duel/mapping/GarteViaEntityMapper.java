/*
 * Stores a GarteVia game result as a GarteViaEntity, keeping the question list as Gson JSON text.
 * On decode it parses that text back into GarteVia.Question objects.
 */
package app.duel.mapping;

import com.oblezo.domain.entity.GarteVia;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import bi.a_2;
import app.common.DataConverter;
import app.duel.GarteViaEntity;

public class GarteViaEntityMapper extends DataConverter<GarteVia, GarteViaEntity> {

    private final Gson gson;

    public GarteViaEntityMapper(Gson gson) {
        this.gson = gson;
    }

    @Override
    public GarteViaEntity encode(GarteVia data) {
        // The final argument is always false on encode, and decode does not read it back.
        return new GarteViaEntity(
                data.getGameGuid(),
                data.getGameStart(),
                data.getGameEnd(),
                gson.toJson(data.getQuestions()),
                false);
    }

    @Override
    public GarteVia decode(GarteViaEntity data) {
        a_2<ArrayList<GarteVia.Question>> questionsTypeToken = new a_2<ArrayList<GarteVia.Question>>() {
        };
        // The text must be a JSON array of questions; Gson returns null for null text, and that
        // null is passed on as the question list.
        List<GarteVia.Question> questions = gson.fromJson(data.getQuestions(), questionsTypeToken.e());

        return new GarteVia(
                data.getGameGuid(),
                data.getGameStart(),
                data.getGameEnd(),
                questions
        );
    }
}
