/*
 * Declares the contract through which the app's screens, services, view models and helpers receive
 * their dependencies. Every method takes one already-created object and returns void, so whatever
 * an implementation supplies has to be written into that object. Most target types appear twice:
 * once under a named injectXxx method grouped by feature section, and once as an overload of
 * inject. Several types have two named methods instead, and the interface gives each pair the same
 * shape. Java picks among the inject overloads at compile time from the argument's static type.
 */
package app.di;

import app.verification.VerificationFragment;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.audioservice.AudioPlayerService;
import com.oblezo.delivery.common.android.SkillcupViewModel;
import com.oblezo.delivery.firebase.SkillcupFirebaseMessagingService;
import com.oblezo.delivery.onesignal.NotificationOneSignalService;
import com.oblezo.delivery.screens.CardLandingActivity;
import com.oblezo.delivery.screens.DiagnosticActivity;
import com.oblezo.delivery.screens.audio.AudioCardActivity;
import com.oblezo.delivery.screens.authentify.AuthentificationActivity;
import com.oblezo.delivery.screens.authorize.AuthorizationActivity;
import com.oblezo.delivery.screens.browser.WebBrowserActivity;
import com.oblezo.delivery.screens.comment.AddCommentActivity;
import com.oblezo.delivery.screens.deeplink.DeepLinkResolverActivity;
import com.oblezo.delivery.screens.duels.DuelActivity;
import com.oblezo.delivery.screens.duels.DuelCardActivity;
import com.oblezo.delivery.screens.duels.DuelPlayGameFragment;
import com.oblezo.delivery.screens.duels.DuelPlayResultFragment;
import com.oblezo.delivery.screens.duels.DuelPlayStartFragment;
import com.oblezo.delivery.screens.duels.DuelSearchFragment;
import com.oblezo.delivery.screens.duels.DuelsActiveFragment;
import com.oblezo.delivery.screens.duels.DuelsFragment;
import com.oblezo.delivery.screens.duels.DuelsStatFragment;
import com.oblezo.delivery.screens.duels.stats.FinishedDuels;
import com.oblezo.delivery.screens.duels.stats.UnFinishedDuels;
import com.oblezo.delivery.screens.exam.ExamAttemptsFragment;
import com.oblezo.delivery.screens.exam.ExamAttemptsFragment2;
import com.oblezo.delivery.screens.exam.ExamCardActivity;
import com.oblezo.delivery.screens.exam.ExamQuestionFragment;
import com.oblezo.delivery.screens.exam.ExamResultFragment;
import com.oblezo.delivery.screens.favorites.FavoritesFragment;
import com.oblezo.delivery.screens.feed.FeedFragment;
import com.oblezo.delivery.screens.landing.LandingActivity;
import com.oblezo.delivery.screens.longread.LongreadCardActivity;
import com.oblezo.delivery.screens.longread.LongreadItemPreview;
import com.oblezo.delivery.screens.mycase.CaseAnswersFragment;
import com.oblezo.delivery.screens.mycase.CaseCardActivity;
import com.oblezo.delivery.screens.mycase.CaseColleaguesAnswersFragment;
import com.oblezo.delivery.screens.mycase.CaseCommentFragment;
import com.oblezo.delivery.screens.mycase.CaseResultFragment;
import com.oblezo.delivery.screens.mycase.CaseSlideFragment;
import com.oblezo.delivery.screens.openquestion.OpenQuestionCardActivity;
import com.oblezo.delivery.screens.openquestion.OpenQuestionColleaguesActivity;
import com.oblezo.delivery.screens.passwordrecovery.PasswordRecoveryActivity;
import com.oblezo.delivery.screens.passwordrecovery.PasswordRecoveryFragment;
import com.oblezo.delivery.screens.photo.PhotoCardActivity;
import com.oblezo.delivery.screens.photomarks.PhotomarksCardActivity;
import com.oblezo.delivery.screens.profile.ProfileFragment;
import com.oblezo.delivery.screens.profile.ProfileSettingsActivity;
import com.oblezo.delivery.screens.profile.ProfileSettingsFragment;
import com.oblezo.delivery.screens.profile.ProfileSettingsPasswordFragment;
import com.oblezo.delivery.screens.scorm.ScormCardActivity;
import com.oblezo.delivery.screens.scorm.ScormPlayerActivity;
import com.oblezo.delivery.screens.search.SearchActivity;
import com.oblezo.delivery.screens.session.SessionLimitExpiredActivity;
import com.oblezo.delivery.screens.sessionprofile.SessionActivity;
import com.oblezo.delivery.screens.splash.SplashActivity;
import com.oblezo.delivery.screens.survey.SurveyCardActivity;
import com.oblezo.delivery.screens.tasks.TaskListFragment;
import com.oblezo.delivery.screens.test.TestCardActivity;
import com.oblezo.delivery.screens.test.TestFragment;
import com.oblezo.delivery.screens.test.TestResultFragment;
import com.oblezo.delivery.screens.timeline.timeline.TimelineCardActivity;
import com.oblezo.delivery.screens.timeline.timeline.TimelineItemPreview;
import com.oblezo.delivery.screens.timeline.timelinedetail.TimelineDetailActivity;
import com.oblezo.delivery.screens.training.TrainingFragment;
import com.oblezo.delivery.screens.training.TrainingItemActivity;
import com.oblezo.delivery.screens.training.TrainingItemFragment;
import com.oblezo.delivery.screens.training.TrainingUnfinishedFragment;
import com.oblezo.delivery.screens.training.category.MelmeVioActivity;
import com.oblezo.delivery.screens.tutorial.TutorialFragmentPages;
import com.oblezo.delivery.screens.video.VideoCardActivity;
import com.oblezo.delivery.screens.video.VideoPlayerActivity;
import com.oblezo.delivery.screens.youtube.YoutubeCardActivity;
import com.oblezo.delivery.videoservice.VideoService;

