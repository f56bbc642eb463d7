/*
 * Runs the exam card screen. onCreate reads the ExamCard and NavigationSection extras, builds
 * ExamCardViewModel through the injected factory, asks it to load the card and registers handlers
 * kept until destroy. observeViewModel registers the section, submit and timer handlers again on
 * every resume. Section changes swap the question, attempts, time-result and result fragments.
 * Progress fills the indicator list, messages open an image preview, and the reset, next,
 * incomplete and title streams close the screen, go back or show toasts. Timer states drive one
 * ObjectAnimator on a progress bar, which starts again only after a pause.
 */
package com.oblezo.delivery.screens.exam;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.delivery.screens.test.AnswerResult;
import com.oblezo.domain.entity.cards.ExamCard;

import app.ui.binding.ExamActivityBinding;

import app.di.injectors.ImagePreviewFragment;

import mk.c_2;

import recycler.BaseAdapter;

import ru.oblezo.bmwstart.R;

import java.util.concurrent.TimeUnit;

import yf.l_2;

public class ExamCardActivity extends BaseNavigationActivity {

    // Views of the ButterKnife binding of this screen's layout; the screen itself uses view binding.
    com.facebook.drawee.view.SimpleDraweeView coverDrawee;
    android.widget.ImageView backButtonImage;
    TextView labelText;
    TextView nextText;
    android.widget.FrameLayout frameLayout;
    androidx.recyclerview.widget.RecyclerView progressDotView;
    android.widget.FrameLayout frameResult;

    ViewModelProvider.Factory viewModelFactory;

    private final BaseAdapter<AnswerResult, com.oblezo.delivery.screens.test.TestIndicatorPreview> indicatorAdapter = new BaseAdapter<>(R.layout.al_item_duel_question_indicator, com.oblezo.delivery.screens.test.TestIndicatorPreview::new);
    private ExamCardViewModel viewModel;

    private ExamCard examCard;

    /**
     * Null until the first startTimerAnimation; each start replaces it with a new animator.
     */
    ObjectAnimator timerAnimator = null;
    private ExamActivityBinding binding = null;
    /**
     * True when the next running timer state may start an animation. startTimerAnimation clears it
     * and pauseTimerAnimation sets it again, so ticks between a start and a pause do not restart
     * the bar.
     */
    private boolean shouldAnimateTimer = true;


    /**
     * Injection is requested in the constructor, so it has run before onCreate reads
     * viewModelFactory.
     */
    public ExamCardActivity() {
        SkillcupApp.getAppComponent().inject(this);
    }

    @Override
    public void initScreen(Bundle savedInstanceState) {
        // DO NOTHING
    }

    private void setSubmitEnabled(boolean enabled) {
        l_2.k(binding.txtNext);
        binding.txtNext.setEnabled(enabled);
        binding.txtNext.setTextColor(enabled ? getResources().getColor(R.color.dodger_blue) : getResources().getColor(R.color.gray));
    }

    private void setupList() {
        binding.answerStateView.setAdapter(indicatorAdapter);

        // Registered once, from onCreate, and kept with addDestroyDisposable, unlike the
        // per-resume registrations in observeViewModel.
        addDestroyDisposable(viewModel.getProgress().M0(hl.a_2.c()).u0(lk.a_2.a()).H0(list -> {
            indicatorAdapter.setItems(list);
        }));
        addDestroyDisposable(viewModel.getMessageSubject().M0(hl.a_2.c()).u0(lk.a_2.a()).H0(message -> {
            showImagePreview(message);
        }));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ExamActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        examCard = (ExamCard) getIntent().getSerializableExtra("com.oblezo.extra_exam_card");
        // ViewModelProvider hands back the same view model when this activity is recreated after a
        // configuration change, so its state, including the stored current section, survives.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ExamCardViewModel.class);

        l_2.k(examCard);
        l_2.k(viewModel);


        NavigationSection source = (NavigationSection) getIntent().getSerializableExtra("com.oblezo.source_type");
        viewModel.setSource(source);
        viewModel.requestLoadCard(examCard, destroyDisposables);

        // Reset finishes the activity outright. Next goes through onBackPressed, so it first pops
        // any back-stack entry, such as an open image preview, before the screen leaves.
        this.addDestroyDisposable(viewModel.getReset().H0(this::onCloseRequested));
        this.addDestroyDisposable(viewModel.getNextSubject().H0(this::onBackRequested));
        setupList();
        addDestroyDisposable(viewModel.getIncompleteAnswersSubject().H0(this::onIncompleteSubmit));
        addDestroyDisposable(viewModel.getTitleSubject().H0(this::showToast));

    }

