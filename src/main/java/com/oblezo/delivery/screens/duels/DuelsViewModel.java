/*
 * Runs one duel game as a chain of states attached to a FenleVan machine, handing each DuelState
 * to stateSubject so it can be observed through getStateStream. A game starts either from a card
 * or from an existing game item. From a card, it first looks up an opponent and later fetches the
 * game for that opponent. From a game item, it starts directly at the opponent-found state. After
 * startReady, the ready state leads into the questions. Each answerQuestion records an answer and
 * then moves to the next question or to the result. Progress goes through
 * repository.submitDuelAnswers on every transition, marked non-final until the result state or p
 * sends it as final.
 */
package com.oblezo.delivery.screens.duels;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblezo.delivery.common.android.SkillcupViewModel;
import com.oblezo.domain.entity.DuelGameItem;
import com.oblezo.domain.entity.DuelOpponent;
import com.oblezo.domain.entity.cards.DuelCard;

import errors.ErrorType;

import ik.n_2;

import il.a_2;
import il.b_2;

import app.engagement.DuelGameRepository;

import app.fenlevan.FenleVan;

import mk.c_2;

import yf.l_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("WeakerAccess")
public class DuelsViewModel extends SkillcupViewModel {
    /**
     * Outcome set by computeResult. COMPLETED is used whenever no comparison with the opponent is
     * possible.
     */
    public enum GarteVia2 {WON, LOSE, DRAW, COMPLETED}

    public enum DuelState {OPPONENT_LOOKUP, OPPONENT_FOUND,
                            LOOKUP_FAILED, DUEL_IS_READY,
                            DUEL_QUESTION, DUEL_RESULT}

    private DuelGameRepository repository;

    /**
     * Null until one of the two start methods runs.
     */
    private DuelCard duelCard = null;

    private final a_2<DuelState> stateSubject = a_2.g1();
    private final b_2<Integer> messageSubject = b_2.g1();

    /**
     * Chosen answers in the order they were given. questionIndex always equals the size of this
     * list, because only answerQuestion changes either of them, and it changes both together.
     */
    private final List<DuelCard.DuelAnswer> answers = new ArrayList<>();
    /**
     * Holds one System.currentTimeMillis value for each time stateQuestion is replaced.
     */
    private final List<Long> answerTimes = new ArrayList<>();

    /**
     * Kept out of addDisposable so that stateResult and p can dispose it on its own. It is set
     * when stateIsReady is replaced.
     */
    @Nullable private c_2 timerSubscription;
    private final FenleVan stateMachine = new FenleVan();
    @Nullable private Integer correctCount;
    @Nullable private Integer opponentScore;
    @Nullable private DuelGameItem currentGame;
    @Nullable private DuelOpponent opponent;
    @Nullable private GarteVia2 result;

    /**
     * Set when the game loads and set again when stateIsReady is replaced, so it finally marks the
     * start of the first question. While it is null, p submits nothing.
     */
    private Long startTime;
    private Long lastActionTime;
    private int questionIndex;

    /**
     * Becomes true only when the final submission from stateResult completes, which stops p from
     * sending it again.
     */
    private boolean resultSent;
    /**
     * Set only by startWithCard. It tells stateIsReady to fetch the game for the found opponent
     * before reporting that it is ready.
     */
    private boolean opponentLookupNeeded;
    /**
     * Set only by startFromGameItem. It makes canPlay defer to the game item.
     */
    private boolean fromGameItem;

    public DuelsViewModel(DuelGameRepository repository) {
        this.repository = repository;
    }

    /**
     * ЭТО НАЧАЛО ИГРА МАШИНЫ из конкретной карты
     */
    void startWithCard(DuelCard duelCard) {
        l_2.p(!stateMachine.hasChild());
        this.duelCard = shuffledCopy(duelCard);
        this.opponentLookupNeeded = true;
        // From here the states run: lookup, then found, then ready after startReady, then
        // questions, then the result.
        stateMachine.attach(stateOpponentLookup);
    }

    /**
     * ЭТО НАЧАЛО ИГРА МАШИНЫ из игры
     */
    void startFromGameItem(DuelGameItem duelGameItem) {
        l_2.p(!stateMachine.hasChild());
        this.duelCard = shuffledCopy(duelGameItem.getDuelCard());
        this.currentGame = duelGameItem;
        this.fromGameItem = true;
        // Skips the lookup, so opponent stays null. The opponent getters read currentGame, which
        // is set here.
        stateMachine.attach(stateOpponentFound);
    }