import app.feed.pinned.PinnedFeedFragment;

import app.network.NetworkMeteredController;

import app.relogin.ReloginFragment;

import app.scorm.ui.ScormCardFragment;
import app.scorm.ui.ScormLinkFragment;

import app.screens.drop.DropSessionsFragment;

import app.training.cards.TrainingCardsFragment;

import app.melmevio.MelmeVioFragment;

import app.ui.categories.ShortCategoriesFragment;

import notifications.NotificationsFragment;
import notifications.NotificationsMenuFragment;

/**
 * Every member is abstract, so a concrete implementing class has to provide all of the methods
 * below, including both methods of each duplicate pair, before it compiles.
 */
public interface AppComponent {

    /**
     * SkillcupApp has no inject overload below, so this named method is its only entry in the
     * interface.
     */
    void injectSkillcupApp(SkillcupApp app);

    /**
     * SplashActivity can also be passed to inject at the end of the interface, so an
     * implementation has to provide both methods for the same type.
     */
    void injectSplashActivity(SplashActivity splashActivity);

    /**
     * Declared alongside inject(AuthorizationActivity). Neither form takes anything beyond the
     * activity itself, so both can only write into that object.
     */
    void injectAuthorizationActivity(AuthorizationActivity authorizationActivity);

    /**
     * Paired with inject(AuthentificationActivity) below, so callers holding this activity can use
     * either name.
     */
    void injectAuthentificationActivity(AuthentificationActivity authentificationActivity);

    /**
     * LandingActivity also has an inject overload, which gives it two entry points here.
     */
    void injectLandingActivity(LandingActivity landingActivity);

    /**
     * Takes a view model rather than a screen. It also matches inject(SkillcupViewModel), which
     * Java chooses for any argument whose static type is SkillcupViewModel.
     */
    void injectSkillcupViewModel(SkillcupViewModel skillcupViewModel);

    /**
     * DeepLinkResolverActivity also matches inject(DeepLinkResolverActivity) further down.
     */
    void injectDeepLinkResolverActivity(DeepLinkResolverActivity deepLinkResolverActivity);

    //--------------------------------------------------------------------------------------------//
    //                                      AudioPlayerService                                    //
    //--------------------------------------------------------------------------------------------//
    void injectAudioPlayerService(AudioPlayerService audioPlayerService);

    //--------------------------------------------------------------------------------------------//
    //                                      VideoService                                          //
    //--------------------------------------------------------------------------------------------//
    void injectVideoService(VideoService videoService);