    private void onCloseRequested(Object o) {
        finish();
    }

    private void onBackRequested(Object o) {
        onBackPressed();
    }

    private void onIncompleteSubmit(Object empty) {
        showIncompleteToast();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the section, submit and timer handlers are registered anew each
        // time the screen returns to the front.
        observeViewModel();
    }

    private void onSubmitClicked(View view) {
        viewModel.proceed();
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void onStateChanged(ExamCardViewModel.CurrentFragment section) {
        // Fragments are swapped only when the section differs from the one stored in the view
        // model, and the section is stored either way. A repeated section, for example after a
        // resume, rebuilds nothing.
        if (viewModel.getCurrentFragment() != section) {
            switch (section) {
                // Both question states remove the tagged attempts fragment, clear
                // layout_container, rebind the header and put a fresh ExamQuestionFragment there.
                // Moving from SELECT_ANSWER to CORRECT_ANSWER therefore rebuilds the question
                // fragment too.
                case SELECT_ANSWER:
                    removeAttemptsFragment();
                    bindExamCard();
                    replaceFragment(new ExamQuestionFragment());
                    break;
                case CORRECT_ANSWER:
                    removeAttemptsFragment();
                    bindExamCard();
                    replaceFragment(new ExamQuestionFragment());
                    break;
                // The other three states replace whatever is in frame_result and leave
                // layout_container as it is.
                case TIME_RESULT:
                    showTimeResultFragment();
                    break;
                case ATTEMPTS:
                    showAttemptsFragment();
                    break;
                case RESULTS:
                    showResultsFragment();
                    break;
            }
        }
        viewModel.setCurrentFragment(section);
    }

    /**
     * Ignores the emitted value and only pauses the bar, which also sets shouldAnimateTimer so
     * that a later running state starts it again.
     */
    private void onTimerTick(c_2 d) {
        pauseTimerAnimation();
    }


    /**
     * Adds the preview on top of frame_result rather than replacing its content, and puts it on
     * the back stack so a back press removes it.
     */
    private void showImagePreview(String imageUrl) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(R.id.frame_result, ImagePreviewFragment.newInstance(imageUrl))
                .addToBackStack("ZoomableImagePreviewFragment")
                .commit();
    }

    /**
     * Example: with 125 seconds left, exam_time_format gets minutes 2 and seconds 5. Either colour
     * list may be null, and only a non-null one sets the timer bar's indicator colour.
     */
    private void updateTimer(ColorStateList timerExpiringColor, ColorStateList timerNormalColor, ExamCardViewModel.TimerState timerState) {
        binding.timerLayout.setVisibility(View.VISIBLE);
        // A stopped state pauses the bar. A running state starts an animation only if none has
        // started since the last pause, and it uses the remaining seconds as the duration.
        if (timerState.getStopAnimation()) {
            pauseTimerAnimation();
        } else if (shouldAnimateTimer) {
            // start timer animation
            startTimerAnimation(timerState.getProgress(), TimeUnit.SECONDS.toMillis(timerState.getSeconds()));
        }

        if (timerState.isExpiring()) {
            binding.timerLayout.setBackgroundResource(R.drawable.exam_timer_expiring_bg);
            binding.timerText.setTextColor(timerExpiringColor);
            if (timerExpiringColor != null) {
                binding.timerBar.setIndicatorColor(timerExpiringColor.getDefaultColor());
            }
        } else {
            binding.timerLayout.setBackgroundResource(R.drawable.exam_timer_normal_bg);
            binding.timerText.setTextColor(timerNormalColor);
            if (timerNormalColor != null) {
                binding.timerBar.setIndicatorColor(timerNormalColor.getDefaultColor());
            }
        }

        long minutes = timerState.getSeconds() / 60L;

        long seconds = timerState.getSeconds() % 60L;

        binding.timerText.setText(binding.timerText.getResources().getString(R.string.exam_time_format, minutes, seconds));
    }

    /**
     * Both starters put the card and the source under the two keys that onCreate reads back with
     * getSerializableExtra and casts; startWithTransition puts the same two extras.
     */
    public static void start3(Context from, ExamCard card, NavigationSection source) {
        Intent starter = new Intent(from, ExamCardActivity.class);
        starter.putExtra("com.oblezo.extra_exam_card", card);
        starter.putExtra("com.oblezo.source_type", source);
        from.startActivity(starter);
    }

