/*
 * Drives an exam card screen: it loads the card and its past exam reports, works out the attempt
 * state, steps through questions with ExamQuestionStore, optionally runs a countdown, and sends
 * opened, started and completed reports. requestLoadCard must come first: it binds the card,
 * records the start time, loads reports and attempt counts, and registers the question listener
 * before the ATTEMPTS screen is requested. submit then loads the card into the question store, and
 * listener callbacks turn each question state into the fields the UI reads through the getters.
 * Finishing all questions or running out of time switches to a results screen. onCleared logs the
 * result percent and the elapsed time.
 */
package com.oblezo.delivery.screens.exam

import android.util.Pair
import com.oblezo.delivery.common.android.BaseNavigationActivity.NavigationSection
import com.oblezo.delivery.common.android.SkillCupCardViewModel
import com.oblezo.delivery.screens.test.AnswerResult
import com.oblezo.delivery.screens.test.TestQuestionState as QuestionState
import com.oblezo.domain.entity.cards.ExamCard
import com.oblezo.domain.entity.cards.common.TestAnswer
import com.oblezo.domain.entity.cards.common.TestItemQuestion
import com.oblezo.domain.entity.cards.common.TestItemQuestionType
import com.oblezo.domain.entity.cards.common.TestItemResult
import com.oblezo.domain.entity.reports.ReportExamCompleted
import ik.n_2
import app.engagement.CardRepository
import app.engagement.ExamBestAttemptResult
import logging.Logger
import app.fenlevan.SequenceNavigator.SequenceListener
import util.ListUtils
import java.util.concurrent.TimeUnit

/**
 * ViewModel for ExamCard screen
 */
class ExamCardViewModel(private val examInteractor: CardRepository) : SkillCupCardViewModel<ExamCard>() {

    /**
     * Carries the value chosen by updateAttemptsState, which is reached only after the attempts
     * sync and count lookup succeed; on failure nothing new is passed here.
     */
    fun getAttemptsState(): n_2<AttemptsViewState> = attemptsSubject

    /**
     * Screens the exam can show; the view model itself passes ATTEMPTS, SELECT_ANSWER, RESULTS and
     * TIME_RESULT to fragmentSubject.
     */
    enum class CurrentFragment {
        ATTEMPTS,
        SELECT_ANSWER,
        CORRECT_ANSWER,
        RESULTS,
        TIME_RESULT
    }

    /**
     * Per-question UI state; the PREPARED branch of onItemChanged resets selection, checked flag,
     * submit and answer enabling for each new question.
     */
    private val fragmentSubject = il.a_2.g1<CurrentFragment>()
    private val questionSubject = il.a_2.g1<TestItemQuestion>()
    private val answerChecked = il.a_2.h1(false)
    private val submitEnabled = il.a_2.h1(true)
    private val answersEnabled = il.a_2.h1(true)
    private val selectedAnswers = il.a_2.h1(emptySet<TestAnswer>())
    private val multiSelect = il.a_2.h1(false)
    private val titleSubject = il.b_2.g1<String>()
    private val resetSubject = il.b_2.g1<Any>()
    private val nextSubject = il.b_2.g1<Any>()
    private val incompleteAnswersSubject = il.b_2.g1<Any>()
    private val messageSubject = il.b_2.g1<String>()
    private val progressSubject = il.a_2.g1<List<QuestionState>>()

    /**
     * One countdown step: seconds left, the fraction of the limit left (1.0 down to 0.0), whether
     * under 60 seconds remain, and stopAnimation, which stopTimer sets so the last values stay
     * visible.
     */
    data class TimerState(
        val seconds: Long,
        val progress: Double,
        val isExpiring: Boolean,
        val stopAnimation: Boolean = false
    )
    private val _timer = il.a_2.g1<TimerState>()
    /**
     * Disposed before startTimer builds a new timer, and again in stopTimer.
     */
    private var timerDisposable: mk.c_2? = null

    /**
     * Set in requestLoadCard and read by elapsedSeconds for the close event.
     */
    private var startTime = 0L
    private var resultPercent = 0
    private var initialResult = 0
    /**
     * Owns the question sequence; selectAnswer and proceed forward to it, and observeQuestionFlow
     * attaches the listener that reacts to its changes.
     */
    private val questionController = ExamQuestionStore()
    private var source: NavigationSection? = null
    /**
     * Stored only through setCurrentFragment, separate from what fragmentSubject carries.
     */
    private var currentFragment: CurrentFragment? = null