    /**
     * Returns null for a null card and otherwise returns a clone. The loop shuffles, with a new
     * Random, the answer lists reached through sourceCard.getItems().
     */
    private DuelCard shuffledCopy(DuelCard sourceCard){
        if (sourceCard == null) return null;

        DuelCard card = (DuelCard) sourceCard.clone();
        for (DuelCard.DuelQuestion cardQuestion : sourceCard.getItems()) {
            Collections.shuffle(cardQuestion.getAnswers(), new Random());
        }
        return card;
    }

    /**
     * ЭТО ИГРА МАШИНЫ из конкретной карты, которая начинается с этого стэйта
     */
    private final FenleVan.Attachment stateOpponentLookup = new FenleVan.Attachment() {

        @Override
        public void onAttach(@androidx.annotation.Nullable Object payload) {
            super.onAttach(payload);
            timber.log.Timber.d(this.toString());
            stateSubject.d(DuelState.OPPONENT_LOOKUP);
            // The lookup is keyed by the card's guid. On success, setOpponent stores the result
            // and attaches stateOpponentFound.
            addDisposable(repository.fetchOpponent(duelCard.getGuid())
                        .G(hl.a_2.c())
                        .x(lk.a_2.a())
                        .E(this::setOpponent,
                                 this::handleLookupError));
        }

        private void setOpponent(DuelOpponent duelOpponent) {
            opponent = duelOpponent;
            stateMachine.attach(stateOpponentFound);
        }

        private void handleLookupError(Throwable e) {
            e.printStackTrace();
            // An error that is an ErrorType leaves the machine in the lookup state with no further
            // state change. Any other error leads to LOOKUP_FAILED.
            if (!(e instanceof ErrorType)){
                stateMachine.attach(stateLookupFailed);
            }
        }

        @NonNull
        @Override
        public String toString() {
            return "stateOpponentLookup";
        }
    };

    /**
     * The machine waits here until startReady is called. This state only hands OPPONENT_FOUND to
     * stateSubject.
     */
    private final FenleVan.Attachment stateOpponentFound = new FenleVan.Attachment() {
        @Override
        public void onAttach(@androidx.annotation.Nullable Object payload) {
            super.onAttach(payload);
            stateSubject.d(DuelState.OPPONENT_FOUND);
        }

        @NonNull
        @Override
        public String toString() {
            return "stateOpponentFound";
        }
    };

    private final FenleVan.Attachment stateLookupFailed = new FenleVan.Attachment() {
        @Override
        public void onAttach(@androidx.annotation.Nullable Object payload) {
            super.onAttach(payload);
            stateSubject.d(DuelState.LOOKUP_FAILED);
        }

        @NonNull
        @Override
        public String toString() {
            return "stateLookupFailed";
        }
    };

    void startReady(){
        // Only valid from stateOpponentFound. From any other state it throws, and the message
        // carries that state's toString, for example "stateQuestion".
        if (!stateMachine.getChild().equals(stateOpponentFound)) {
            throw new IllegalStateException("DuelViewModel is in wrong state! " + stateMachine.getChild().toString());
        }
        stateMachine.attach(this.stateIsReady);
    }