    //--------------------------------------------------------------------------------------------//
    //                                      FirebaseMessagingService                              //
    //--------------------------------------------------------------------------------------------//
    void injectNotificationOneSignalService(NotificationOneSignalService firebaseMessagingService);

    /**
     * Shares its target type with inject(SkillcupFirebaseMessagingService) below. The method above
     * it takes a different type, NotificationOneSignalService, which has its own inject overload.
     */
    void injectSkillcupFirebaseMessagingService(SkillcupFirebaseMessagingService skillcupFirebaseMessagingService);

    // Case activities
    void injectCaseCardActivity(CaseCardActivity caseCardActivity);

    // Case fragment
    void injectCaseDelegateV(CaseAnswersFragment caseAnswersFragment);
    /**
     * CaseSlideFragment is also the target of injectCaseSlideFragment near the end. It has no
     * inject overload, so only those two named methods reach it.
     */
    void injectCaseDelegateP(CaseSlideFragment caseSlideFragment);
    /**
     * CaseCommentFragment is in the same situation: it is reached by this method and by
     * injectCaseCommentFragment, not by inject.
     */
    void injectCaseDelegateR(CaseCommentFragment caseCommentFragment);
    /**
     * Unlike the two lines above, CaseColleaguesAnswersFragment also has an inject overload.
     */
    void injectCaseDelegate(CaseColleaguesAnswersFragment caseColleaguesAnswersFragment);
    /**
     * CaseResultFragment pairs with inject(CaseResultFragment).
     */
    void injectCaseDelegateW2(CaseResultFragment caseResultFragment);

    // Duels Activities
    void injectDuelsFragment(DuelsFragment duelsFragment);
    /**
     * DuelActivity pairs with inject(DuelActivity).
     */
    void injectDuelActivity(DuelActivity duelActivity);
    /**
     * DuelSearchFragment has no inject overload, so this named method is its only entry.
     */
    void injectDuelSearchFragment(DuelSearchFragment duelSearchFragment);
    /**
     * DuelCardActivity pairs with inject(DuelCardActivity).
     */
    void injectDuelCardActivity(DuelCardActivity duelCardActivity);
    /**
     * The duel game fragment and the duel result fragment on the next line each pair with an
     * inject overload of the same type.
     */
    void injectDuelPlayGameFragment(DuelPlayGameFragment duelPlayGameFragment);
    void injectDuelPlayResultFragment(DuelPlayResultFragment duelPlayResultFragment);

    /**
     * DuelsActiveFragment, like DuelSearchFragment, is reachable only by name. DuelsStatFragment
     * on the next line also has an inject overload.
     */
    void injectDuelsActiveFragment(DuelsActiveFragment duelsActiveFragment);
    void injectDuelsStatFragment(DuelsStatFragment duelsStatFragment);

    /**
     * FinishedDuels and UnFinishedDuels each also have an inject overload, declared in the
     * opposite order below.
     */
    void injectUnFinishedDuels(UnFinishedDuels unFinishedDuels);
    void injectFinishedDuels(FinishedDuels finishedDuels);

    /**
     * DuelPlayStartFragment pairs with inject(DuelPlayStartFragment).
     */
    void injectDuelPlayStartFragment(DuelPlayStartFragment duelPlayStartFragment);

    // Favorites
    void injectFavoritesFragment(FavoritesFragment favoritesFragment);

    //--------------------------------------------------------------------------------------------//
    //                                      Tests                                                 //
    //--------------------------------------------------------------------------------------------//
    void injectTestCardActivity(TestCardActivity testCardActivity);
    /**
     * TestFragment and TestResultFragment both pair with inject overloads, while TestCardActivity
     * above has none.
     */
    void injectTestDelegate(TestFragment testFragment);
    void injectTestDelegateL(TestResultFragment testResultFragment);

    /**
     * ExamCardActivity pairs with inject(ExamCardActivity).
     */
    void injectExamCardActivity(ExamCardActivity examCardActivity);
    /**
     * ExamQuestionFragment has no inject overload, so only this method reaches it.
     */
    void injectExamDelegate(ExamQuestionFragment examQuestionFragment);
    /**
     * ExamResultFragment pairs with inject(ExamResultFragment).
     */
    void injectExamDelegateU(ExamResultFragment examResultFragment);
    /**
     * Takes ExamAttemptsFragment2, a different type from the ExamAttemptsFragment on the next line
     * despite the shared parameter name. A call inject(this) from ExamAttemptsFragment2 compiles
     * only if that class is assignable to one of the overload types, and it then runs that
     * overload rather than this method.
     */
    void injectExamDelegateN(ExamAttemptsFragment2 examAttemptsFragment);
    /**
     * Named counterpart of inject(ExamAttemptsFragment).
     */
    void injectExamDelegateT(ExamAttemptsFragment examAttemptsFragment);