    /**
     * Best previous attempt as completed and total counts; starts at zero until the reports load
     * in requestLoadCard.
     */
    private var attemptCounts = ExamBestAttemptResult(0, 0)

    private val attemptsSubject = il.a_2.g1<AttemptsViewState>()

    /**
     * Returns the fragment(screen) that should be shown
     *
     * @return the ViewModel fragment state
     */
    fun getFragment(): n_2<CurrentFragment> {
        return fragmentSubject
    }

    /**
     * Returns the value last given to setCurrentFragment, or null if none was given.
     */
    fun getCurrentFragment(): CurrentFragment? {
        return currentFragment
    }

    fun setCurrentFragment(currentFragment: CurrentFragment) {
        this.currentFragment = currentFragment
    }

    fun getExamCard(): ExamCard? {
        return card
    }

    fun getAttemptCounts(): ExamBestAttemptResult {
        return attemptCounts
    }

    fun getReset(): n_2<Any> {
        return resetSubject
    }

    fun getNextSubject(): il.b_2<Any> {
        return nextSubject
    }

    fun getMessageSubject(): il.b_2<String> {
        return messageSubject
    }

    fun getTitleSubject(): il.b_2<String> {
        return titleSubject
    }

    fun getSelectedAnswers(): n_2<Set<TestAnswer>> {
        return selectedAnswers
    }

    fun isAnswersEnabled(): n_2<Boolean> {
        return answersEnabled
    }

    fun isSubmitEnabled(): n_2<Boolean> {
        return submitEnabled
    }

    fun getQuestion(): n_2<TestItemQuestion> {
        return questionSubject
    }

    fun isMultiSelect(): n_2<Boolean> {
        return multiSelect
    }

    fun isAnswerChecked(): n_2<Boolean> {
        return answerChecked
    }

    /**
     * Maps each question state to an answer outcome: PROCESSING becomes NOT_ANSWERED, INCORRECT
     * stays INCORRECT and CORRECT stays CORRECT, keeping the order of the list.
     */
    fun getProgress(): n_2<List<AnswerResult>> {
        return progressSubject.p0 {
            it.map { state ->
                when (state.state) {
                    QuestionState.ResultState.PROCESSING -> AnswerResult(
                        AnswerResult.AnswerOutcome.NOT_ANSWERED
                    )
                    QuestionState.ResultState.INCORRECT -> AnswerResult(
                        AnswerResult.AnswerOutcome.INCORRECT
                    )
                    QuestionState.ResultState.CORRECT -> AnswerResult(
                        AnswerResult.AnswerOutcome.CORRECT
                    )
                }
            }
        }
    }

    fun getTimer(): n_2<TimerState> = _timer.h0()

    /**
     * Card guid, or an empty string when no card is bound.
     */
    fun getInteractorId(): String = card?.guid.orEmpty()

    fun getIncompleteAnswersSubject(): n_2<Any> {
        return incompleteAnswersSubject
    }

    /**
     * Returns the number of questions successfully answered and the total number of questions
     *
     * @return Pair of the success and total number of questions
     */
    fun getAttemptsPair(): Pair<Int, Int> {
        // Correct answers count only once the question store is exhausted; mid-exam this gives (0,
        // questionCount), and with no card (0, 0).
        val card = card
        if (card != null) {
            val answered: Int =
                if (questionController.isExhausted()) questionController.countCorrectAnswers() else 0
            return Pair(answered, card.questionCount)
        }
        return Pair(0, 0)
    }

    /**
     * Returns what part of the questions has been answered correctly
     *
     * @return float value between 0.0 and 1.0
     */
    fun getResultPercent(): Float {
        val attempts = getAttemptsPair()
        // For example, 7 correct of 10 questions gives 0.7; with zero questions it returns 0
        // instead of dividing.
        return if (attempts.second != 0) {
            attempts.first.toFloat() / attempts.second.toFloat()
        } else 0f
    }

    fun selectAnswer(answer: TestAnswer?, index: Int) {
        // A null answer is ignored; otherwise the answer and its index go to the store as one
        // event.
        answer?.let {
            questionController.select(ExamAnswerSelectedEvent(it, index))
        }
    }

    fun proceed() {
        questionController.proceed()
    }

