/*
 * Builds each report by calling the matching report constructor with three things: the name
 * constant from ReportFactory, the caller's arguments in interface order, and a format version
 * number. The class holds no instance state, only two version constants, so any instance behaves
 * the same and calls need no particular order. Only the version of a completed test is checked;
 * other arguments, including nulls and array references, go straight to the constructors.
 * Exam-completed reports get version 2 and a completed test keeps the caller's version; every
 * other report built here gets version 1.
 */
package com.oblezo.domain.entity.reports.factory;

import com.oblezo.domain.entity.reports.BasicReport;
import com.oblezo.domain.entity.reports.ReportAudioCompleted;
import com.oblezo.domain.entity.reports.ReportAudioInProgress;
import com.oblezo.domain.entity.reports.ReportAudioOpened;
import com.oblezo.domain.entity.reports.ReportCaseCompleted;
import com.oblezo.domain.entity.reports.ReportCaseOpened;
import com.oblezo.domain.entity.reports.ReportExamCompleted;
import com.oblezo.domain.entity.reports.ReportExamOpened;
import com.oblezo.domain.entity.reports.ReportExamStarted;
import com.oblezo.domain.entity.reports.ReportLongreadCompleted;
import com.oblezo.domain.entity.reports.ReportLongreadInProgress;
import com.oblezo.domain.entity.reports.ReportLongreadOpened;
import com.oblezo.domain.entity.reports.ReportOpenQuestionCompleted;
import com.oblezo.domain.entity.reports.ReportOpenQuestionOpened;
import com.oblezo.domain.entity.reports.ReportPhotoCompleted;
import com.oblezo.domain.entity.reports.ReportPhotoOpened;
import com.oblezo.domain.entity.reports.ReportPhotomarkCompleted;
import com.oblezo.domain.entity.reports.ReportPhotomarkInProgress;
import com.oblezo.domain.entity.reports.ReportPhotomarkOpened;
import com.oblezo.domain.entity.reports.ReportScormCompleted;
import com.oblezo.domain.entity.reports.ReportScormInProgress;
import com.oblezo.domain.entity.reports.ReportScormOpened;
import com.oblezo.domain.entity.reports.ReportSurveyCompleted;
import com.oblezo.domain.entity.reports.ReportSurveyGraded;
import com.oblezo.domain.entity.reports.ReportSurveyOpened;
import com.oblezo.domain.entity.reports.ReportTestCompleted;
import com.oblezo.domain.entity.reports.ReportTestOpened;
import com.oblezo.domain.entity.reports.ReportTimelineCompleted;
import com.oblezo.domain.entity.reports.ReportTimelineInProgress;
import com.oblezo.domain.entity.reports.ReportTimelineOpened;
import com.oblezo.domain.entity.reports.ReportTrainingCompleted;
import com.oblezo.domain.entity.reports.ReportTrainingGraded;
import com.oblezo.domain.entity.reports.ReportTrainingOpened;
import com.oblezo.domain.entity.reports.ReportVideoCompleted;
import com.oblezo.domain.entity.reports.ReportVideoInProgress;
import com.oblezo.domain.entity.reports.ReportVideoOpened;

public class ReportFactoryImpl implements ReportFactory {

    /**
     * This version goes on every report except exam-completed ones and completed tests, whose
     * version the caller supplies.
     */
    private static final int DEFAULT_REPORT_VERSION = 1;
    /**
     * This version goes on exam-completed reports. createTestCompleted also accepts it as its
     * second valid version.
     */
    private static final int DEFAULT_EXAM_VERSION = 2;

    @Override
    public BasicReport createTestOpened(Long id, String user, String course, String unit,
                                        String content, long date, boolean synced) {
        // Most methods follow this pattern: the name constant first, then the caller's fields in
        // interface order, then the version last.
        return new ReportTestOpened(ReportFactory.REPORT_TEST_OPENED,
                id, user, course, unit, content, date, synced, DEFAULT_REPORT_VERSION);
    }

    @Override
    public BasicReport createTestCompleted(Long id, String user, String course, String unit,
                                           String content, long date, boolean synced, Object[] answers, int version) {
        // Only 1 and 2 pass, and the caller's number is stored as given. Example: version 2 builds
        // a test-completed report with the exam format number, version 1 with the default one.
        // Version 3, 0 or any negative number fails both comparisons and goes to the throw.
        if (version == DEFAULT_REPORT_VERSION || version == DEFAULT_EXAM_VERSION) {
            return new ReportTestCompleted(ReportFactory.REPORT_TEST_COMPLETED, id,
                    user, course, unit, content, date, synced, answers, version);
        } else {
            // The message includes the rejected number, for example "TestReport with version 3 not
            // implemented!" for version 3. No report is built in that case.
            throw new IllegalStateException("TestReport with version " + version + " not implemented!");
        }
    }