    // feed delegate
    void injectFeedDelegate(FeedFragment feedFragment);

    //--------------------------------------------------------------------------------------------//
    //                                      Search                                                //
    //--------------------------------------------------------------------------------------------//
    void injectSearchActivity(SearchActivity searchActivity);

    //--------------------------------------------------------------------------------------------//
    //                                Password recovery                                           //
    //--------------------------------------------------------------------------------------------//
    void injectPasswordRecoveryActivity(PasswordRecoveryActivity passwordRecoveryActivity);

    /**
     * PasswordRecoveryFragment pairs with inject(PasswordRecoveryFragment). The activity above it
     * has no overload and is reached by two named methods: this section's one and
     * injectPasswordRecovery.
     */
    void injectPasswordRecoveryDelegate(PasswordRecoveryFragment fragment);

    //--------------------------------------------------------------------------------------------//
    //                                Add Comment                                                 //
    //--------------------------------------------------------------------------------------------//
    void injectAddCommentActivity(AddCommentActivity addCommentActivity);

    //--------------------------------------------------------------------------------------------//
    //                                      Profile                                               //
    //--------------------------------------------------------------------------------------------//
    void injectProfileFragment(ProfileFragment profileFragment);

    /**
     * ProfileSettingsActivity pairs with inject(ProfileSettingsActivity).
     */
    void injectProfileSettingsActivity(ProfileSettingsActivity profileSettingsActivity);

    /**
     * WebBrowserActivity sits inside the Profile section but has no inject overload, so this is
     * its only entry.
     */
    void injectWebBrowserActivity(WebBrowserActivity webBrowserActivity);

    /**
     * Named counterpart of inject(ProfileSettingsFragment).
     */
    void injectProfileDelegate(ProfileSettingsFragment profileSettingsFragment);

    /**
     * Named counterpart of inject(ProfileSettingsPasswordFragment).
     */
    void injectProfileSettingsPasswordFragment(ProfileSettingsPasswordFragment profileSettingsPasswordFragment);

    //--------------------------------------------------------------------------------------------//
    //                                      NOTIFICATIONS                                         //
    //--------------------------------------------------------------------------------------------//
    void injectDelegateJ(NotificationsFragment notificationsFragment);

    // --------------------------------------------------------------------------------------------//
    //                                      NetworkMeteredController                               //
    // --------------------------------------------------------------------------------------------//

    void injectDelegateT(NetworkMeteredController networkMeteredController);

    //--------------------------------------------------------------------------------------------//
    //                                     NOTIFICATION MENU                                      //
    //--------------------------------------------------------------------------------------------//
    void injectDelegateP(NotificationsMenuFragment notificationsMenuFragment);

    //--------------------------------------------------------------------------------------------//
    //                                   LONGREAD PREVIEW                                         //
    //--------------------------------------------------------------------------------------------//
    void injectLongreadItemPreview(LongreadItemPreview longreadItemPreview);

    //--------------------------------------------------------------------------------------------//
    //                                   TIMELINE PREVIEW                                         //
    //--------------------------------------------------------------------------------------------//
    void injectTimelineItemPreview(TimelineItemPreview timelineItemPreview);


    // scorm
    void injectScormPlayerActivity(ScormPlayerActivity downloadActivity);

    //--------------------------------------------------------------------------------------------//
    //                                      SCORM delegates                                       //
    //--------------------------------------------------------------------------------------------//
    void injectDelegateZ(ScormCardFragment scormCardFragment);
    /**
     * ScormLinkFragment and the ScormCardFragment above both pair with inject overloads.
     * ScormPlayerActivity in the section before has none.
     */
    void injectDelegateQ0(ScormLinkFragment scormLinkFragment);

    //--------------------------------------------------------------------------------------------//
    //-------------------------------------- Training System -------------------------------------//
    //--------------------------------------------------------------------------------------------//

