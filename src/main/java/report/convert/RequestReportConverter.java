/*
 * Builds the outgoing request item from a report entity; the reverse direction is not supported
 * and decode always throws. encode switches on the report key, casts the report to the interface
 * that holds that kind's payload and writes it into a JSON data object under a field name chosen
 * per kind, leaving data null for other keys. Answer lists go through toJsonArray, except version
 * 1 test and exam answers, which parseAnswerArray rebuilds from their string forms. The owner type
 * is chosen from which guids are set, and the timestamp is sent in seconds.
 */
package report.convert;

import app.common.DataConverter;

import com.oblezo.data.api.requests.RequestReportItem;
import com.oblezo.domain.entity.reports.AVParamsAvailable;
import com.oblezo.domain.entity.reports.BasicReport;
import com.oblezo.domain.entity.reports.Commentable;
import com.oblezo.domain.entity.reports.Foundable;
import com.oblezo.domain.entity.reports.Gradable;
import com.oblezo.domain.entity.reports.MarksFoundable;
import com.oblezo.domain.entity.reports.Scrollable;
import com.oblezo.domain.entity.reports.TestFoundable;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.TimeUnit;

public final class RequestReportConverter extends DataConverter<BasicReport, RequestReportItem> {
    private final Gson gson;

    public RequestReportConverter(Gson gson) {
        this.gson = gson;
    }

    /**
     * A null input gives an empty JSON array, and null elements are skipped, so {1,null,3} becomes
     * [1,3].
     */
    private JsonElement toJsonArray(Object[] answers) {
        JsonArray array;

        if (answers != null) {
            array = new JsonArray();
            for (Object answer : answers) {
                if (answer != null) {
                    array.add(gson.toJsonTree(answer));
                }
            }
        } else {
            array = new JsonArray();
        }

        return array;
    }

    /**
     * Rebuilds version 1 answers from their string forms. Text starting with "[" is parsed as a
     * nested JSON array and anything else as an int; an element that fails either parse is
     * dropped. For example {"2","[1,3]","x"} becomes [2,[1,3]].
     */
    private JsonElement parseAnswerArray(Object[] answers) {
        JsonArray array;

        if (answers != null) {
            array = new JsonArray();
            for (Object answer : answers) {
                if (answer != null) {
                    try {
                        if (answer.toString().startsWith("[")) {
                            // nested JSON array
                            array.add(new JsonParser().parse(answer.toString()).getAsJsonArray());
                        } else {
                            // plain integer
                            array.add(Integer.parseInt(answer.toString()));
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        } else {
            array = new JsonArray();
        }

        return array;
    }

    /**
     * Task takes priority over training: a report with both guids is sent as "task", and one with
     * neither as "card".
     */
    private String resolveOwnerType(BasicReport report) {
        if (report.getTaskGuid() != null) return "task";
        if (report.getTrainingGuid() != null) return "training";
        return "card";
    }

    @Override
    public RequestReportItem encode(BasicReport basicReport) {
        JsonObject data = null;
        // Stays 1 unless the exam or test branch below copies the report's own version into it.
        int reportVersion = 1;

        String key = basicReport.getKey();
        // A null key skips the switch, so the item is sent with data left null.
        if (key != null) {
            switch (key) {
                case "skillcup.photomarks.completed":
                case "skillcup.photomarks.in_progress":
                    data = new JsonObject();
                    data.add("found", toJsonArray(((MarksFoundable) basicReport).getFound()));
                    break;

                case "skillcup.audio.in_progress":
                case "skillcup.video.in_progress":
                case "skillcup.video.completed":
                case "skillcup.audio.completed":
                    AVParamsAvailable avReport = (AVParamsAvailable) basicReport;
                    data = new JsonObject();
                    data.addProperty("elapsed", avReport.getElapsed());
                    data.addProperty("total", avReport.getTotal());
                    break;

                case "skillcup.exam.completed":
                case "skillcup.test.completed":
                    TestFoundable testReport = (TestFoundable) basicReport;
                    data = new JsonObject();
                    JsonElement answers;

                    // The assignment inside the switch also records the version on the request
                    // item. Versions other than 1 and 2 throw, so no item is built for them.
                    switch (reportVersion = basicReport.getVersion()) {
                        case 1:
                            answers = parseAnswerArray(testReport.getFound());
                            break;
                        case 2:
                            answers = toJsonArray(testReport.getFound());
                            break;
                        default:
                            String message =
                                    "Unexpected value: " + basicReport.getVersion();
                            throw new IllegalStateException(message);
                    }

                    data.add("answers", answers);
                    break;

                case "skillcup.timeline.in_progress":
                case "skillcup.timeline.completed":
                    data = new JsonObject();
                    // Timeline indices go out under "opened", while case answers below go out
                    // under "answers".
                    data.add("opened", toJsonArray(((Foundable) basicReport).getFound()));
                    break;

                case "skillcup.case.completed":
                    data = new JsonObject();
                    data.add("answers", toJsonArray(((Foundable) basicReport).getFound()));
                    break;

                case "skillcup.longread.completed":
                case "skillcup.longread.in_progress":
                    data = new JsonObject();
                    data.addProperty("scrolled", ((Scrollable) basicReport).getScrolled());
                    break;

                case "skillcup.survey.graded":
                case "skillcup.training.graded":
                    data = new JsonObject();
                    data.addProperty("grade", ((Gradable) basicReport).getGrade());
                    break;

                case "skillcup.survey.completed":
                case "skillcup.open_question.completed":
                    data = new JsonObject();
                    data.addProperty("comment", ((Commentable) basicReport).getComment());
                    break;
            }
        }

        return new RequestReportItem(
                reportVersion,
                resolveOwnerType(basicReport),
                basicReport.getCardGuid(),
                basicReport.getTrainingGuid(),
                null,
                basicReport.getTaskGuid(),
                basicReport.getPostGuid(),
                basicReport.getKey(),
                TimeUnit.MILLISECONDS.toSeconds(basicReport.getTimestamp()),
                data
        );
    }

    @Override
    public BasicReport decode(RequestReportItem requestReportItem) {
        // Request items are only ever built from reports here, never turned back into them.
        throw new RuntimeException("Not implemented!");
    }

    /**
     * Has no members, and its private constructor allows no instances outside this class.
     */
    public static final class Companion {
        private Companion() {

        }
    }
}