    fun requestLoadCard(card: ExamCard?, disposables: mk.b_2) {
        // Binds only the first time, so calling again through loadCard reuses the bound card.
        if (this.card == null) {
            bind(card, disposables)
        }
        startTime = System.currentTimeMillis()

        val card1 = this.card
        if (card1 != null) {
            sendExamOpened(card1)
            trackEvent("Loaded Screen", Pair.create("Loaded Screen - Title", "Exam Card "+ card1.label))
            // Keeps only completed-exam reports, sorted by completed count from high to low, so
            // the first one is the best attempt; with none, the best is 0 of questionCount. Load
            // errors go to postResult.
            addDisposable(
                ik.t_2.of(examInteractor.getReports(card1.guid, card1.postId, card1.trainingId, card1.taskId).map { it.filterIsInstance<ReportExamCompleted>().sortedByDescending { r -> r.completed } })
                    .G(hl.a_2.c())
                    .x(lk.a_2.a())
                    .E({ examBestAttemptResult ->
                        this.attemptCounts = if (examBestAttemptResult.isEmpty()) {
                            ExamBestAttemptResult(0, card1.questionCount)
                        } else {
                            ExamBestAttemptResult(
                                (examBestAttemptResult[0] as ReportExamCompleted).completed,
                                (examBestAttemptResult[0] as ReportExamCompleted).total
                            )
                        }

                        // Attempt counts are synced only after the reports arrive, because
                        // syncAttempts2 reads the bound card.
                        syncAttempts2()
                    }, { t -> postResult(mapError(t)) })
            )
        }

        // source is read with !!, so setSource must be given a non-null value before this runs.
        trackEvent(
            "Open Card",
            Pair.create("Open Card - Type", "Exam"),
            Pair.create("Open Card - Card Id", card?.guid),
            Pair.create("Open Card - Source", source!!.name),
            Pair.create("Open Card - Initial Result", initialResult.toString())
        )
        // The listener is registered before submit can load questions, so onReady and item changes
        // reach this view model.
        observeQuestionFlow()
        fragmentSubject.d(CurrentFragment.ATTEMPTS)
    }

    fun postMessage(message: String?) {
        message?.let {
            messageSubject.d(it)
        }
    }

    /**
     * Starts the exam for the current card
     */
    fun submit() {
        // Requires a bound card; requestLoadCard must have bound one first.
        questionController.loadExamCard(card!!)
    }

    /**
     * Loads the current card
     */
    fun loadCard(disposables: mk.b_2) {
        // Passes the current card, so the bind step is skipped and only reports, tracking and the
        // listener setup run again.
        requestLoadCard(card, disposables)
    }

    /**
     * Sets where the card was launched from
     */
    fun setSource(source: NavigationSection?) {
        this.source = source
    }

    private fun observeQuestionFlow() {

        questionController.setListener(object : SequenceListener<TestItemQuestion, TestItemResult, TestItemSelectionState> {

            // Publishes the initial progress, starts the countdown only when the card has a timer,
            // then sends the started report.
            override fun onReady() {
                progressSubject.d(questionController.toTestQuestions())

                val card = getExamCard()
                if (card != null && card.hasTimer()) {
                    startTimer(card.timeLimit)
                }

                sendExamStarted(getExamCard()!!)
            }

            // Stops the countdown, switches to RESULTS, clears the progress list and reports every
            // result.
            override fun onCompleted(items: List<TestItemResult>) {
                stopTimer()
                fragmentSubject.d(CurrentFragment.RESULTS)
                progressSubject.d(emptyList())

                sendExamCompleted(items)
            }

            override fun onItemChanged(state: TestItemSelectionState, index: Int) {
                when (state.state) {

                    // A new question: clears the previous selection and checked flag, disables
                    // submit until something is picked, and refreshes progress.
                    TestItemSelectionState.TestItemSubmitState.PREPARED -> {
                        fragmentSubject.d(CurrentFragment.SELECT_ANSWER)
                        val question = state.getObject()
                        selectedAnswers.d(emptySet())
                        answerChecked.d(false)
                        questionSubject.d(question)
                        multiSelect.d(question.isMultiSelect)
                        submitEnabled.d(false)
                        answersEnabled.d(true)
                        progressSubject.d(questionController.toTestQuestions())
                    }

                    TestItemSelectionState.TestItemSubmitState.NO_SELECTED -> {
                        selectedAnswers.d(emptySet())
                        submitEnabled.d(false)
                    }

                    TestItemSelectionState.TestItemSubmitState.SELECTION -> {
                        // Only the answers are kept from the selection entries, as a set, so
                        // submit is enabled once at least one is picked.
                        val answers = state.answers.asSequence().map { it.answer }.toSet()
                        selectedAnswers.d(answers)
                        submitEnabled.d(true)
                    }

                    // After a check the answers are locked, and progress is refreshed to show this
                    // question's outcome.
                    TestItemSelectionState.TestItemSubmitState.CHECKING -> {
                        val answers = state.answers.asSequence().map { it.answer }.toSet()
                        selectedAnswers.d(answers)

                        progressSubject.d(questionController.toTestQuestions())
                        answerChecked.d(true)
                        answersEnabled.d(false)

                        // Signals an incomplete answer when a multi-select question has more
                        // correct answers than were picked, for example 2 picked of 3 correct.
                        if(state.getObject().isMultiSelect && state.getObject().correctAnswerCount > answers.size)
                            incompleteAnswersSubject.d(Any())
                    }

                    else -> Unit
                }
            }
        })
    }

