package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.network.ApiService;
import app.report.ReportRepository;
import app.reports.ReportSync;

import com.oblezo.data.api.responses.ResponseReportItem;
import com.oblezo.domain.entity.reports.BasicReport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Test helper for the learning-progress reports of the card screens: what the app holds in Room (the reports
 * chain of SkillcupApp stores what the screens report), its resend of them (as ResendPendingWork's first step,
 * ReportSync.resetSyncReports) and what the stand-in then holds (GET /v3/stats/events/raw through the app's API).
 */
public final class ReportTrail {

    private ReportTrail() {
    }

    /** The reports the app holds in Room (not sent yet). */
    public static List<BasicReport> stored(StandInSession s) throws Exception {
        // Returns an empty list when nothing is emitted.
        return s.offMain(() -> s.get(ReportRepository.class).getAllReports().blockingGet(Collections.emptyList()));
    }

    /** Waits (bounded, the main looper idled meanwhile) until the app holds a report of this key and card. */
    public static BasicReport awaitStored(StandInSession s, String key, String cardId) throws Exception {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling first lets reports posted by the screen reach the repository before it is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            for (BasicReport report : stored(s)) {
                // A report with a null key never matches. cardId must not be null.
                if (key.equals(report.getKey()) && cardId.equals(report.getCardGuid())) {
                    return report;
                }
            }
            if (System.currentTimeMillis() > deadline) {
                // Lists the held keys so a timeout shows what arrived instead.
                throw new AssertionError("no " + key + " of " + cardId + " stored; held: " + keys(stored(s)));
            }
            Thread.sleep(50);
        }
    }

    /** Sends the held reports as the resend work does, and returns the keys left held. */
    public static List<String> send(StandInSession s) throws Exception {
        // Blocks until the resend finishes.
        s.offMain(() -> { s.get(ReportSync.class).resetSyncReports(false).blockingAwait(); return null; });
        // An empty result means every held report was sent.
        return keys(stored(s));
    }

    /** The events the stand-in holds for the card, oldest first (event names). */
    public static List<String> serverEvents(StandInSession s, String cardId) throws Exception {
        List<String> events = new ArrayList<>();
        for (ResponseReportItem item : serverItems(s, cardId)) {
            events.add(item.getEvent());
        }
        return events;
    }

    /** The events the stand-in holds for the card, oldest first. */
    @SuppressWarnings("unchecked")
    public static List<ResponseReportItem> serverItems(StandInSession s, String cardId) throws Exception {
        // The filter is built by string concatenation, so cardId must hold no quote characters.
        return s.offMain(() -> new ArrayList<>((List<ResponseReportItem>) s.get(ApiService.class)
                .getRawEvents("{\"cards\":[\"" + cardId + "\"]}", null).blockingGet().getData()));
    }

    public static List<String> keys(List<BasicReport> reports) {
        List<String> keys = new ArrayList<>();
        for (BasicReport report : reports) {
            // Each entry reads like "skillcup.video.opened/c2".
            keys.add(report.getKey() + "/" + report.getCardGuid());
        }
        return keys;
    }
}