    public static void startWithTransition(Context context, ExamCard examCard, Pair<View, String> coverCompat, Pair<View, String> titleCompat, Pair<View, String> startButtonCompat, NavigationSection source) {
        Intent starter = new Intent(context, ExamCardActivity.class);
        starter.putExtra("com.oblezo.extra_exam_card", examCard);
        starter.putExtra("com.oblezo.source_type", source);
        context.startActivity(starter);
    }

    /**
     * The submit and close click listeners are set only here, so they exist only once a question
     * section has been shown.
     */
    private void bindExamCard() {
        l_2.k(viewModel);
        l_2.k(examCard);

        binding.frescoCover.setImageURI(examCard.getImageUrl());
        binding.txtLabel.setText(examCard.getLabel());
        binding.txtNext.setOnClickListener(this::onSubmitClicked);
        binding.imgBackBtn.setOnClickListener(this::onCloseClicked);
    }

    /**
     * Removes the fragment tagged by showAttemptsFragment if one is present, then empties
     * layout_container of its child views.
     */
    private void removeAttemptsFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        Fragment fragment = fragmentManager.findFragmentByTag("attemptsFragment");
        if (fragment != null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            ft.remove(fragment).commit();
        }

        binding.layoutContainer.removeAllViewsInLayout();
        binding.layoutContainer.removeAllViews();
    }

    /**
     * Tagged attemptsFragment so that removeAttemptsFragment can find it; replace drops anything
     * else in frame_result.
     */
    private void showAttemptsFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ExamAttemptsFragment2 fragment = ExamAttemptsFragment2.newInstance();
        ft.replace(R.id.frame_result, fragment, "attemptsFragment").commit();
    }


    private void showResultsFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ExamResultFragment fragment = new ExamResultFragment();
        ft.replace(R.id.frame_result, fragment).commit();
    }

    private void showTimeResultFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ExamAttemptsFragment fragment = new ExamAttemptsFragment();
        ft.replace(R.id.frame_result, fragment).commit();
    }

    /**
     * Animates the bar's progress linearly from progressPercentage times its max down to zero over
     * time milliseconds. With max 100, a fraction of 0.4 and 30000 ms, it runs from 40 to 0 over
     * 30 seconds, so 1.0 starts from a full bar.
     */
    private void startTimerAnimation(double progressPercentage, long time) {
        shouldAnimateTimer = false;
        timerAnimator = ObjectAnimator.ofInt(binding.timerBar, "progress", (int) (progressPercentage * (double) binding.timerBar.getMax()), 0).setDuration(time);
        timerAnimator.setInterpolator(new LinearInterpolator());
        timerAnimator.start();
    }

    /**
     * Pausing holds the animator at its current value; the next start builds a new animator
     * instead of resuming this one.
     */
    private void pauseTimerAnimation() {
        shouldAnimateTimer = true;
        if (timerAnimator != null) {
            timerAnimator.pause();
        }
    }

    private void observeViewModel() {
        l_2.k(viewModel);
        this.addResumeDisposable(viewModel.getFragment().H0(this::onStateChanged));
        this.addResumeDisposable(viewModel.isSubmitEnabled().H0(this::setSubmitEnabled));
        // The colour lists are resolved once per resume and captured by the timer handler.
        ColorStateList timerExpiringColor = ContextCompat.getColorStateList(this, R.color.exam_timer_expiring);
        ColorStateList timerNormalColor = ContextCompat.getColorStateList(this, R.color.exam_timer_normal);
        // Besides the updateTimer handler, pauseTimerAnimation and onTimerTick are also attached
        // to this chain, and each of them pauses the bar and sets shouldAnimateTimer again.
        this.addResumeDisposable(viewModel.getTimer().u0(lk.a_2.a())
                .A(this::pauseTimerAnimation)
                .I(this::onTimerTick)
                .H0(state -> updateTimer(timerExpiringColor, timerNormalColor, state)));
    }

    /**
     * Targets layout_container, the question area, not the frame_result used by the attempts,
     * time-result and result fragments.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.layout_container, fragment);
        ft.commit();
    }

    /**
     * getView may return null, and then the toast shows unstyled. Otherwise its background is
     * tinted with the fail colour and its message text is made white.
     */
    public void showIncompleteToast() {
        Toast toast = Toast.makeText(this, R.string.sc_test_not_all_answers_selected, Toast.LENGTH_LONG);
        View view = toast.getView();

        if (view != null) {
            Drawable background = view.getBackground();
            if (background != null) {
                background.setColorFilter(ContextCompat.getColor(this, R.color.test_result_fail_color), PorterDuff.Mode.SRC_IN);
            }

            TextView text = view.findViewById(android.R.id.message);
            if (text != null) {
                text.setTextColor(Color.WHITE);
            }
        }

        toast.show();
    }
}