    fun requestReset() {
        // Passes a fresh object; the value carries no data, only the event.
        resetSubject.d(Any())
    }

    fun getAnswers(): n_2<List<TestAnswerState>> {
        // Rebuilds the answer list whenever the question, checked flag or selection changes,
        // combining the three into one triple.
        return n_2.n(getQuestion(), isAnswerChecked(), getSelectedAnswers()) { question, showCorrect, selectedAnswer ->
            Triple(question, showCorrect, selectedAnswer)
        }.p0 { (question, showCorrect, selectedAnswer)->
            question.answers.map {
                // Text-type questions are flagged so each answer state can show text answers
                // differently.
                val answerState = TestAnswerState(question.questionType == TestItemQuestionType.TEXT,
                    it, question.isMultiSelect)
                val isSelected = it in selectedAnswer
                // After checking, a picked answer shows CORRECT or INCORRECT from its isCorrect
                // flag and unpicked ones show NONE; before checking only the tick mark follows the
                // selection.
                if (showCorrect) {
                    if (isSelected) {
                        if (answerState.getAnswer().isCorrect) {
                            answerState.state = TestAnswerState.AnswerState.CORRECT
                        } else {
                            answerState.state = TestAnswerState.AnswerState.INCORRECT
                        }
                    } else {
                        answerState.state = TestAnswerState.AnswerState.NONE
                    }
                } else {
                    answerState.setChecked(isSelected)
                }
                answerState
            }
        }
    }

    /**
     * Starts the timer when exam starts
     */
    private fun startTimer(seconds: Long) {
        timerDisposable?.dispose()

        // Negative limits become 0; the step count is seconds + 1 so the final value reaches zero
        // remaining.
        var secondsX = seconds.coerceIn(0, Long.MAX_VALUE)

        timerDisposable = n_2.n0(0, secondsX + 1, 0, 1, TimeUnit.SECONDS, hl.a_2.a())
            .p0 {
                // For a 120 second limit and value 30: remaining is 90, progress 0.75, not
                // expiring; at 61, remaining 59 sets isExpiring.
                val remaining = secondsX - it
                TimerState(
                    seconds = remaining,
                    progress = remaining.toDouble() / secondsX.toDouble(),
                    isExpiring = remaining < 60
                )
            }
            .B {
                // When the countdown ends, the exam ends with TIME_RESULT and reports whatever
                // results the store has collected so far.
                stopTimer()

                fragmentSubject.d(CurrentFragment.TIME_RESULT)
                sendExamCompleted(questionController.collectResults())
            }
            .H0 {
                _timer.d(it)
            }
            .also {
                addDisposable(it)
            }
    }

    private fun stopTimer() {
        timerDisposable?.dispose()

        // Keep the last timer values and only stop the animation
        _timer.i1()?.let {
            _timer.d(it.copy(stopAnimation = true))
        }
    }

    /**
     * Sent each time requestLoadCard runs with a bound card, stamped with the current time.
     */
    private fun sendExamOpened(card: ExamCard) {
        sendReport(reportFactory.createExamOpened(
            null, card.guid, card.trainingId, card.taskId,
            card.postId, System.currentTimeMillis(), false))
    }

    /**
     * Sent from onReady, so once per exam start.
     */
    private fun sendExamStarted(card: ExamCard) {
        sendReport(reportFactory.createExamStarted(
            null, card.guid, card.trainingId, card.taskId,
            card.postId, System.currentTimeMillis(), false))
    }

