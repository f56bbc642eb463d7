/*
 * Declares the contract for building report objects: key strings, report name strings, and one
 * create method for each kind and state of content. Each report name joins a shared prefix, a kind
 * and a state such as opened, in_progress, started, completed or graded. ReportFactoryImpl passes
 * the matching name into each report it builds. Every create method returns a BasicReport and
 * takes the record id, user, course, date and synced flag. Most methods also take unit and
 * content, and the in-progress, completed and graded variants add the data that state records. Of
 * the key strings, ReportFactoryImpl reads only KEY_EMPTY_COMMENT.
 */
package com.oblezo.domain.entity.reports.factory;

import com.oblezo.domain.entity.reports.BasicReport;

public interface ReportFactory {

    String KEY_FOUND = "found";
    String KEY_ANSWERS = "answers";
    String KEY_SCROLLED = "scrolled";
    String KEY_COMMENT = "comment";
    String KEY_GRADE = "grade";
    String KEY_OPENED = "opened";
    /**
     * ReportFactoryImpl passes this as the comment of every survey-completed report, because
     * createSurveyCompleted has no comment parameter.
     */
    String KEY_EMPTY_COMMENT = "";
    String KEY_ATTEMPT = "attempt_id";
    /**
     * Holds the same string as KEY_COMPLETED_COUNT. It also matches the last segment of every
     * *_COMPLETED report name below.
     */
    String COMPLETED_SUFFIX = "completed";
    String KEY_TOTAL = "total";
    String KEY_ELAPSED = "elapsed";
    /**
     * Holds the same string as KEY_TOTAL, so the two names address the same key wherever strings
     * are compared or hashed.
     */
    String KEY_TOTAL_COUNT = "total";
    /**
     * Holds the same string as COMPLETED_SUFFIX, so a lookup by either name finds the same entry.
     */
    String KEY_COMPLETED_COUNT = "completed";

    //  Reports names
    String REPORT_TEST_OPENED = "skillcup.test.opened";
    String REPORT_TEST_COMPLETED = "skillcup.test.completed";

    String REPORT_SURVEY_OPENED = "skillcup.survey.opened";
    String REPORT_SURVEY_COMPLETED = "skillcup.survey.completed";
    String REPORT_SURVEY_GRADED = "skillcup.survey.graded";

    String REPORT_OPEN_QUESTION_OPENED = "skillcup.open_question.opened";
    String REPORT_OPEN_QUESTION_COMPLETED = "skillcup.open_question.completed";

    String REPORT_AUDIO_OPENED = "skillcup.audio.opened";
    String REPORT_AUDIO_IN_PROGRESS = "skillcup.audio.in_progress";
    String REPORT_AUDIO_COMPLETED = "skillcup.audio.completed";

    String REPORT_CASE_OPENED = "skillcup.case.opened";
    String REPORT_CASE_COMPLETED = "skillcup.case.completed";

    String REPORT_DUEL_OPENED = "skillcup.duel.opened";
    String REPORT_DUEL_COMPLETED = "skillcup.duel.completed";

    /**
     * Exam is the only kind with a started state between opened and completed.
     */
    String REPORT_EXAM_OPENED = "skillcup.exam.opened";
    String REPORT_EXAM_STARTED = "skillcup.exam.started";
    String REPORT_EXAM_COMPLETED = "skillcup.exam.completed";

    /**
     * The photomark names use the plural photomarks segment, while the matching methods are named
     * createPhotomark*.
     */
    String REPORT_PHOTOMARKS_OPENED = "skillcup.photomarks.opened";
    String REPORT_PHOTOMARKS_IN_PROGRESS = "skillcup.photomarks.in_progress";
    String REPORT_PHOTOMARKS_COMPLETED = "skillcup.photomarks.completed";

    String REPORT_PHOTO_OPENED = "skillcup.photo.opened";
    String REPORT_PHOTO_COMPLETED = "skillcup.photo.completed";

    String REPORT_LONGREAD_OPENED = "skillcup.longread.opened";
    String REPORT_LONGREAD_IN_PROGRESS = "skillcup.longread.in_progress";
    String REPORT_LONGREAD_COMPLETED = "skillcup.longread.completed";
    
    String REPORT_VIDEO_OPENED = "skillcup.video.opened";
    String REPORT_VIDEO_IN_PROGRESS = "skillcup.video.in_progress";
    String REPORT_VIDEO_COMPLETED = "skillcup.video.completed";

    String REPORT_TRAINING_OPENED = "skillcup.training.opened";
    String REPORT_TRAINING_COMPLETED = "skillcup.training.completed";
    String REPORT_TRAINING_GRADED = "skillcup.training.graded";

    String REPORT_TIMELINE_OPENED = "skillcup.timeline.opened";
    String REPORT_TIMELINE_IN_PROGRESS = "skillcup.timeline.in_progress";
    String REPORT_TIMELINE_COMPLETED = "skillcup.timeline.completed";

    /**
     * ReportFactoryImpl does not pass these three names anywhere, because the SCORM report
     * constructors take no name argument.
     */
    String REPORT_SCORM_OPENED = "skillcup.scorm.opened";
    String REPORT_SCORM_IN_PROGRESS = "skillcup.scorm.in_progress";
    String REPORT_SCORM_COMPLETED = "skillcup.scorm.completed";