    @Override
    public BasicReport createSurveyOpened(Long id, String user, String course, String unit,
                                          String content, long date, boolean synced) {
        return new ReportSurveyOpened(ReportFactory.REPORT_SURVEY_OPENED,
                id, user, course, unit, content, date, synced, DEFAULT_REPORT_VERSION);
    }

    @Override
    public BasicReport createSurveyCompleted(Long id, String user, String course,
                                             String unit, String content, long date, boolean synced) {
        // The comment is always KEY_EMPTY_COMMENT, because this method has no parameter through
        // which a comment could arrive.
        return new ReportSurveyCompleted(ReportFactory.REPORT_SURVEY_COMPLETED, id, user,
                course, unit, content, date, synced, KEY_EMPTY_COMMENT, DEFAULT_REPORT_VERSION);
    }

    @Override
    public BasicReport createSurveyGraded(Long id, String user, String course,
                                          String unit, String content, long date, boolean synced, int likesDelta) {
        // likesDelta goes to the report as received; its sign and size are not checked here.
        return new ReportSurveyGraded(ReportFactory.REPORT_SURVEY_GRADED, id, user, course,
                unit, content, date, synced, likesDelta, DEFAULT_REPORT_VERSION);
    }

    @Override
    public BasicReport createOpenQuestionOpened(Long id, String user,
                                                String course, String unit, String content, long date, boolean synced) {
        return new ReportOpenQuestionOpened(ReportFactory.REPORT_OPEN_QUESTION_OPENED,
                id, user, course, unit, content, date, synced, DEFAULT_REPORT_VERSION);
    }

    @Override
    public BasicReport createOpenQuestionCompleted(Long id, String user,
                                                   String course, String unit, String content, long date, boolean synced,
                                                   String answer) {
        // The answer string is not checked here, so a null or empty answer reaches the constructor
        // as is.
        return new ReportOpenQuestionCompleted(ReportFactory.REPORT_OPEN_QUESTION_COMPLETED,
                id, user, course, unit, content, date, synced, answer, DEFAULT_REPORT_VERSION);
    }

    @Override
    public BasicReport createAudioOpened(Long id, String user, String course, String unit,
                                         String content, long date, boolean synced) {
        return new ReportAudioOpened(ReportFactory.REPORT_AUDIO_OPENED, id, user, course,
                unit, content, date, synced, DEFAULT_REPORT_VERSION);
    }

    @Override
    public BasicReport createAudioInProgress(Long id, String user, String course,
                                             String unit, String content, long date, boolean synced, long elapsed, long total) {
        // elapsed and total are neither compared nor range-checked here. Negative values, or
        // elapsed greater than total, reach the report unchanged.
        return new ReportAudioInProgress(ReportFactory.REPORT_AUDIO_IN_PROGRESS, id,
                user, course, unit, content, date, synced, elapsed, total, DEFAULT_REPORT_VERSION);
    }

    @Override
    public BasicReport createAudioCompleted(Long id, String user, String course,
                                            String unit, String content, long date, boolean synced, long elapsed, long total) {
        // A completed audio report carries its own elapsed and total. Nothing here requires
        // elapsed to equal total at completion.
        return new ReportAudioCompleted(ReportFactory.REPORT_AUDIO_COMPLETED, id, user, course,
                unit, content, date, synced, elapsed, total, DEFAULT_REPORT_VERSION);
    }

    @Override
    public BasicReport createCaseOpened(Long id, String user, String course, String unit,
                                        String content, long date, boolean synced) {
        return new ReportCaseOpened(ReportFactory.REPORT_CASE_OPENED, id, user, course, unit,
                content, date, synced, DEFAULT_REPORT_VERSION);
    }

    @Override
    public BasicReport createCaseCompleted(Long id, String user, String course,
                                           String unit, String content, long date, boolean synced, int[] answers) {
        // The answers array reference goes to the constructor as received; this method makes no
        // copy and no length check.
        return new ReportCaseCompleted(ReportFactory.REPORT_CASE_COMPLETED, id, user,
                course, unit, content, date, synced, answers, DEFAULT_REPORT_VERSION);
    }

