/*
 * Screen that walks the user through a case card, shows each step in a fragment and reports open
 * and close events to analytics. onCreate inflates the view binding, gets CaseCardViewModel from
 * the injected factory and reads the card from the intent. It then starts the case, wires the
 * buttons and subscribes to the view model's streams. Each subscription drives one UI action:
 * swapping the step fragment, toggling buttons, updating the counter label, showing toasts, hiding
 * the keyboard or finishing. onDestroy computes the time spent and how far through the card's
 * items the user got, then sends the close event.
 */
package com.oblezo.delivery.screens.mycase;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Preconditions;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.domain.entity.cards.CaseCard;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ru.oblezo.bmwstart.R;

import app.engagement.AnalyticsTracker;

import app.ui.binding.CaseActivityBinding;

public class CaseCardActivity extends BaseNavigationActivity {

    // Views of the ButterKnife binding of this screen's layout; the screen itself uses view binding.
    com.facebook.drawee.view.SimpleDraweeView coverDrawee;
    android.widget.ImageView backButtonImage;
    android.widget.Button backText;
    android.widget.Button nextText;
    TextView slidesCountText;
    android.widget.FrameLayout feedbackContainer;
    android.widget.FrameLayout frameLayoutContainer;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    AnalyticsTracker analytics;

    private CaseActivityBinding binding = null;

    private CaseCardViewModel viewModel;
    private CaseCard card;

    /**
     * Never changed in this class, so both events report an initial result of 0.
     */
    private int initialResult = 0;
    private int result = 0;
    /**
     * Kept as a float so the division in onDestroy is done in floating point; an int count would
     * truncate 2 / 5 to 0.
     */
    private float totalItems = 0;
    /**
     * openTime is set in onCreate and closeTime in onDestroy; their difference in whole seconds is
     * the reported time.
     */
    private long openTime = 0;
    private long closeTime = 0;

    /**
     * Injection runs in the constructor, so viewModelFactory and analytics are set before onCreate
     * uses them, and the app component must already exist when the activity is instantiated.
     */
    public CaseCardActivity() {
        SkillcupApp.getAppComponent().inject(this);
    }

    @Override
    public void initScreen(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CaseActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The view model is scoped to this activity, so a recreated activity receives the same
        // instance.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(CaseCardViewModel.class);

        // When shared element names are passed, only the first one is applied to the root view
        // before the transitions are set up.
        if (getIntent().hasExtra("com.oblezo.shared_elements_names")) {
            String[] transitionNames = getIntent().getStringArrayExtra("com.oblezo.shared_elements_names");
            ViewCompat.setTransitionName(binding.getRoot(), transitionNames[0]);
            setupSharedElementTransitions();
        }

        // Both start methods put the card under this key as a Serializable.
        card = (CaseCard) getIntent().getSerializableExtra("com.oblezo.extra_case_card");
        String traingId = card.getTrainingId();
        String taskId = card.getTaskId();
        String postId = card.getPostId();
        viewModel.openCase(card, traingId, taskId, postId);

        Preconditions.checkNotNull(card);
        Preconditions.checkNotNull(viewModel);
        Preconditions.checkNotNull(analytics);

        setClickListeners();
        observeViewModel();

        // The source extra must be present, because name() is called on it without a null check
        // here and in onDestroy.
        NavigationSection sourceType = (NavigationSection) getIntent().getSerializableExtra("com.oblezo.source_type");
        totalItems = card.getItems().size();
        openTime = System.currentTimeMillis();
        analytics.trackEvent("Open Card",
                Pair.create("Open Card - Type", "Case"),
                Pair.create("Open Card - Card Id", card != null ? card.getGuid() : null),
                Pair.create("Open Card - Source", sourceType.name()),
                Pair.create("Open Card - Initial Result", String.valueOf(initialResult))
        );

    }

    @Override
    protected void onDestroy() {
        Preconditions.checkNotNull(analytics);
        NavigationSection sourceType = (NavigationSection) getIntent().getSerializableExtra("com.oblezo.source_type");
        closeTime = System.currentTimeMillis();
        // Seconds are truncated, so a visit of 1999 ms is reported as 1.
        String time = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(closeTime - openTime));
        // Percent of items reached: with 5 items and the view model at index 1, (1 + 1) / 5 * 100
        // gives 40.
        result = (int) ((viewModel.getItemIndex() + 1) / totalItems * 100);
        analytics.trackEvent("Close Card",
                Pair.create("Close Card - Type", "Case"),
                Pair.create("Close Card - Card Id", card != null ? card.getGuid() : null),
                Pair.create("Close Card - Source", sourceType.name()),
                Pair.create("Close Card - Initial Result", String.valueOf(initialResult)),
                Pair.create("Close Card - Result", String.valueOf(result)),
                Pair.create("Close Card - Time", time)
        );