    /**
     * Every create method shares id, user, course, date and synced. All but the three training
     * methods also take unit and content, in that order.
     */
    BasicReport createTestOpened(Long id, String user, String course, String unit,
                                 String content, long date, boolean synced);

    /**
     * Only this method lets the caller pick the format version. ReportFactoryImpl accepts 1 or 2
     * and throws IllegalStateException for any other value. Here and for exams, answers is an
     * Object[], while case, photomark and timeline reports use int[].
     */
    BasicReport createTestCompleted(Long id, String user, String course, String unit,
                                    String content, long date, boolean synced, Object[] answers, int version);

    BasicReport createSurveyOpened(Long id, String user, String course, String unit,
                                   String content, long date, boolean synced);

    BasicReport createSurveyCompleted(Long id, String user, String course, String unit,
                                      String content, long date, boolean synced);

    /**
     * likesDelta appears only on the two graded reports, survey and training.
     */
    BasicReport createSurveyGraded(Long id, String user, String course, String unit,
                                   String content, long date, boolean synced, int likesDelta);

    BasicReport createOpenQuestionOpened(Long id, String user, String course, String unit,
                                         String content, long date, boolean synced);

    BasicReport createOpenQuestionCompleted(Long id, String user, String course, String unit,
                                            String content, long date, boolean synced, String answer);

    BasicReport createAudioOpened(Long id, String user, String course, String unit,
                                  String content, long date, boolean synced);

    /**
     * Audio and video share the elapsed and total pair for both in-progress and completed reports,
     * so a completed report still carries both numbers.
     */
    BasicReport createAudioInProgress(Long id, String user, String course, String unit,
                                      String content, long date, boolean synced, long elapsed, long total);

    BasicReport createAudioCompleted(Long id, String user, String course, String unit,
                                     String content, long date, boolean synced, long elapsed, long total);

    BasicReport createCaseOpened(Long id, String user, String course, String unit,
                                 String content, long date, boolean synced);

    BasicReport createCaseCompleted(Long id, String user, String course, String unit,
                                    String content, long date, boolean synced, int[] answers);

    BasicReport createExamOpened(Long id, String user, String course, String unit,
                                 String content, long date, boolean synced);

    BasicReport createExamStarted(Long id, String user, String course, String unit,
                                  String content, long date, boolean synced);

    BasicReport createExamCompleted(Long id, String user, String course, String unit,
                                    String content, long date, boolean synced, Object[] answers);

    BasicReport createPhotomarkOpened(Long id, String user, String course, String unit,
                                      String content, long date, boolean synced);

    BasicReport createPhotomarkInProgress(Long id, String user, String course, String unit,
                                          String content, long date, boolean synced, int[] answers);

    BasicReport createPhotomarkCompleted(Long id, String user, String course, String unit,
                                         String content, long date, boolean synced, int[] answers);

    BasicReport createPhotoOpened(Long id, String user, String course, String unit,
                                  String content, long date, boolean synced);

    BasicReport createPhotoCompleted(Long id, String user, String course, String unit,
                                     String content, long date, boolean synced);

    BasicReport createLongreadOpened(Long id, String user, String course, String unit,
                                     String content, long date, boolean synced);

    /**
     * scrolled is a float and is the only extra value for longread in-progress and completed
     * reports.
     */
    BasicReport createLongreadInProgress(Long id, String user, String course, String unit,
                                         String content, long date, boolean synced, float scrolled);

    BasicReport createLongreadCompleted(Long id, String user, String course, String unit,
                                        String content, long date, boolean synced, float scrolled);
    
    BasicReport createVideoOpened(Long id, String user, String course, String unit,
                                  String content, long date, boolean synced);

    BasicReport createVideoInProgress(Long id, String user, String course, String unit,
                                      String content, long date, boolean synced, long elapsed, long total);

    BasicReport createVideoCompleted(Long id, String user, String course, String unit,
                                     String content, long date, boolean synced, long elapsed, long total);

    /**
     * Training opened and completed take no unit or content. Training graded adds unit but still
     * has no content.
     */
    BasicReport createTrainingOpened(Long id, String user, String course,
                                     long date, boolean synced);

    BasicReport createTrainingCompleted(Long id, String user, String course,
                                        long date, boolean synced);

    BasicReport createTrainingGraded(Long id, String user, String course, String unit,
                                     long date, boolean synced, int likesDelta);


    BasicReport createTimelineOpened(Long id, String user, String course, String unit,
                                     String content, long date, boolean synced);

    /**
     * The int[] is named order here; ReportFactoryImpl calls the same parameter answers.
     */
    BasicReport createTimelineCompleted(Long id, String user, String course, String unit,
                                        String content, long date, boolean synced, int[] order);

    BasicReport createTimelineInProgress(Long id, String user, String course, String unit,
                                         String content, long date, boolean synced, int[] order);

    BasicReport createScormOpened(Long id, String user, String course, String unit,
                                  String content, long date, boolean synced);

    /**
     * The scorm string is the only value beyond the common set; the SCORM completed report takes
     * no extra value.
     */
    BasicReport createScormInProgress(Long id, String user, String course, String unit,
                                      String content, long date, boolean synced, String scorm);

    BasicReport createScormCompleted(Long id, String user, String course, String unit,
                                     String content, long date, boolean synced);
}