    @Override
    public BasicReport createExamOpened(Long id, String user, String course, String unit,
                                        String content, long date, boolean synced) {
        return new ReportExamOpened(ReportFactory.REPORT_EXAM_OPENED, id, user, course, unit,
                content, date, synced, DEFAULT_REPORT_VERSION);
    }

    @Override
    public BasicReport createExamStarted(Long id, String user, String course, String unit,
                                         String content, long date, boolean synced) {
        // Exam-opened and exam-started reports are stamped with version 1, even though the
        // completed exam report gets version 2.
        return new ReportExamStarted(ReportFactory.REPORT_EXAM_STARTED, id, user, course, unit,
                content, date, synced, DEFAULT_REPORT_VERSION);
    }

    @Override
    public BasicReport createExamCompleted(Long id, String user, String course, String unit,
                                           String content, long date, boolean synced, Object[] answers) {
        // Unlike createTestCompleted, the caller cannot choose a version here: exam-completed
        // reports always carry DEFAULT_EXAM_VERSION, which is 2.
        return new ReportExamCompleted(ReportFactory.REPORT_EXAM_COMPLETED, id, user, course,
                unit, content, date, synced, answers, DEFAULT_EXAM_VERSION);
    }

    @Override
    public BasicReport createPhotomarkOpened(Long id, String user, String course,
                                            String unit, String content, long date, boolean synced) {
        // The photomark methods use the REPORT_PHOTOMARKS_* names with the plural segment.
        return new ReportPhotomarkOpened(ReportFactory.REPORT_PHOTOMARKS_OPENED, id,
                user, course, unit, content, date, synced, DEFAULT_REPORT_VERSION);
    }

    @Override
    public BasicReport createPhotomarkInProgress(Long id, String user,
                                                 String course, String unit, String content, long date, boolean synced, int[] answers) {
        // The in-progress and completed photomark reports take the same int[] answers. They differ
        // only in report class and name.
        return new ReportPhotomarkInProgress(ReportFactory.REPORT_PHOTOMARKS_IN_PROGRESS, id,
                user, course, unit, content, date, synced, answers, DEFAULT_REPORT_VERSION);
    }

    @Override
    public BasicReport createPhotomarkCompleted(Long id, String user, String course,
                                                String unit, String content, long date, boolean synced, int[] answers) {
        return new ReportPhotomarkCompleted(ReportFactory.REPORT_PHOTOMARKS_COMPLETED, id,
                user, course, unit, content, date, synced, answers, DEFAULT_REPORT_VERSION);
    }

    @Override
    public BasicReport createPhotoOpened(Long id, String user, String course, String unit,
                                         String content, long date, boolean synced) {
        return new ReportPhotoOpened(ReportFactory.REPORT_PHOTO_OPENED, id, user, course, unit,
                content, date, synced, DEFAULT_REPORT_VERSION);
    }

    @Override
    public BasicReport createPhotoCompleted(Long id, String user, String course, String unit,
                                            String content, long date, boolean synced) {
        // A completed photo report adds no data beyond the common fields.
        return new ReportPhotoCompleted(ReportFactory.REPORT_PHOTO_COMPLETED, id, user,
                course, unit, content, date, synced, DEFAULT_REPORT_VERSION);
    }

    @Override
    public BasicReport createLongreadOpened(Long id, String user, String course,
                                            String unit, String content, long date, boolean synced) {
        return new ReportLongreadOpened(ReportFactory.REPORT_LONGREAD_OPENED, id, user,
                course, unit, content, date, synced, DEFAULT_REPORT_VERSION);
    }

    @Override
    public BasicReport createLongreadInProgress(Long id, String user,
                                                String course, String unit, String content, long date, boolean synced,
                                                float scrolled) {
        // scrolled is handed on without clamping, so values outside any expected range are kept.
        return new ReportLongreadInProgress(ReportFactory.REPORT_LONGREAD_IN_PROGRESS,
                id, user, course, unit, content, date, synced, scrolled, DEFAULT_REPORT_VERSION);
    }

    @Override
    public BasicReport createLongreadCompleted(Long id, String user,
                                               String course, String unit, String content, long date, boolean synced,
                                               float scrolled) {
        return new ReportLongreadCompleted(ReportFactory.REPORT_LONGREAD_COMPLETED,
                id, user, course, unit, content, date, synced, scrolled, DEFAULT_REPORT_VERSION);
    }
    