    void injectTrainingItemFragment(TrainingItemFragment trainingItemFragment);

    /**
     * Named counterpart of inject(TrainingItemActivity). The parameter name differs from the type,
     * but only the type decides which calls match.
     */
    void injectTrainingItemActivity(TrainingItemActivity catalogItemActivity);

    /**
     * Named counterpart of inject(TrainingUnfinishedFragment).
     */
    void injectDelegateA(TrainingUnfinishedFragment trainingUnfinishedFragment);

    /**
     * The bare name injectDelegate has exactly one declaration, so nothing is overloaded on it.
     * TrainingFragment also has inject(TrainingFragment).
     */
    void injectDelegate(TrainingFragment trainingFragment);

    /**
     * PinnedFeedFragment is declared in the Training section and also pairs with
     * inject(PinnedFeedFragment), the first overload below.
     */
    void injectDelegateD(PinnedFeedFragment pinnedFeedFragment);

    //--------------------------------------------------------------------------------------------//
    //                                   TASKS SYSTEM                                             //
    //--------------------------------------------------------------------------------------------//
    void injectTasksDelegate(TaskListFragment taskListFragment);

    //--------------------------------------------------------------------------------------------//
    //                                   TimelineDetails                                          //
    //--------------------------------------------------------------------------------------------//

    void injectTimelineDetailActivity(TimelineDetailActivity timelineDetailActivity);

    //--------------------------------------------------------------------------------------------//
    //                              TIMELINE card                                                 //
    //--------------------------------------------------------------------------------------------//
    void injectTimelineCardActivity(TimelineCardActivity timelineCardActivity);

    //--------------------------------------------------------------------------------------------//
    //                              Longread card                                                 //
    //--------------------------------------------------------------------------------------------//
    void injectLongreadCardActivity(LongreadCardActivity longreadCardActivity);

    //--------------------------------------------------------------------------------------------//
    //                                   Verification screen                                      //
    //--------------------------------------------------------------------------------------------//

    void injectDelegateN0(VerificationFragment verificationFragment);

    //--------------------------------------------------------------------------------------------//
    //                                   Tutorial screen                                          //
    //--------------------------------------------------------------------------------------------//

    void injectTutorialFragmentPages(TutorialFragmentPages tutorialFragmentPages);

    //--------------------------------------------------------------------------------------------//
    //                                   Relogin screen                                           //
    //--------------------------------------------------------------------------------------------//

    void injectDelegateB0(ReloginFragment reloginFragment);

    //--------------------------------------------------------------------------------------------//
    //                                   Video card                                               //
    //--------------------------------------------------------------------------------------------//
    void injectVideoCardActivity(VideoCardActivity videoCardActivity);

    /**
     * YoutubeCardActivity pairs with inject(YoutubeCardActivity), as VideoCardActivity above does
     * with its own.
     */
    void injectYoutubeCardActivity(YoutubeCardActivity youtubeCardActivity);

    //--------------------------------------------------------------------------------------------//
    //                                   Video Player                                             //
    //--------------------------------------------------------------------------------------------//
    void injectVideoPlayerActivity(VideoPlayerActivity videoPlayerActivity);

    //--------------------------------------------------------------------------------------------//
    //                                   Diagnostic screen                                        //
    //--------------------------------------------------------------------------------------------//
    void injectDiagnosticActivity(DiagnosticActivity diagnosticActivity);

    //--------------------------------------------------------------------------------------------//
    //                                   Audio card                                               //
    //--------------------------------------------------------------------------------------------//
    void injectAudioCardActivity(AudioCardActivity audioCardActivity);

    //---------------------------------------------------------------------------------------------//
    //                               Session Profile Activity                                      //
    //---------------------------------------------------------------------------------------------//
    void injectSessionActivity(SessionActivity sessionActivity);

    //--------------------------------------------------------------------------------------------//
    //                                   drop Sessions fragment                                   //
    //--------------------------------------------------------------------------------------------//
    void injectDelegateW(DropSessionsFragment dropSessionsFragment);

    //--------------------------------------------------------------------------------------------//
    //                                   Categories fragment                                      //
    //--------------------------------------------------------------------------------------------//
    void injectDelegateX0(ShortCategoriesFragment shortCategoriesFragment);

