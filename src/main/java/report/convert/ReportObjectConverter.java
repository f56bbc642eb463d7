/*
 * Converts report entities to and from the stored Report row, packing each report kind's extra
 * payload into the row's single special string. encode switches on the report key, casts the
 * entity to the interface that carries that kind's payload and turns it into text: inherited join
 * helpers for integer lists, String.valueOf for numbers, and JSON for media progress, SCORM
 * attempts and version 2 answers. decode switches on the same key, parses that text back and hands
 * every field to the matching ReportFactory method. A key's payload format must stay the same in
 * both switches, because a row written by encode is only ever read back by decode.
 */
package report.convert;

import app.common.DataConverter;
import app.course.repository.Report;
import app.errors.ErrorCallback;

import com.oblezo.domain.entity.reports.AVParamsAvailable;
import com.oblezo.domain.entity.reports.BasicReport;
import com.oblezo.domain.entity.reports.Commentable;
import com.oblezo.domain.entity.reports.Foundable;
import com.oblezo.domain.entity.reports.Gradable;
import com.oblezo.domain.entity.reports.MarksFoundable;
import com.oblezo.domain.entity.reports.ReportExamAnswer;
import com.oblezo.domain.entity.reports.ReportScormInProgress;
import com.oblezo.domain.entity.reports.ReportScormSpecial;
import com.oblezo.domain.entity.reports.ReportTestAnswer;
import com.oblezo.domain.entity.reports.Scrollable;
import com.oblezo.domain.entity.reports.TestFoundable;
import com.oblezo.domain.entity.reports.factory.ReportFactory;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class ReportObjectConverter extends DataConverter<BasicReport, Report> {

    /**
     * Builds every entity that decode returns; each key calls its own factory method.
     */
    private final ReportFactory reportFactory;
    /**
     * Shared by answer serialization, answer parsing and the SCORM payload in both directions, so
     * a change to its configuration changes the stored JSON format.
     */
    private final Gson gson;

    public ReportObjectConverter(Gson gson, ReportFactory reportFactory, ErrorCallback errorCallback) {
        // The error callback goes only to the superclass; nothing in this class uses it directly.
        super(errorCallback);
        this.reportFactory = reportFactory;
        this.gson = gson;
    }

    /**
     * Picks the answer parser from the stored row's version. Version 1 goes to the inherited
     * splitToArray and ignores tClass; version 2 goes to parseAnswerList, which turns each element
     * into a tClass instance. Any other version falls out of the switch to the exception, so a new
     * version needs a case here and in the matching serializer.
     */
    private <T> Object[] readAnswers(Report reportObject, Class<T> tClass) {
        switch (reportObject.getVersion()) {
            case 1:
                return splitToArray(reportObject.getSpecialCSV());
            case 2:
                return parseAnswerList(reportObject.getSpecialCSV(), tClass);
        }

        throw new IllegalStateException(String.format("Can't convert reportObject %s with version %s to report!!!", reportObject.getReportKey(), reportObject.getVersion()));
    }

    /**
     * Only version 2 exam reports can be written, as a JSON array; unlike test reports there is no
     * version 1 branch, so any other version throws. The cast assumes the exam entity implements
     * TestFoundable and fails with ClassCastException otherwise.
     */
    private String serializeExamAnswers(BasicReport report) {
        if (report.getVersion() == 2) {
            return toJson(((TestFoundable) report).getFound());
        } else {
            throw new IllegalStateException("Can't convert exam completed report with version " + report.getVersion() + " reportObject!!!");
        }
    }

    /**
     * Mirrors readAnswers: version 1 answers are joined by the inherited joinObjects and version 2
     * answers become JSON, so a row round-trips only if its version is unchanged between encode
     * and decode.
     */
    private String serializeTestAnswers(BasicReport report) {
        switch (report.getVersion()) {
            case 1:
                return joinObjects(((TestFoundable) report).getFound());
            case 2:
                return toJson(((TestFoundable) report).getFound());
        }

        throw new IllegalStateException("Can't convert test completed report with version " + report.getVersion() + " reportObject!!!");
    }

    /**
     * Gson writes the whole array as one JSON array with one element per answer, which is the
     * shape parseAnswerList expects on the way back.
     */
    private String toJson(Object[] found) {
        return gson.toJson(found);
    }

    /**
     * A null or empty string yields an empty array instead of a parse error, so a row saved
     * without answers still decodes.
     */
    private <T> Object[] parseAnswerList(String answersJson, Class<T> tClass) {
        if (answersJson == null || answersJson.isEmpty()) {
            return new Object[]{};
        }
        List<Object> answers = new ArrayList<>();
        // The whole string must be a JSON array; any other JSON value makes getAsJsonArray throw.
        // Each element is then deserialized separately into tClass, so "[{..},{..}]" yields a
        // two-element Object[] of tClass instances.
        JsonArray answersArray = new JsonParser().parse(answersJson).getAsJsonArray();
        for (int i = 0; i < answersArray.size(); i++) {
            answers.add(gson.fromJson(answersArray.get(i), tClass));
        }
        return answers.toArray();
    }

    @Override
    public Report encode(BasicReport reportObject) {
        // Holds the kind-specific payload; every branch of the switch below assigns it, including
        // null for kinds without one.
        String specialCSV;
        switch (reportObject.getKey()) {
            case "skillcup.exam.completed":
                specialCSV = serializeExamAnswers(reportObject);
                break;
            case "skillcup.test.completed":
                specialCSV = serializeTestAnswers(reportObject);
                break;
            case "skillcup.photomarks.completed":
            case "skillcup.photomarks.in_progress":
                // Photomark and Foundable indices are stored through joinIntArray; decode reads
                // them back with parseIntArray, so the two helpers must agree on their format.
                specialCSV = joinIntArray(((MarksFoundable) reportObject).getFound());
                break;
            case "skillcup.timeline.in_progress":
            case "skillcup.timeline.completed":
            case "skillcup.case.completed":
                specialCSV = joinIntArray(((Foundable) reportObject).getFound());
                break;
            case "skillcup.longread.completed":
            case "skillcup.longread.in_progress":
                // The scroll position is stored as decimal text and read back with Float.valueOf.
                specialCSV = String.valueOf(((Scrollable) reportObject).getScrolled());
                break;
            case "skillcup.survey.graded":
            case "skillcup.training.graded":
                // The grade is stored as decimal text and read back with Integer.valueOf, so it
                // must stay an integer.
                specialCSV = String.valueOf(((Gradable) reportObject).getGrade());
                break;
            case "skillcup.survey.completed":
            case "skillcup.open_question.completed":
                // The comment is stored verbatim, so null stays null; decode hands it back to the
                // factory only for open_question.completed.
                specialCSV = ((Commentable) reportObject).getComment();
                break;
            case "skillcup.audio.in_progress":
            case "skillcup.video.in_progress":
            case "skillcup.audio.completed":
            case "skillcup.video.completed":
                // Media progress is written as a JSON object such as {"total":120,"elapsed":30}.
                // decode also accepts a plain number, so rows holding only the elapsed value still
                // load.
                AVParamsAvailable p = (AVParamsAvailable) reportObject;
                JsonObject avJSON = new JsonObject();
                avJSON.addProperty("total", p.getTotal());
                avJSON.addProperty("elapsed", p.getElapsed());
                specialCSV = avJSON.toString();
                break;
            case "skillcup.scorm.in_progress":
                // Only the SCORM attempt id is kept, wrapped in ReportScormSpecial so that decode
                // can read it back with the same Gson instance.
                ReportScormSpecial reportScormSpecial = new ReportScormSpecial(((ReportScormInProgress) reportObject).getAttemptId());
                specialCSV = gson.toJson(reportScormSpecial);
                break;
            default:
                // Opened, started and other payload-free kinds store null; decode never reads the
                // special string for these keys.
                specialCSV = null;
                break;
        }

        // The version is copied unchanged into the row, because readAnswers later chooses the
        // answer parser from it.
        return new Report(
                reportObject.getGuid(),
                reportObject.getCardGuid(),
                reportObject.getTrainingGuid(),
                reportObject.getPostGuid(),
                reportObject.getTaskGuid(),
                reportObject.getKey(),
                reportObject.getTimestamp(),
                reportObject.isSent(),
                specialCSV,
                reportObject.getVersion()

        );
    }

    @Override
    public BasicReport decode(Report report) {
        // Each key must match a string that encode writes; any key without a case falls through to
        // the exception after the switch.
        switch (report.getReportKey()) {
            case "skillcup.photo.opened":
                return reportFactory.createPhotoOpened(
                        report.getGuid(), report.getCardGuid(),
                        report.getTrainingGuid(), report.getTaskGuid(),
                        report.getPostGuid(), report.getTimestamp(), report.getSent());

            case "skillcup.audio.opened":
                return reportFactory.createAudioOpened(
                        report.getGuid(), report.getCardGuid(),
                        report.getTrainingGuid(), report.getTaskGuid(),
                        report.getPostGuid(), report.getTimestamp(), report.getSent());

            case "skillcup.photo.completed":
                return reportFactory.createPhotoCompleted(
                        report.getGuid(), report.getCardGuid(),
                        report.getTrainingGuid(), report.getTaskGuid(),
                        report.getPostGuid(), report.getTimestamp(), report.getSent());
            case "skillcup.video.opened":
                return reportFactory.createVideoOpened(
                        report.getGuid(), report.getCardGuid(),
                        report.getTrainingGuid(), report.getTaskGuid(),
                        report.getPostGuid(), report.getTimestamp(), report.getSent());
            // If the stored text is JSON, elapsed and total are read from its fields; otherwise
            // the whole text is taken as elapsed and total becomes 0. For example
            // "{"total":120,"elapsed":30}" gives elapsed 30 and total 120, while "30" gives
            // elapsed 30 and total 0, and non-numeric plain text throws NumberFormatException.
            case "skillcup.audio.in_progress":
                return reportFactory.createAudioInProgress(
                        report.getGuid(), report.getCardGuid(),
                        report.getTrainingGuid(), report.getTaskGuid(),
                        report.getPostGuid(), report.getTimestamp(), report.getSent(),
                        isJson(report.getSpecialCSV()) ? readLongField(report.getSpecialCSV(), "elapsed") : Long.valueOf(report.getSpecialCSV()),
                        isJson(report.getSpecialCSV()) ? readLongField(report.getSpecialCSV(), "total") : 0);
            // Same dual JSON or plain-number reading as audio progress, with elapsed passed before
            // total.
            case "skillcup.video.in_progress":
                return reportFactory.createVideoInProgress(
                        report.getGuid(), report.getCardGuid(),
                        report.getTrainingGuid(), report.getTaskGuid(),
                        report.getPostGuid(), report.getTimestamp(), report.getSent(),
                        isJson(report.getSpecialCSV()) ? readLongField(report.getSpecialCSV(), "elapsed") : Long.valueOf(report.getSpecialCSV()),
                        isJson(report.getSpecialCSV()) ? readLongField(report.getSpecialCSV(), "total") : 0);
            // Same parsing as the in-progress media cases, applied to completed video.
            case "skillcup.video.completed":
                return reportFactory.createVideoCompleted(
                        report.getGuid(), report.getCardGuid(),
                        report.getTrainingGuid(), report.getTaskGuid(),
                        report.getPostGuid(), report.getTimestamp(), report.getSent(),
                        isJson(report.getSpecialCSV()) ? readLongField(report.getSpecialCSV(), "elapsed") : Long.valueOf(report.getSpecialCSV()),
                        isJson(report.getSpecialCSV()) ? readLongField(report.getSpecialCSV(), "total") : 0);
            // Same parsing as the other media cases, applied to completed audio.
            case "skillcup.audio.completed":
                return reportFactory.createAudioCompleted(
                        report.getGuid(), report.getCardGuid(),
                        report.getTrainingGuid(), report.getTaskGuid(),
                        report.getPostGuid(), report.getTimestamp(), report.getSent(),
                        isJson(report.getSpecialCSV()) ? readLongField(report.getSpecialCSV(), "elapsed") : Long.valueOf(report.getSpecialCSV()),
                        isJson(report.getSpecialCSV()) ? readLongField(report.getSpecialCSV(), "total") : 0);
            case "skillcup.longread.opened":
                return reportFactory.createLongreadOpened(
                        report.getGuid(), report.getCardGuid(),
                        report.getTrainingGuid(), report.getTaskGuid(),
                        report.getPostGuid(), report.getTimestamp(), report.getSent());
            // The text written by encode through String.valueOf is parsed with Float.valueOf; text
            // that is not a number throws NumberFormatException.
            case "skillcup.longread.in_progress":
                return reportFactory.createLongreadInProgress(
                        report.getGuid(), report.getCardGuid(),
                        report.getTrainingGuid(), report.getTaskGuid(),
                        report.getPostGuid(), report.getTimestamp(), report.getSent(),
                        Float.valueOf(report.getSpecialCSV()));
            // Same float parsing as longread progress.
            case "skillcup.longread.completed":
                return reportFactory.createLongreadCompleted(
                        report.getGuid(), report.getCardGuid(),
                        report.getTrainingGuid(), report.getTaskGuid(),
                        report.getPostGuid(), report.getTimestamp(), report.getSent(),
                        Float.valueOf(report.getSpecialCSV()));
            case "skillcup.timeline.opened":
                return reportFactory.createTimelineOpened(
                        report.getGuid(), report.getCardGuid(),
                        report.getTrainingGuid(), report.getTaskGuid(),
                        report.getPostGuid(), report.getTimestamp(), report.getSent());
            // parseIntArray undoes the joinIntArray used by encode for the same key.
            case "skillcup.timeline.in_progress":
                return reportFactory.createTimelineInProgress(
                        report.getGuid(), report.getCardGuid(),
                        report.getTrainingGuid(), report.getTaskGuid(),
                        report.getPostGuid(), report.getTimestamp(), report.getSent(),
                        parseIntArray(report.getSpecialCSV()));
            // Same integer-list parsing as timeline progress.
            case "skillcup.timeline.completed":
                return reportFactory.createTimelineCompleted(
                        report.getGuid(), report.getCardGuid(),
                        report.getTrainingGuid(), report.getTaskGuid(),
                        report.getPostGuid(), report.getTimestamp(), report.getSent(),
                        parseIntArray(report.getSpecialCSV()));
            case "skillcup.case.opened":
                return reportFactory.createCaseOpened(
                        report.getGuid(), report.getCardGuid(),
                        report.getTrainingGuid(), report.getTaskGuid(),
                        report.getPostGuid(), report.getTimestamp(), report.getSent());
            // Case answers share the integer-list format with timeline reports.
            case "skillcup.case.completed":
                return reportFactory.createCaseCompleted(
                        report.getGuid(), report.getCardGuid(),
                        report.getTrainingGuid(), report.getTaskGuid(),
                        report.getPostGuid(), report.getTimestamp(), report.getSent(),
                        parseIntArray(report.getSpecialCSV()));
            case "skillcup.photomarks.opened":
                return reportFactory.createPhotomarkOpened(
                        report.getGuid(), report.getCardGuid(),
                        report.getTrainingGuid(), report.getTaskGuid(),
                        report.getPostGuid(), report.getTimestamp(), report.getSent());
            // Photomark lists use the same join and parse pair as the Foundable kinds.
            case "skillcup.photomarks.in_progress":
                return reportFactory.createPhotomarkInProgress(
                        report.getGuid(), report.getCardGuid(),
                        report.getTrainingGuid(), report.getTaskGuid(),
                        report.getPostGuid(), report.getTimestamp(), report.getSent(),
                        parseIntArray(report.getSpecialCSV()));
            // Same list parsing as photomark progress.
            case "skillcup.photomarks.completed":
                return reportFactory.createPhotomarkCompleted(
                        report.getGuid(), report.getCardGuid(),
                        report.getTrainingGuid(), report.getTaskGuid(),
                        report.getPostGuid(), report.getTimestamp(), report.getSent(),
                        parseIntArray(report.getSpecialCSV()));
            case "skillcup.exam.opened":
                return reportFactory.createExamOpened(
                        report.getGuid(), report.getCardGuid(),
                        report.getTrainingGuid(), report.getTaskGuid(),
                        report.getPostGuid(), report.getTimestamp(), report.getSent());
            case "skillcup.exam.started":
                return reportFactory.createExamStarted(
                        report.getGuid(), report.getCardGuid(),
                        report.getTrainingGuid(), report.getTaskGuid(),
                        report.getPostGuid(), report.getTimestamp(), report.getSent());
            // Answers become ReportExamAnswer instances when the row is version 2; readAnswers
            // throws for versions other than 1 and 2.
            case "skillcup.exam.completed":
                return reportFactory.createExamCompleted(
                        report.getGuid(), report.getCardGuid(),
                        report.getTrainingGuid(), report.getTaskGuid(),
                        report.getPostGuid(), report.getTimestamp(), report.getSent(),
                        readAnswers(report, ReportExamAnswer.class));
            case "skillcup.test.opened":
                return reportFactory.createTestOpened(
                        report.getGuid(), report.getCardGuid(),
                        report.getTrainingGuid(), report.getTaskGuid(),
                        report.getPostGuid(), report.getTimestamp(), report.getSent());
            // Besides the answers, the version is passed to the factory so that the entity can be
            // encoded again in the same format.
            case "skillcup.test.completed":
                return reportFactory.createTestCompleted(
                        report.getGuid(), report.getCardGuid(),
                        report.getTrainingGuid(), report.getTaskGuid(),
                        report.getPostGuid(), report.getTimestamp(), report.getSent(),
                        readAnswers(report, ReportTestAnswer.class),
                        report.getVersion());
            case "skillcup.survey.opened":
                return reportFactory.createSurveyOpened(
                        report.getGuid(), report.getCardGuid(),
                        report.getTrainingGuid(), report.getTaskGuid(),
                        report.getPostGuid(), report.getTimestamp(), report.getSent());
            // No payload is passed for a completed survey, although encode stores its comment.
            case "skillcup.survey.completed":
                return reportFactory.createSurveyCompleted(
                        report.getGuid(), report.getCardGuid(),
                        report.getTrainingGuid(), report.getTaskGuid(),
                        report.getPostGuid(), report.getTimestamp(), report.getSent());
            // Integer.valueOf reads back the grade; null or non-integer text throws.
            case "skillcup.survey.graded":
                return reportFactory.createSurveyGraded(
                        report.getGuid(), report.getCardGuid(),
                        report.getTrainingGuid(), report.getTaskGuid(),
                        report.getPostGuid(), report.getTimestamp(), report.getSent(),
                        Integer.valueOf(report.getSpecialCSV()));
            // Training-level factory methods take no card guid, and the opened and completed
            // variants below also take no post guid.
            case "skillcup.training.graded":
                return reportFactory.createTrainingGraded(
                        report.getGuid(),
                        report.getTrainingGuid(), report.getTaskGuid(),
                        report.getPostGuid(), report.getTimestamp(), report.getSent(),
                        Integer.valueOf(report.getSpecialCSV()));
            case "skillcup.training.opened":
                return reportFactory.createTrainingOpened(
                        report.getGuid(),
                        report.getTrainingGuid(), report.getTaskGuid(),
                        report.getTimestamp(), report.getSent());
            case "skillcup.training.completed":
                return reportFactory.createTrainingCompleted(
                        report.getGuid(),
                        report.getTrainingGuid(), report.getTaskGuid(),
                        report.getTimestamp(), report.getSent());
            case "skillcup.open_question.opened":
                return reportFactory.createOpenQuestionOpened(
                        report.getGuid(), report.getCardGuid(),
                        report.getTrainingGuid(), report.getTaskGuid(),
                        report.getPostGuid(), report.getTimestamp(), report.getSent());
            case "skillcup.open_question.completed":
                return reportFactory.createOpenQuestionCompleted(
                        report.getGuid(), report.getCardGuid(),
                        report.getTrainingGuid(), report.getTaskGuid(),
                        report.getPostGuid(), report.getTimestamp(), report.getSent(),
                        report.getSpecialCSV());
            case "skillcup.scorm.opened":
                return reportFactory.createScormOpened(
                        report.getGuid(), report.getCardGuid(),
                        report.getTrainingGuid(), report.getTaskGuid(),
                        report.getPostGuid(), report.getTimestamp(), report.getSent());
            case "skillcup.scorm.in_progress":
                // The stored JSON is read into ReportScormSpecial, and only its attempt id reaches
                // the entity.
                ReportScormSpecial specialRedCSV = gson.fromJson(report.getSpecialCSV(), ReportScormSpecial.class);
                return reportFactory.createScormInProgress(
                        report.getGuid(), report.getCardGuid(),
                        report.getTrainingGuid(), report.getTaskGuid(),
                        report.getPostGuid(), report.getTimestamp(), report.getSent(),
                        specialRedCSV.getAttemptId());
            case "skillcup.scorm.completed":
                return reportFactory.createScormCompleted(
                        report.getGuid(), report.getCardGuid(),
                        report.getTrainingGuid(), report.getTaskGuid(),
                        report.getPostGuid(), report.getTimestamp(), report.getSent());

        }
        // Reached for any key without a case above, so such a row cannot be loaded.
        throw new IllegalArgumentException("Not implemented!");
    }
}