    private final FenleVan.Attachment stateIsReady = new FenleVan.Attachment() {
        @Override
        public void onAttach(@androidx.annotation.Nullable Object payload) {
            super.onAttach(payload);
            // если соперник искался по карте, сначала загружаем игру для дуэли

            if (opponentLookupNeeded) {
                l_2.k(opponent);
                // The opponent id comes from the lookup result stored by setOpponent.
                addDisposable(repository.fetchGameForCard(duelCard, opponent.getId())
                                        .G(hl.a_2.c())
                                        .x(lk.a_2.a())
                                        .E(this::onDuelCardLoaded,
                                                 this::onLoadFailed));
            } else {
                // For a game item, currentGame already exists, so ready is reported at once. Each
                // value then delivered to onPollTick attaches stateQuestion.
                stateSubject.d(DuelState.DUEL_IS_READY);
                addDisposable(n_2.X0(1, TimeUnit.SECONDS)
                        .M0(hl.a_2.c())
                        .H0(this::onPollTick));
            }
        }

        private void onDuelCardLoaded(DuelGameItem duelGameItem) {
            currentGame = duelGameItem;

            // Gives the first, still empty, submission a start time. Both timestamps are
            // overwritten when this state is replaced.
            startTime = lastActionTime = System.currentTimeMillis();
            // Sends the empty answer list as non-final progress. Failures are only printed and
            // don't change the state.
            addDisposable(repository.submitDuelAnswers(currentGame, duelCard, answers, startTime, lastActionTime, answerTimes, false)
                    .D(hl.a_2.c())
                    .B(this::noop, Throwable::printStackTrace));

            // DUEL_IS_READY comes only after currentGame is loaded. Each value delivered to
            // onReadyTick then attaches stateQuestion.
            stateSubject.d(DuelState.DUEL_IS_READY);
            addDisposable(n_2.X0(1, TimeUnit.SECONDS)
                    .M0(hl.a_2.c())
                    .H0(this::onReadyTick));
        }

        private void onLoadFailed(Throwable throwable) {
            timber.log.Timber.d("stateIsReady");
            throwable.printStackTrace();
            // Follows the same rule as the lookup: an ErrorType leaves the state unchanged, and
            // anything else moves to LOOKUP_FAILED.
            if ( !(throwable instanceof ErrorType)){
                stateMachine.attach(stateLookupFailed);
            }
        }

        private void onReadyTick(Long aLong) {
            stateMachine.attach(stateQuestion);
        }

        private void onPollTick(Long aLong) {
            stateMachine.attach(stateQuestion);
        }

        private void noop() {
        }

        // Fired through timerSubscription. It posts the toast string resource on messageSubject
        // and ends the game, no matter how many questions remain.
        private void onTimeout() {
            messageSubject.d(ru.oblezo.bmwstart.R.string.toast_timer_runs_out);
            stateMachine.attach(stateResult);
        }

        // Runs when leaving the ready state. It resets both timestamps so time counts from the
        // first question, sends non-final progress, and starts the time-limit timer with
        // duelCard.getTimeLimit() in milliseconds.
        @Override
        public void onReplaced(@Nullable FenleVan.Attachment next) {
            super.onReplaced(next);
            startTime = lastActionTime = System.currentTimeMillis();
            addDisposable(repository.submitDuelAnswers(currentGame, duelCard, answers, startTime, lastActionTime, answerTimes, false)
                    .D(hl.a_2.c())
                    .z());

            timerSubscription = ik.b_2
                    .E(duelCard.getTimeLimit(), TimeUnit.MILLISECONDS)
                    .A(this::onTimeout);
        }

        @NonNull
        @Override
        public String toString() {
            return "stateIsReady";
        }
    };

    private final FenleVan.Attachment stateQuestion = new FenleVan.Attachment() {
        @Override
        public void onAttach(@Nullable Object payload) {
            super.onAttach(payload);
            stateSubject.d(DuelState.DUEL_QUESTION);
        }

        @Override
        public void onReplaced(@Nullable FenleVan.Attachment next) {
            // Each exit from a question stamps lastActionTime and appends the same moment to
            // answerTimes, then sends the answers so far as non-final progress.
            super.onReplaced(next);
            l_2.k(startTime);
            lastActionTime = System.currentTimeMillis();
            answerTimes.add(System.currentTimeMillis());
            addDisposable(repository.submitDuelAnswers(currentGame, duelCard, answers, startTime, lastActionTime, answerTimes, false)
                                    .D(hl.a_2.c())
                                    .z());
        }

        @NonNull
        @Override
        public String toString() {
            return "stateQuestion";
        }
    };

    void answerQuestion(int index){
        l_2.k(duelCard);
        l_2.p(stateMachine.getChild().equals(stateQuestion));
        // index picks from getCurrentQuestion().getAnswers(), so it must be below that list's
        // size.
        l_2.i(index, getCurrentQuestion().getAnswers().size());

        answers.add(getCurrentQuestion().getAnswers().get(index));
        // The index moves on before advanceState runs, so getCurrentQuestion already returns the
        // next question while the switch through ik.b_2.E with two seconds is pending.
        questionIndex += 1;
        addDisposable(ik.b_2.E(2, TimeUnit.SECONDS)
                                .A(this::advanceState));
    }

    private void advanceState(){
        // For example, with 3 items the third answer makes questionIndex 3, so the result state
        // follows. Otherwise stateQuestion is attached again.
        if (questionIndex == duelCard.getItems().size()){
            stateMachine.attach(stateResult);
        } else {
            stateMachine.attach(stateQuestion);
        }
    }