        super.onDestroy();
    }

    private void setNextEnabled(boolean enabled) {
        binding.prevCaseButton.setEnabled(enabled);
    }

    private void setPreviousEnabled(boolean enabled) {
        binding.nextCaseButton.setEnabled(enabled);
    }

    private void onPreviousClicked(View view) {
        viewModel.previousItem();
    }

    private void onNextClicked(View view) {
        viewModel.nextItem();
    }

    private void onCloseClicked(View view) {
        finish();
    }

    /**
     * The argument is ignored; the keyboard is hidden for whichever view holds focus, and nothing
     * happens when no view does.
     */
    private void hideKeyboard(Object object) {
        // Check if a view has focus:
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            Preconditions.checkNotNull(inputManager);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * SLIDE, SELECT_ANSWER, CORRECT_ANSWER and GROUP_ANSWER replace the main container and hide
     * the feedback container. FEEDBACK and RESULT go into the feedback container and show it,
     * leaving the main fragment in place. Any other step changes nothing.
     */
    private void showScreen(CaseCardViewModel.CaseStep step) {
        Fragment fragment = null;
        switch (step) {
            case SLIDE:
                fragment = new CaseSlideFragment();
                break;
            case SELECT_ANSWER:
            case CORRECT_ANSWER:
                fragment = new CaseAnswersFragment();
                break;
            case GROUP_ANSWER:
                fragment = new CaseColleaguesAnswersFragment();
                break;
            case FEEDBACK:
                fragment = new CaseCommentFragment();
                showFeedbackFragment(fragment);
                return;
            case RESULT:
                fragment = CaseResultFragment.newInstance();
                showFeedbackFragment(fragment);
                return;
            default:
                return;
        }
        showFragment(fragment);
    }

    /**
     * The index is zero-based, hence the + 1. For the pair (2, 7), the text is "3", the bottom_of
     * string and "7", with only the "3" in bold.
     */
    private void showQuestionCounter(Pair item) {
        Integer index = ((Integer) item.first) + 1;
        String string = index + " " + getResources().getString(R.string.bottom_of) + " " + item.second;
        Spannable spannable = new SpannableString(string);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, index.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.counterText.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    /**
     * The flag's value is ignored; any emission replaces the counter with the question label, as
     * the answers handler below does with its own label.
     */
    private void showQuestionLabel(Boolean item) {
        Preconditions.checkNotNull(binding.counterText);
        binding.counterText.setText(R.string.sc_case_question);
    }

    private void showAnswersLabel(Boolean item) {
        Preconditions.checkNotNull(binding.counterText);
        binding.counterText.setText(R.string.sc_case_answers);
    }

    private void showToast(Integer message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Both handlers finish the activity, whatever item arrives.
     */
    private void onResultClosed(Object item) {
        finish();
    }

    private void onCaseClosed(Object item) {
        finish();
    }

    /**
     * Launches the screen with the card and its source section, both of which onCreate reads
     * unconditionally. The card must be Serializable at runtime, because this cast is only checked
     * then.
     */
    public static void start5(Context context, CaseCard card, NavigationSection sourceType) {
        Intent intent = new Intent(context, CaseCardActivity.class);
        intent.putExtra("com.oblezo.extra_case_card", (Serializable) card);
        intent.putExtra("com.oblezo.source_type", sourceType);
        context.startActivity(intent);
    }

    /**
     * Ignores the three view pairs and starts the screen just as start5 does, with no transition
     * options and no shared-element names extra.
     */
    @Deprecated
    public static void startWithTransitions(Context context, CaseCard card, androidx.core.util.Pair<View, String> part1, androidx.core.util.Pair<View, String> part2, androidx.core.util.Pair<View, String> part3, NavigationSection sourceType) {
        Intent intent = new Intent(context, CaseCardActivity.class);
        intent.putExtra("com.oblezo.extra_case_card", (Serializable) card);
        intent.putExtra("com.oblezo.source_type", sourceType);

        context.startActivity(intent);
    }

    private void setClickListeners() {
        Preconditions.checkNotNull(viewModel);
        Preconditions.checkNotNull(card);
        binding.prevCaseButton.setOnClickListener(this::onPreviousClicked);
        binding.nextCaseButton.setOnClickListener(this::onNextClicked);
        binding.backButton.setOnClickListener(this::onCloseClicked);
    }

    /**
     * Each subscription is registered through addDestroyDisposable so it ends with the activity.
     * Step drives showScreen, progress drives the counter, restart finishes the screen and finish
     * hides the keyboard.
     */
    private void observeViewModel() {
        Preconditions.checkNotNull(viewModel);
        addDestroyDisposable(viewModel.getStep().subscribe(this::showScreen));
        addDestroyDisposable(viewModel.getButtonEnabled().subscribe(this::setNextEnabled));
        addDestroyDisposable(viewModel.getSubmitEnabled().subscribe(this::setPreviousEnabled));
        addDestroyDisposable(viewModel.getProgress().subscribe(this::showQuestionCounter));
        addDestroyDisposable(viewModel.getAnswerSelected().subscribe(this::showQuestionLabel));
        addDestroyDisposable(viewModel.getGroupAnswer().subscribe(this::showAnswersLabel));
        addDestroyDisposable(viewModel.getToast().subscribe(this::showToast));
        addDestroyDisposable(viewModel.getRestart().subscribe(this::onResultClosed));
        addDestroyDisposable(viewModel.getRestart().subscribe(this::onCaseClosed));
        addDestroyDisposable(viewModel.getFinish().subscribe(this::hideKeyboard));
    }

    /**
     * commit schedules the replacement to run later, while the feedback container is hidden right
     * away.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_container, fragment).commit();
        binding.feedbackContainer.setVisibility(View.GONE);
    }

    /**
     * Replacing into feedback_container leaves the fragment in layout_container untouched.
     */
    private void showFeedbackFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.feedback_container, fragment).commit();
        binding.feedbackContainer.setVisibility(View.VISIBLE);
    }
}