    @Override
    public BasicReport createVideoOpened(Long id, String user, String course,
                                         String unit, String content, long date, boolean synced) {
        return new ReportVideoOpened(ReportFactory.REPORT_VIDEO_OPENED, id, user, course,
                unit, content, date, synced, DEFAULT_REPORT_VERSION);
    }

    @Override
    public BasicReport createVideoInProgress(Long id, String user, String course,
                                             String unit, String content, long date, boolean synced, long elapsed, long total) {
        // The video methods mirror the audio ones: the same argument order, with elapsed and total
        // passed unchecked.
        return new ReportVideoInProgress(ReportFactory.REPORT_VIDEO_IN_PROGRESS, id,
                user, course, unit, content, date, synced, elapsed, total, DEFAULT_REPORT_VERSION);
    }

    @Override
    public BasicReport createVideoCompleted(Long id, String user, String course,
                                            String unit, String content, long date, boolean synced, long elapsed, long total) {
        return new ReportVideoCompleted(ReportFactory.REPORT_VIDEO_COMPLETED, id, user, course,
                unit, content, date, synced, elapsed, total, DEFAULT_REPORT_VERSION);
    }

    @Override
    public BasicReport createTrainingOpened(Long id, String user, String course,
                                            long date, boolean synced) {
        // Training reports carry no unit or content, so this constructor takes the shorter list:
        // name, id, user, course, date, synced, version.
        return new ReportTrainingOpened(ReportFactory.REPORT_TRAINING_OPENED,
                id, user, course, date, synced, DEFAULT_REPORT_VERSION);
    }

    @Override
    public BasicReport createTrainingCompleted(Long id, String user, String course,
                                               long date, boolean synced) {
        return new ReportTrainingCompleted(ReportFactory.REPORT_TRAINING_COMPLETED, id,
                user, course, date, synced, DEFAULT_REPORT_VERSION);
    }

    @Override
    public BasicReport createTrainingGraded(Long id, String user, String course,
                                            String unit, long date, boolean synced, int likesDelta) {
        // The graded training report adds unit and likesDelta to the short training list, but
        // still has no content.
        return new ReportTrainingGraded(ReportFactory.REPORT_TRAINING_GRADED, id,
                user, course, unit, date, synced, likesDelta, DEFAULT_REPORT_VERSION);
    }

    @Override
    public BasicReport createTimelineOpened(Long id, String user, String course,
                                            String unit, String content, long date, boolean synced) {
        return new ReportTimelineOpened(ReportFactory.REPORT_TIMELINE_OPENED, id,
                user, course, unit, content, date, synced, DEFAULT_REPORT_VERSION);
    }

    @Override
    public BasicReport createTimelineCompleted(Long id, String user, String course,
                                               String unit, String content, long date, boolean synced, int[] answers) {
        // The interface calls this array order; here it is named answers and handed to the
        // constructor unchanged.
        return new ReportTimelineCompleted(ReportFactory.REPORT_TIMELINE_COMPLETED, id, user,
                course, unit, content, date, synced, answers, DEFAULT_REPORT_VERSION);
    }

    @Override
    public BasicReport createTimelineInProgress(Long id, String user, String course,
                                                String unit, String content, long date, boolean synced, int[] answers) {
        return new ReportTimelineInProgress(ReportFactory.REPORT_TIMELINE_IN_PROGRESS, id,
                user, course, unit, content, date, synced, answers, DEFAULT_REPORT_VERSION);
    }

    @Override
    public BasicReport createScormOpened(Long id, String user, String course, String unit,
                                         String content, long date, boolean synced) {
        // The SCORM constructors take no report name, so none of the REPORT_SCORM_* constants is
        // passed here.
        return new ReportScormOpened(id, user, course, unit, content, date, synced, DEFAULT_REPORT_VERSION);
    }

    @Override
    public BasicReport createScormInProgress(Long id, String user, String course, String unit,
                                             String content, long date, boolean synced, String scorm) {
        // The version comes before the scorm string here. Every other method puts its extra data
        // before the version.
        return new ReportScormInProgress(id, user, course, unit, content, date, synced, DEFAULT_REPORT_VERSION, scorm);
    }

    @Override
    public BasicReport createScormCompleted(Long id, String user, String course, String unit, String content, long date, boolean synced) {
        // A completed SCORM report takes no scorm string, only the common fields and the version.
        return new ReportScormCompleted(id, user, course, unit, content, date, synced, DEFAULT_REPORT_VERSION);
    }
}