    //--------------------------------------------------------------------------------------------//
    //                                   Trainings in category                                    //
    //--------------------------------------------------------------------------------------------//
    void injectDelegateL0(MelmeVioFragment melmeVioFragment);

    /**
     * MelmeVioActivity pairs with inject(MelmeVioActivity). MelmeVioFragment above is reached only
     * through its named method.
     */
    void injectMelmeVioActivity(MelmeVioActivity melmeVioActivity);

    //---------------------------------------------------------------------------------------------//
    //                               Collegues answers Activity                                    //
    //---------------------------------------------------------------------------------------------//
    void injectOpenQuestionColleaguesActivity(OpenQuestionColleaguesActivity openQuestionColleaguesActivity);

    //---------------------------------------------------------------------------------------------//
    //                            Open Question Card  Activity                                     //
    //---------------------------------------------------------------------------------------------//
    void injectOpenQuestionCardActivity(OpenQuestionCardActivity openQuestionCardActivity);

    //--------------------------------------------------------------------------------------------//
    //                                   Survey card                                              //
    //--------------------------------------------------------------------------------------------//
    void injectSurveyCardActivity(SurveyCardActivity surveyCardActivity);

    //--------------------------------------------------------------------------------------------//
    //                                   Photomarks card                                          //
    //--------------------------------------------------------------------------------------------//
    void injectPhotomarksCardActivity(PhotomarksCardActivity photomarksCardActivity);

    //--------------------------------------------------------------------------------------------//
    //                                   CARD LANDING                                             //
    //--------------------------------------------------------------------------------------------//
    void injectCardLandingActivity(CardLandingActivity cardLandingActivity);

    //-------------------------------------------------------------------------------------------//
    //                                   Session limit expired                                   //
    //-------------------------------------------------------------------------------------------//
    void injectSessionLimitExpiredActivity(SessionLimitExpiredActivity sessionLimitExpiredActivity);

    //-------------------------------------------------------------------------------------------//
    //                                   Photo Card                                              //
    //-------------------------------------------------------------------------------------------//
    void injectPhotoCardActivity(PhotoCardActivity photoCardActivity);

    //-------------------------------------------------------------------------------------------//
    //                                   SCORM Card                                              //
    //-------------------------------------------------------------------------------------------//
    void injectScormCardActivity(ScormCardActivity scormCardActivity);


    // --------------------------------------------------------------------------------------------//
    //                          Training cards
    // --------------------------------------------------------------------------------------------//
    void injectRDelegate(TrainingCardsFragment trainingCardsFragment);

