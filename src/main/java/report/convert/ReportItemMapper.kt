/*
 * Turns one server report item, which carries an event name, a timestamp and a JSON body, into a
 * domain report by calling the matching ReportFactory method. encode checks the common fields and
 * dispatches on the exact event string. For event kinds with a payload, it pulls typed values from
 * the body through small private readers before calling the factory. Exam and version-2 test
 * answers are deserialised element by element with the injected Gson instance. Exam completion
 * reports that implement AttemptsCount also get the item's completed and total counts copied onto
 * them.
 */
package report.convert

import app.common.DataConverter
import app.errors.ErrorCallback
import com.oblezo.data.api.responses.ResponseReportItem
import com.oblezo.domain.entity.reports.AttemptsCount
import com.oblezo.domain.entity.reports.BasicReport
import com.oblezo.domain.entity.reports.ReportExamAnswer
import com.oblezo.domain.entity.reports.ReportTestAnswer
import com.oblezo.domain.entity.reports.factory.ReportFactory
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive

/**
 * Converts ResponseReportItem to BasicReport. When errorCallback is null, the parent DataConverter
 * gets a callback that routes every error to ignoreError, so the superclass always receives a
 * non-null callback.
 */
class ReportItemMapper(
    private val gson: Gson,
    private val reportFactory: ReportFactory,
    errorCallback: ErrorCallback?
) : DataConverter<ResponseReportItem, BasicReport>(errorCallback ?: ErrorCallback { ignoreError(it) }) {

    companion object {
        /**
         * Accepts a Throwable and does nothing with it. It is only used as the fallback error
         * callback built in the constructor.
         */
        private fun ignoreError(e: Throwable) {}
    }

    override fun decode(basicReport: BasicReport): ResponseReportItem {
        throw RuntimeException("Not implemented!")
    }

    // Builds the report by matching item.event against fixed strings, and every branch returns the
    // factory result directly. Each call passes null first and true after the timestamp, with the
    // ids in between. Branches with a payload read it from item.body, which must then be non-null.
    // A missing body key comes back from the JsonObject lookup as null, so the typed accessor then
    // throws NullPointerException.
    override fun encode(item: ResponseReportItem): BasicReport {
        // A null timestamp or namespace throws IllegalStateException before any event matching.
        // namespace is only checked and is never used afterwards.
        val timestamp = checkNotNull(item.timestamp)
        checkNotNull(item.namespace)
        // A null event throws NullPointerException here rather than reaching the else branch.
        val event = item.event!!
        val timestampLong = timestamp.toLong()
        when (event) {
            "skillcup.case.completed" -> {
                val answers = readIntArray(item.body!!["answers"])
                return reportFactory.createCaseCompleted(
                        null, item.cardId, item.trainingId, item.taskId, item.postId,
                        timestampLong, true, answers
                )
            }
            "skillcup.case.opened" -> return reportFactory.createCaseOpened(
                    null, item.cardId, item.trainingId, item.taskId, item.postId,
                    timestampLong, true
            )
            "skillcup.exam.completed" -> {
                // A missing answers key gives null here, which readExamAnswers turns into an empty
                // array instead of failing.
                val rawAnswers: JsonElement = item.body!!["answers"]
                val answers = readExamAnswers(rawAnswers)
                val report = reportFactory.createExamCompleted(
                        null, item.cardId, item.trainingId, item.taskId, item.postId,
                        timestampLong, true, answers
                )
                // Only reports that implement AttemptsCount get counts. The values come from the
                // item's top-level completed and total fields, not from the body.
                if (report is AttemptsCount) applyCompletionCounts(report, item)
                return report
            }
            "skillcup.exam.opened" -> return reportFactory.createExamOpened(
                    null, item.cardId, item.trainingId, item.taskId, item.postId,
                    timestampLong, true
            )
            "skillcup.exam.started" -> return reportFactory.createExamStarted(
                    null, item.cardId, item.trainingId, item.taskId, item.postId,
                    timestampLong, true
            )
            "skillcup.longread.completed" -> {
                // scrolled is read as a float, so both 1 and 0.75 are accepted. A missing key
                // throws NullPointerException.
                val scrolled = item.body!!["scrolled"].asFloat
                return reportFactory.createLongreadCompleted(
                        null, item.cardId, item.trainingId, item.taskId, item.postId,
                        timestampLong, true, scrolled
                )
            }
            "skillcup.longread.in_progress" -> {
                val scrolled = item.body!!["scrolled"].asFloat
                return reportFactory.createLongreadInProgress(
                        null, item.cardId, item.trainingId, item.taskId, item.postId,
                        timestampLong, true, scrolled
                )
            }
            "skillcup.longread.opened" -> return reportFactory.createLongreadOpened(
                    null, item.cardId, item.trainingId, item.taskId, item.postId,
                    timestampLong, true
            )
            "skillcup.open_question.completed" -> {
                // comment is read with asString, so a numeric primitive such as 5 arrives as "5".
                val comment = item.body!!["comment"].asString
                return reportFactory.createOpenQuestionCompleted(
                        null, item.cardId, item.trainingId, item.taskId, item.postId,
                        timestampLong, true, comment
                )
            }
            "skillcup.open_question.opened" -> return reportFactory.createOpenQuestionOpened(
                    null, item.cardId, item.trainingId, item.taskId, item.postId,
                    timestampLong, true
            )
            "skillcup.photo.completed" -> return reportFactory.createPhotoCompleted(
                    null, item.cardId, item.trainingId, item.taskId, item.postId,
                    timestampLong, true
            )
            "skillcup.photo.opened" -> return reportFactory.createPhotoOpened(
                    null, item.cardId, item.trainingId, item.taskId, item.postId,
                    timestampLong, true
            )
            "skillcup.photomarks.completed" -> {
                val found = readIntArrayOrString(item.body!!["found"])
                return reportFactory.createPhotomarkCompleted(
                        null, item.cardId, item.trainingId, item.taskId, item.postId,
                        timestampLong, true, found
                )
            }
            "skillcup.photomarks.opened" -> return reportFactory.createPhotomarkOpened(
                    null, item.cardId, item.trainingId, item.taskId, item.postId,
                    timestampLong, true
            )
            "skillcup.photomarks.in_progress" -> {
                val found = readIntArrayOrString(item.body!!["found"])
                return reportFactory.createPhotomarkInProgress(
                        null, item.cardId, item.trainingId, item.taskId, item.postId,
                        timestampLong, true, found
                )
            }
            "skillcup.scorm.completed" -> return reportFactory.createScormCompleted(
                    null, item.cardId, item.trainingId, item.taskId, item.postId,
                    timestampLong, true
            )
            "skillcup.scorm.in_progress" -> {
                // Unlike the other body reads, this goes through readAttemptId. A missing body or
                // attempt_id therefore surfaces as IllegalArgumentException with the item in the
                // message.
                val attemptId = readAttemptId(item)
                return reportFactory.createScormInProgress(
                        null, item.cardId, item.trainingId, item.taskId, item.postId,
                        timestampLong, true, attemptId
                )
            }
            "skillcup.scorm.opened" -> return reportFactory.createScormOpened(
                    null, item.cardId, item.trainingId, item.taskId, item.postId,
                    timestampLong, true
            )
            "skillcup.survey.completed" -> return reportFactory.createSurveyCompleted(
                    null, item.cardId, item.trainingId, item.taskId, item.postId,
                    timestampLong, true
            )
            "skillcup.survey.opened" -> return reportFactory.createSurveyOpened(
                    null, item.cardId, item.trainingId, item.taskId, item.postId,
                    timestampLong, true
            )
            "skillcup.survey.graded" -> {
                // grade is taken with asInt, so a string primitive such as "4" also parses. A
                // missing key throws NullPointerException.
                val grade = item.body!!["grade"].asInt
                return reportFactory.createSurveyGraded(
                        null, item.cardId, item.trainingId, item.taskId, item.postId,
                        timestampLong, true, grade
                )
            }
            "skillcup.test.completed" -> {
                val rawAnswers: JsonElement = item.body!!["answers"]
                // version must be present. It picks the answer format in readTestAnswers and is
                // also handed to the factory unchanged.
                val version = item.version!!

                val answers = readTestAnswers(rawAnswers, version)
                return reportFactory.createTestCompleted(
                        null, item.cardId, item.trainingId, item.taskId, item.postId,
                        timestampLong, true, answers, item.version
                )
            }
            "skillcup.test.opened" -> return reportFactory.createTestOpened(
                    null, item.cardId, item.trainingId, item.taskId, item.postId,
                    timestampLong, true
            )
            "skillcup.timeline.completed" -> {
                val opened = readIntArray(item.body!!["opened"])
                return reportFactory.createTimelineCompleted(
                        null, item.cardId, item.trainingId, item.taskId, item.postId,
                        timestampLong, true, opened
                )
            }
            "skillcup.timeline.in_progress" -> {
                val opened = readIntArray(item.body!!["opened"])
                return reportFactory.createTimelineInProgress(
                        null, item.cardId, item.trainingId, item.taskId, item.postId,
                        timestampLong, true, opened
                )
            }
            "skillcup.timeline.opened" -> return reportFactory.createTimelineOpened(
                    null, item.cardId, item.trainingId, item.taskId, item.postId,
                    timestampLong, true
            )
            "skillcup.audio.completed" -> {
                // elapsed is required, but total may be absent. For example,
                // {"elapsed":30,"total":120} gives 30 and 120, while {"elapsed":30} gives 30 and
                // 0.
                val elapsed = item.body!!["elapsed"].asLong
                val total = readTotal(item)
                return reportFactory.createAudioCompleted(
                        null, item.cardId, item.trainingId, item.taskId, item.postId,
                        timestampLong, true, elapsed, total
                )
            }
            "skillcup.audio.opened" -> return reportFactory.createAudioOpened(
                    null, item.cardId, item.trainingId, item.taskId, item.postId,
                    timestampLong, true
            )
            "skillcup.audio.in_progress" -> {
                val elapsed = item.body!!["elapsed"].asLong
                val total = readTotal(item)
                return reportFactory.createAudioInProgress(
                        null, item.cardId, item.trainingId, item.taskId, item.postId,
                        timestampLong, true, elapsed, total
                )
            }
            "skillcup.video.completed" -> {
                val elapsed = item.body!!["elapsed"].asLong
                val total = readTotal(item)
                return reportFactory.createVideoCompleted(
                        null, item.cardId, item.trainingId, item.taskId, item.postId,
                        timestampLong, true, elapsed, total
                )
            }
            "skillcup.video.opened" -> return reportFactory.createVideoOpened(
                    null, item.cardId, item.trainingId, item.taskId, item.postId,
                    timestampLong, true
            )
            "skillcup.video.in_progress" -> {
                val elapsed = item.body!!["elapsed"].asLong
                val total = readTotal(item)
                return reportFactory.createVideoInProgress(
                        null, item.cardId, item.trainingId, item.taskId, item.postId,
                        timestampLong, true, elapsed, total
                )
            }
            "skillcup.training.completed" -> return reportFactory.createTrainingCompleted(
                    null, item.trainingId, item.taskId, timestampLong, true
            )
            "skillcup.training.graded" -> {
                // Training events pass no cardId. The graded one carries trainingId, taskId and
                // postId plus the grade from the body, while the completed one has no postId
                // either.
                val grade = item.body!!["grade"].asInt
                return reportFactory.createTrainingGraded(
                        null, item.trainingId, item.taskId, item.postId,
                        timestampLong, true, grade
                )
            }
            else -> throw IllegalArgumentException("Event ( " + item.event + " ) Not implemented!")
        }
    }

    // A missing or non-primitive "total" counts as 0.
    private fun readTotal(reportItems: ResponseReportItem): Long {
        // Every caller has already read elapsed from this same body, so body is non-null by the
        // time this runs.
        val body = reportItems.body!!
        val total = body["total"]
        // JsonNull, objects and arrays are not primitives and fall to 0. A string primitive like
        // "120" still converts through asLong.
        return if (total != null && total.isJsonPrimitive) {
            total.asLong
        } else {
            0L
        }
    }

    private fun readExamAnswers(element: JsonElement?): Array<ReportExamAnswer> {
        // Null or a primitive, such as a stray string, yields an empty array. Any other element
        // must be a JSON array, or the cast throws ClassCastException.
        if (element != null && element !is JsonPrimitive) {
            val jsonArray = element as JsonArray
            val result: MutableList<ReportExamAnswer> = ArrayList(jsonArray.size())
            // Each element is deserialised on its own with Gson, keeping the array order. For
            // example, [{...},{...}] gives two ReportExamAnswer entries.
            for (item in jsonArray) {
                result.add(gson.fromJson(item, ReportExamAnswer::class.java))
            }
            return result.toTypedArray()
        }
        return arrayOf()
    }

    private fun readAttemptId(item: ResponseReportItem): String {
        val result: String?
        try {
            // The ?. calls make a missing body or a missing key produce null rather than throw. A
            // numeric attempt_id such as 42 comes back as "42".
            result = item.body?.getAsJsonPrimitive("attempt_id")?.asString
        } catch (e: JsonParseException) {
            // A JsonParseException from the lookup is rewrapped so callers only see
            // IllegalArgumentException, with the original kept as the cause.
            throw IllegalArgumentException("report($item) has no attempt_id field in body!", e)
        }
        // Null covers both an absent body and an absent attempt_id, so this one message serves
        // both cases.
        return result ?: throw IllegalArgumentException("report($item) has null attempt_id field in body!")
    }

    // The version number selects the answer shape. Version 1 delegates to readObjectArray and 2
    // maps each element to ReportTestAnswer, while any other value, such as 3, throws
    // IllegalArgumentException.
    private fun readTestAnswers(element: JsonElement?, version: Int): Array<out Any> =
        when (version) {
            1 -> readObjectArray(element)
            2 -> {
                // As in readExamAnswers, null or a primitive gives an empty array, and any other
                // non-array element fails the cast.
                if (element != null && element !is JsonPrimitive) {
                    (element as JsonArray).map { gson.fromJson(it, ReportTestAnswer::class.java) }
                        .toTypedArray()
                } else {
                    arrayOf()
                }
            }
            else -> throw IllegalArgumentException("Version $version not  implemented!")
        }

    // total is read before completed is assigned. If either count is null, the
    // NullPointerException fires before any write and the report keeps both earlier values, so
    // both are set only when both are present.
    private fun applyCompletionCounts(report: AttemptsCount, item: ResponseReportItem?) {
        try {
            // item is nullable in the signature, but the only caller passes the non-null item from
            // encode.
            item?.also {
                val total = it.total!!
                report.completed = it.completed!!
                report.total = total
            }
        } catch (e: Exception) {
            // Counts are optional; missing values leave the report unchanged.
        }
    }

}