    /**
     * Nothing is sent without a card; only TestItemResultV2 entries are converted and reported,
     * other result types are dropped.
     */
    private fun sendExamCompleted(items: List<TestItemResult>) {
        card?.let { card ->
            val results = items.asSequence()
                .filterIsInstance<com.oblezo.domain.entity.cards.common.TestItemResultV2>()
                .map(ToReportExamAnswer)
                .toList().toTypedArray()

            sendReport(reportFactory.createExamCompleted(
                null, card.guid, card.trainingId,
                card.taskId, card.postId, System.currentTimeMillis(),
                false, results
            ))
        }
    }

    override fun onCleared() {
        val actualCard = card
        // The repository is told about closing only for cards linked to a training.
        if (actualCard?.trainingId != null) {
            repository?.notifyScreenClosed()
        }

        // Stored as a whole percent, for example 0.7 becomes 70; before all questions are done
        // this is 0.
        resultPercent = (getResultPercent() * 100).toInt()

        trackEvent("Close Card",
            Pair.create("Close Card - Type", "Test"),
            Pair.create("Close Card - Card Id", card?.guid),
            Pair.create("Close Card - Source", source?.name),
            Pair.create("Close Card - Initial Result", initialResult.toString()),
            Pair.create("Close Card - Result", resultPercent.toString()),
            Pair.create("Close Card - Time", elapsedSeconds().toString())
        )
        // Called last, after the close event is built from the card and the timing fields.
        super.onCleared()
    }

    /**
     * Syncs attempts for the bound card's ids, each wrapped in a list, and only then fetches the
     * attempts count; sync errors are only logged, so the attempt state stays unchanged.
     */
    private fun syncAttempts2() {
        val card = card!!
        val guid = ListUtils.wrap(card.guid)
        val postId = ListUtils.wrap(card.postId)
        val trainingId = ListUtils.wrap(card.trainingId)
        val taskId = ListUtils.wrap(card.taskId)

        addDisposable(
            ik.b_2.of(examInteractor.getExamAttemptsCompletable(guid, postId, trainingId, taskId))
                .D(hl.a_2.c())
                .v(lk.a_2.a())
                .m {
                    fetchAttemptsCount(card)
                }.n {
                    Logger.log("syncAttempts() throwable $it")
                }
                .z()
        )
    }

    /**
     * Passes the fetched count to updateMode; errors are only logged.
     */
    private fun fetchAttemptsCount(card: ExamCard) {
        addDisposable(n_2.of(examInteractor.getAttemptsCount(card.guid, card.postId, card.trainingId, card.taskId))
            .M0(hl.a_2.c())
            .u0(lk.a_2.a())
            .I0({ result ->
                updateMode(card, result)
            }, { throwable -> Logger.log("getAttemptsCountLocal() throwable $throwable") }))
    }

    private fun elapsedSeconds(): Long {
        // Truncates to whole seconds, for example 90500 ms gives 90.
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - startTime)
    }

    private fun updateMode(card: ExamCard, result: Int) {
        // Writes the count onto the shared card object, so later reads of the card see it.
        card.spentAttemptsByUser = result
        updateAttemptsState(card)
    }

    /**
     * For example 1 total, 0 spent gives ONLY_ONE_ATTEMPT; 3 total, 0 spent gives
     * FIRST_ATTEMPT_FROM_SEVERAL; 3 total, 2 spent gives LAST_ATTEMPT; 4 total, 1 spent gives
     * NEXT_ATTEMPT_FROM_SEVERAL; 1 total, 1 spent or 0 total gives NO_ATTEMPTS.
     */
    private fun updateAttemptsState(card: ExamCard) {
        val totalAttempts = card.allAttempts
        val spentAttempts = card.spentAttemptsByUser
        val remainingAttempts = totalAttempts  - spentAttempts

        val statsState = when {
            totalAttempts == 1 && spentAttempts == 0 -> AttemptsViewState.ONLY_ONE_ATTEMPT
            totalAttempts > 1 && spentAttempts == 0 -> AttemptsViewState.FIRST_ATTEMPT_FROM_SEVERAL
            totalAttempts > 1 && spentAttempts >= 1 && remainingAttempts == 1 -> AttemptsViewState.LAST_ATTEMPT
            totalAttempts > 1 && spentAttempts >= 1 && totalAttempts - spentAttempts > 1 -> AttemptsViewState.NEXT_ATTEMPT_FROM_SEVERAL
            else -> AttemptsViewState.NO_ATTEMPTS
        }

        attemptsSubject.d(statsState)
    }

    companion object
}