    //--------------------------------------------------------------------------------------------//
    //           The forms the screens call: inject(this) and the names of the injectXxx members     //
    //--------------------------------------------------------------------------------------------//
    void inject(PinnedFeedFragment target);
    /**
     * All overloads share one name, so Java selects among them at compile time from the argument's
     * static type. inject(this) picks the overload with the most specific parameter type the class
     * is assignable to. It fails to compile if none fits, and is reported as ambiguous if two
     * unrelated types fit equally. Casting the argument changes which overload runs.
     */
    void inject(ReloginFragment target);
    /**
     * Named counterpart is injectDelegateZ.
     */
    void inject(ScormCardFragment target);
    /**
     * Named counterpart is injectDelegateQ0.
     */
    void inject(ScormLinkFragment target);
    /**
     * Named counterpart is injectDelegateW.
     */
    void inject(DropSessionsFragment target);
    /**
     * Named counterpart is injectDelegateX0.
     */
    void inject(ShortCategoriesFragment target);
    /**
     * Named counterpart is injectDelegateN0.
     */
    void inject(VerificationFragment target);
    /**
     * This overload and the three after it each have a named method of the same parameter type in
     * the sections above.
     */
    void inject(AudioPlayerService target);
    void inject(SkillcupViewModel target);
    void inject(SkillcupFirebaseMessagingService target);
    /**
     * Pairs with injectNotificationOneSignalService.
     */
    void inject(NotificationOneSignalService target);
    void inject(CardLandingActivity target);
    void inject(DiagnosticActivity target);
    void inject(AudioCardActivity target);
    void inject(AuthentificationActivity target);
    void inject(AuthorizationActivity target);
    void inject(AddCommentActivity target);
    void inject(DeepLinkResolverActivity target);
    void inject(DuelActivity target);
    void inject(DuelCardActivity target);
    void inject(DuelPlayGameFragment target);
    void inject(DuelPlayResultFragment target);
    void inject(DuelPlayStartFragment target);
    void inject(DuelsFragment target);
    void inject(DuelsStatFragment target);
    void inject(FinishedDuels target);
    void inject(UnFinishedDuels target);
    /**
     * Matches ExamAttemptsFragment, and a subclass of it when no closer overload exists.
     * ExamAttemptsFragment2 has no overload of its own.
     */
    void inject(ExamAttemptsFragment target);
    void inject(ExamCardActivity target);
    void inject(ExamResultFragment target);
    /**
     * Named counterpart is injectFeedDelegate.
     */
    void inject(FeedFragment target);
    void inject(LandingActivity target);
    void inject(LongreadCardActivity target);
    void inject(LongreadItemPreview target);
    /**
     * Named counterpart is injectCaseDelegateV.
     */
    void inject(CaseAnswersFragment target);
    void inject(CaseCardActivity target);
    void inject(CaseColleaguesAnswersFragment target);
    /**
     * Named counterpart is injectCaseDelegateW2.
     */
    void inject(CaseResultFragment target);
    void inject(OpenQuestionCardActivity target);
    void inject(PasswordRecoveryFragment target);
    void inject(PhotoCardActivity target);
    void inject(PhotomarksCardActivity target);
    void inject(ProfileFragment target);
    void inject(ProfileSettingsActivity target);
    /**
     * Named counterpart is injectProfileDelegate.
     */
    void inject(ProfileSettingsFragment target);
    void inject(ProfileSettingsPasswordFragment target);
    void inject(SessionActivity target);
    void inject(SplashActivity target);
    void inject(SurveyCardActivity target);
    /**
     * Named counterpart is injectTestDelegate.
     */
    void inject(TestFragment target);
    /**
     * Named counterpart is injectTestDelegateL.
     */
    void inject(TestResultFragment target);
    void inject(TimelineCardActivity target);
    void inject(TimelineItemPreview target);
    void inject(TimelineDetailActivity target);
    /**
     * Named counterpart is injectDelegate.
     */
    void inject(TrainingFragment target);
    void inject(TrainingItemActivity target);
    void inject(TrainingItemFragment target);
    /**
     * Named counterpart is injectDelegateA.
     */
    void inject(TrainingUnfinishedFragment target);
    void inject(MelmeVioActivity target);
    void inject(TutorialFragmentPages target);
    void inject(VideoCardActivity target);
    void inject(VideoPlayerActivity target);
    void inject(YoutubeCardActivity target);
    /**
     * VideoService pairs with injectVideoService.
     */
    void inject(VideoService target);

    /**
     * NotificationsFragment is reached by this method and by injectDelegateJ, and has no inject
     * overload.
     */
    void injectNotificationsFragment(NotificationsFragment notificationsFragment);
    /**
     * Second named method for NotificationsMenuFragment, next to injectDelegateP.
     */
    void injectNotificationsMenuFragment(NotificationsMenuFragment notificationsMenuFragment);
    /**
     * Second named method for CaseSlideFragment, next to injectCaseDelegateP.
     */
    void injectCaseSlideFragment(CaseSlideFragment caseSlideFragment);
    /**
     * Second named method for CaseCommentFragment, next to injectCaseDelegateR.
     */
    void injectCaseCommentFragment(CaseCommentFragment caseCommentFragment);
    /**
     * Second named method for PasswordRecoveryActivity, next to injectPasswordRecoveryActivity.
     */
    void injectPasswordRecovery(PasswordRecoveryActivity passwordRecoveryActivity);
    /**
     * Second named method for OpenQuestionColleaguesActivity, next to
     * injectOpenQuestionColleaguesActivity.
     */
    void injectOpenQuestionColleagues(OpenQuestionColleaguesActivity openQuestionColleaguesActivity);
    /**
     * Whatever its name, it has the same shape as the inject methods: void with one argument. It
     * is the second method taking SearchActivity, after injectSearchActivity.
     */
    void buildPlaybackRecord(SearchActivity searchActivity);
}
