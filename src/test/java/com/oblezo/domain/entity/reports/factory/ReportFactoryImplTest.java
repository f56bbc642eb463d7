package com.oblezo.domain.entity.reports.factory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.oblezo.domain.entity.reports.BasicReport;
import com.oblezo.domain.entity.reports.TestFoundable;

import org.junit.Test;

/** Progress reports as the app records them for POST /v3/stats/raw/events. */
public class ReportFactoryImplTest {

    /**
     * Builds the factory directly, with no injection graph.
     */
    private final ReportFactory factory = ReportFactoryImpl_Factory.create().get();

    @Test
    public void cardReportsCarryTheEventAndTheirPlace() {
        BasicReport report = factory.createVideoInProgress(null, "card", "training", "task", "post", 1000L, false, 30L, 120L);
        assertEquals("skillcup.video.in_progress", report.getKey());
        assertEquals("card", report.getCardGuid());
        assertEquals("training", report.getTrainingGuid());
        assertEquals("task", report.getTaskGuid());
        assertEquals("post", report.getPostGuid());
        // Card events carry version 1.
        assertEquals(1, report.getVersion());

        assertEquals("skillcup.scorm.completed",
                factory.createScormCompleted(null, "card", null, null, "post", 1000L, false).getKey());
        assertEquals("skillcup.photomarks.opened",
                factory.createPhotomarkOpened(null, "card", null, null, "post", 1000L, false).getKey());
    }

    @Test
    public void trainingReportsNameNoCard() {
        BasicReport report = factory.createTrainingCompleted(null, "training", "task", 1000L, false);
        assertEquals("skillcup.training.completed", report.getKey());
        // Training reports carry neither a card nor a post.
        assertNull(report.getCardGuid());
        assertNull(report.getPostGuid());
        assertEquals("training", report.getTrainingGuid());
    }

    @Test
    public void testAnswersKeepTheirVersionAndOthersAreRefused() {
        Object[] answers = {"a1", "a2"};
        // The last argument is the version. 2 is kept, and 3 is refused below with an
        // IllegalStateException.
        BasicReport exam = factory.createTestCompleted(null, "card", null, null, "post", 1000L, false, answers, 2);
        assertEquals("skillcup.test.completed", exam.getKey());
        assertEquals(2, exam.getVersion());
        // The completed-test report carries the answers array unchanged, element by element.
        assertArrayEquals(answers, ((TestFoundable) exam).getFound());
        assertThrows(IllegalStateException.class,
                () -> factory.createTestCompleted(null, "card", null, null, "post", 1000L, false, answers, 3));
    }
}
