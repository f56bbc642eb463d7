/*
 * Builds the RequestGarteVia sent to the server from a finished GarteVia game. Each question's
 * answer time and the game's start and end times are converted from milliseconds to whole seconds.
 * Question order is kept, and decode always throws.
 */
package app.duel.mapping;

import com.oblezo.data.api.requests.RequestGarteVia;
import com.oblezo.domain.entity.GarteVia;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import app.common.DataConverter;
import ml.l_2;

public final class GarteViaRequestMapper extends DataConverter<GarteVia, RequestGarteVia> {


    @Override
    public RequestGarteVia encode(GarteVia garteVia) {
        // questions must be non-null, and each element is cast to GarteVia.Question.
        Iterable questions = garteVia.getQuestions();

        ArrayList mappedQuestions = new ArrayList(l_2.l(questions, 10));

        Iterator questionsIterator = questions.iterator();

        while (questionsIterator.hasNext()) {

            GarteVia.Question question = (GarteVia.Question) questionsIterator.next();
            // Question and answer ids are passed on as they are, null included; nothing here
            // checks them.
            String nullableQuestionId = question.getQuestionId();

            String questionId = nullableQuestionId;

            String nullableAnswerId = question.getAnswerId();

            String answerId = nullableAnswerId;
            // Millisecond timestamps are truncated to seconds: 1999 becomes 1, and 2000 becomes 2.
            long answerSeconds = TimeUnit.MILLISECONDS.toSeconds(question.getAnswerTimestamp());
            RequestGarteVia.Answer answer = new RequestGarteVia.Answer(answerId, answerSeconds);
            RequestGarteVia.Question mappedQuestion = new RequestGarteVia.Question(questionId, answer);

            mappedQuestions.add(mappedQuestion);
        }

        String nullableGameGuid = garteVia.getGameGuid();

        String gameGuid = nullableGameGuid;

        // Start and end are truncated the same way, so a start at 1000 ms and an end at 2500 ms
        // become 1 and 2.
        long gameStart = TimeUnit.MILLISECONDS.toSeconds(garteVia.getGameStart());
        long gameEnd = TimeUnit.MILLISECONDS.toSeconds(garteVia.getGameEnd());

        RequestGarteVia result = new RequestGarteVia(gameGuid, gameStart, gameEnd, mappedQuestions);

        return result;
    }


    /**
     * A request cannot be turned back into a game; any call throws RuntimeException.
     */
    @Override
    public GarteVia decode(RequestGarteVia requestGarteVia) {
        throw new RuntimeException("Not implemented!");
    }

}