    private final FenleVan.Attachment stateResult = new FenleVan.Attachment() {
        @Override
        public void onAttach(@Nullable Object payload) {
            super.onAttach(payload);
            // Disposes the time-limit timer so onTimeout can't fire after the result has been
            // reached.
            if (timerSubscription != null) {
                timerSubscription.dispose();
                timerSubscription = null;
            }

            // Sets result, correctCount and opponentScore before DUEL_RESULT is handed on.
            computeResult();

            stateSubject.d(DuelState.DUEL_RESULT);
            l_2.k(startTime);
            lastActionTime = System.currentTimeMillis();
            // Sent with the final flag true. markResultSent runs only when the send completes, so
            // a pending or failed send leaves p to submit again.
            addDisposable(repository.submitDuelAnswers(currentGame, duelCard, answers, startTime, lastActionTime, answerTimes, true)
                                    .D(hl.a_2.c())
                                    .A(this::markResultSent));
        }

        // Counts the correct answers in the answers list and compares the count with the
        // opponent's score from currentGame. The IN_PROGRESS assignment is overwritten by the
        // branch below.
        private void computeResult() {
            l_2.k(currentGame);
            correctCount = 0;
            for (DuelCard.DuelAnswer answer : answers) {
                if (answer.isCorrect()){
                    correctCount++;
                }
            }
            if (currentGame.getState().equals(DuelGameItem.State.IN_PROGRESS)){
                result = GarteVia2.COMPLETED;
            }
            opponentScore = currentGame.getOpponentScore();
            // COMPLETED applies when the game is yours or the opponent has no result yet.
            // Otherwise the counts are compared: 4 against 3 gives WON, 2 against 3 gives LOSE,
            // and 3 against 3 gives DRAW.
            if (currentGame.isYours() || !currentGame.hasResultFromOpponent()){
                result = GarteVia2.COMPLETED;
            } else {
                if (correctCount > opponentScore) {
                    result = GarteVia2.WON;
                } else if (correctCount < opponentScore){
                    result = GarteVia2.LOSE;
                } else {
                    result = GarteVia2.DRAW;
                }
            }
        }

        private void markResultSent() {
            resultSent = true;
        }

        @NonNull
        @Override
        public String toString() {
            return "stateResult";
        }

    };

    /**
     * Always true for a game started from a card. From a game item, it is false while currentGame
     * is null and otherwise up to canUserPlay.
     */
    boolean canPlay(){
        if (fromGameItem){
            if (currentGame == null) return false;
            return currentGame.canUserPlay();
        }
        return true;
    }

    public DuelCard getDuelCard(){
        l_2.k(duelCard);
        return duelCard;
    }

    /**
     * One entry per recorded answer, in answer order, for example [true, false, true] when the
     * second answer was wrong.
     */
    List<Boolean> getAnswerResults(){
        List<Boolean> ret = new ArrayList<>();
        for (DuelCard.DuelAnswer answer : answers) {
            ret.add(answer.isCorrect());
        }
        return ret;
    }

    /**
     * Only valid while questionIndex is below the item count. After the last answer the index
     * equals the count.
     */
    DuelCard.DuelQuestion getCurrentQuestion(){
        l_2.k(duelCard);
        return duelCard.getItems().get(questionIndex);
    }

    n_2<DuelState> getStateStream() {
        return stateSubject;
    }

    public n_2<Integer> getMessages() {
        return messageSubject;
    }

    @Override
    protected void p() {

        l_2.k(repository);
        // Sends the answers as final if the game got past loading and the final send from
        // stateResult hasn't completed. Then it disposes the timer before the base class runs.
        if (startTime != null && lastActionTime != null && !resultSent) {
            addDisposable(repository.submitDuelAnswers(currentGame, duelCard, answers, startTime, lastActionTime, answerTimes, true)
                                    .D(hl.a_2.c())
                                    .z());
        }

        if (timerSubscription != null) {
            timerSubscription.dispose();
            timerSubscription = null;
        }

        super.p();
    }

    private String opponentFirstName(){
        // Prefers currentGame, which exists for a game item from the start and for a card once the
        // game has loaded. Before that, the looked-up opponent is used.
        return currentGame != null ? currentGame.getOpponentFirstName() : opponent.getFirstName();
    }

    private String opponentLastName(){
        return currentGame != null ? currentGame.getOpponentLastName() : opponent.getLastName();
    }

    public String getOpponentName(){
        // Puts the first name and the last name on separate lines, joined by a newline.
        return opponentFirstName() + '\n' + opponentLastName();
    }

    public String getOpponentAvatarUrl(){
        return currentGame != null ? currentGame.getOpponentImage() : opponent.getAvatarUrl();
    }

    int getCorrectCount(){
        // Returns 0 until computeResult has run.
        return correctCount == null ? 0 : correctCount;
    }

    int getOpponentScore(){
        // Only computeResult sets this, so it is empty before the result state.
        l_2.k(opponentScore);
        return opponentScore;
    }

    public GarteVia2 getResult(){
        l_2.k(result);
        return result;
    }

    long getStartTime(){
        // Null until the game loads or the ready state is replaced.
        l_2.k(startTime);
        return startTime;
    }

    long getTimeLimit(){
        l_2.k(duelCard);
        return duelCard.getTimeLimit();
    }
}
