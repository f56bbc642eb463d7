/*
 * Hosts one test card. onCreate reads the TestCard and navigation source from the launching
 * intent, gets TestCardViewModel from the injected factory, opens the card in it and then
 * subscribes to its streams. Every subscription goes through addDestroyDisposable, so it ends with
 * the activity. Step changes swap TestFragment or TestResultFragment into the layout, the enabled
 * flag recolors the submit text, and titles open an image preview. Toast and exit events show a
 * styled warning or finish the screen, while the submit and close buttons call back into the view
 * model or finish.
 */
package com.oblezo.delivery.screens.test;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.domain.entity.cards.TestCard;

import recycler.ItemAdapter;
import app.ui.binding.TestActivityBinding;
import app.di.injectors.ImagePreviewFragment;
import ru.oblezo.bmwstart.R;
import yf.l_2;

public class TestCardActivity
extends BaseNavigationActivity {

    // Views of the ButterKnife binding of this screen's layout; the screen itself uses view binding.
    com.facebook.drawee.view.SimpleDraweeView coverDrawee;
    android.widget.ImageView backButtonImage;
    TextView labelText;
    TextView nextText;
    android.widget.FrameLayout frameLayout;
    androidx.recyclerview.widget.RecyclerView progressDotView;
    /**
     * Indicator dots: each AnswerResult item is shown by a TestIndicatorPreview built from
     * al_item_duel_question_indicator, and bindIndicators hands each new list to setItems.
     */
    private final ItemAdapter<AnswerResult, TestIndicatorPreview> indicatorAdapter = new ItemAdapter<AnswerResult, TestIndicatorPreview>(R.layout.al_item_duel_question_indicator, TestIndicatorPreview::new);

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private TestCard card;
    /**
     * Null until onCreate inflates it, and every helper below dereferences it, so none of them may
     * run before onCreate.
     */
    private TestActivityBinding binding = null;
    private TestCardViewModel viewModel;

    /**
     * Injection runs in the constructor so that viewModelFactory is already set when onCreate
     * builds the view model with it.
     */
    public TestCardActivity() {
        SkillcupApp.getAppComponent().injectTestCardActivity(this);
    }

    /**
     * Submit is both disabled and grayed while the current question has nothing selected, and it
     * turns blue again once the view model reports a selection.
     */
    private void updateSubmitButton(boolean enabled) {
        this.binding.txtNext.setEnabled(enabled);
        this.binding.txtNext.setTextColor(enabled ? this.getResources().getColor(R.color.dodger_blue) : this.getResources().getColor(R.color.gray));
    }

    private void bindIndicators() {
        this.binding.answerStateView.setAdapter(this.indicatorAdapter);
        TestCardActivity activity = this;
        // Each list of question states, already mapped to AnswerResult by the view model, replaces
        // the indicator items, and strings from getTitles open an image preview.
        this.addDestroyDisposable(this.viewModel.getQuestionStates().M0(hl.a_2.c()).u0(lk.a_2.a()).H0(this.indicatorAdapter::setItems));
        this.addDestroyDisposable(this.viewModel.getTitles().M0(hl.a_2.c()).u0(lk.a_2.a()).H0(s -> activity.showImagePreview(s)));
    }

    private void showImagePreview(String content) {
        // The preview is added on top of frame_result rather than replacing it, and it is put on
        // the back stack, so Back removes only the preview.
        this.getSupportFragmentManager().beginTransaction().add(R.id.frame_result, ImagePreviewFragment.newInstance(content)).addToBackStack("ZoomableImagePreviewFragment").commit();
    }

    private void onNotAllAnswersSelected(Object event) {
        this.showNotAllAnswersToast();
    }

    private void onCheckClick(View view) {
        this.viewModel.submitAnswers();
    }

    private void onCloseClick(View view) {
        this.finish();
    }

    /**
     * CORRECT_ANSWER and SELECT_ANSWER both put a fresh TestFragment into layout_container. The
     * view model emits SELECT_ANSWER on every prepared item, so each new question rebuilds the
     * fragment.
     */
    private void onStateChanged(TestCardViewModel.TestStep fragment) {
        timber.log.Timber.d("subscribe: %s", fragment);

        switch (fragment) {
            case RESULTS: {
                this.showResults();
                break;
            }
            case CORRECT_ANSWER:
            case SELECT_ANSWER: {
                this.showFragment(new TestFragment());
                break;
            }
        }
    }

    private void onExitRequested(Object event) {
        this.finish();
    }

    private void onBackRequested(Object event) {
        hideKeyboard();
    }

    @Override
    public void initScreen(Bundle savedInstanceState) {
    }

    /**
     * Both launchers store the card and source under the keys that onCreate reads back with
     * getSerializableExtra.
     */
    public static void start(Context context, TestCard card, BaseNavigationActivity.NavigationSection source) {
        Intent intent = new Intent(context, TestCardActivity.class);
        intent.putExtra("com.oblezo.extra_test_card", card);
        intent.putExtra("com.oblezo.source_type", source);
        context.startActivity(intent);
    }

    public static void startWithTransitions(Context context, TestCard card, Pair<View, String> background, Pair<View, String> cover, Pair<View, String> title, BaseNavigationActivity.NavigationSection source) {
        Intent intent = new Intent(context, TestCardActivity.class);
        intent.putExtra("com.oblezo.extra_test_card", card);
        intent.putExtra("com.oblezo.source_type", source);
        context.startActivity(intent);
    }

    /**
     * Uses the card read from the intent, so it must run after onCreate has set card. The next
     * text submits the current answers and the back image closes the screen.
     */
    private void bindCard() {
        l_2.k(this.viewModel);
        l_2.k(this.card);
        // это - главное изображение в тесте
        this.binding.frescoCover.setImageURI(this.card.getImageUrl());
        this.binding.txtLabel.setText(this.card.getLabel());
        this.binding.txtNext.setOnClickListener(this::onCheckClick);
        this.binding.imgBackBtn.setOnClickListener(this::onCloseClick);
    }


    private void showResults() {
        // Unlike the image preview, the results fragment is not added to the back stack.
        this.getSupportFragmentManager().beginTransaction().replace(R.id.frame_result, new TestResultFragment()).commit();
    }

    private void observeViewModel() {
        l_2.k(this.viewModel);
        TestCardActivity activity = this;
        // The submit flag arrives boxed and is unboxed by the cast. Exit events finish the
        // activity, while back events only hide the keyboard.
        this.addDestroyDisposable(this.viewModel.getFragmentStates().H0(fragment -> activity.onStateChanged(fragment)));
        this.addDestroyDisposable(this.viewModel.getSubmitEnabled().H0(enabled -> activity.updateSubmitButton((boolean)enabled)));
        this.addDestroyDisposable(this.viewModel.getMessages().H0(this::showToast));
        this.addDestroyDisposable(this.viewModel.getExitEvents().H0(event -> activity.onExitRequested(event)));
        this.addDestroyDisposable(this.viewModel.getBackEvents().H0(event -> activity.onBackRequested(event)));
    }

    private void showFragment(Fragment fragment) {
        // Replace keeps at most one question fragment in layout_container, and commit is
        // asynchronous, so the new fragment appears on a later frame.
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.layout_container, fragment);
        transaction.commit();
    }

    public void showNotAllAnswersToast() {
        Toast toast = Toast.makeText(this, R.string.sc_test_not_all_answers_selected, Toast.LENGTH_LONG);
        // getView can return null for text toasts on newer Android versions, in which case the
        // toast is shown without the fail-color tint and white text.
        View view = toast.getView();
        if (view != null) {
            Drawable background;
            if ((background = view.getBackground()) != null) {
                // SRC_IN keeps the background's shape and alpha but paints it entirely in the fail
                // color.
                background.setColorFilter(ContextCompat.getColor(this, R.color.test_result_fail_color), PorterDuff.Mode.SRC_IN);
            }
            TextView messages = (TextView)view.findViewById(android.R.id.message);
            if (messages != null) {
                messages.setTextColor(Color.WHITE);
            }
        }
        toast.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = TestActivityBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());
        // Both extras are written by start and startWithTransitions under these same keys.
        this.card = (TestCard)this.getIntent().getSerializableExtra("com.oblezo.extra_test_card");
        this.viewModel = new ViewModelProvider(this, this.viewModelFactory).get(TestCardViewModel.class);
        l_2.k(this.card);
        l_2.k(this.viewModel);
        // The source must be set before openCard, because openCard reports it in the Open Card
        // event.
        this.viewModel.setSource((BaseNavigationActivity.NavigationSection)this.getIntent().getSerializableExtra("com.oblezo.source_type"));
        // openCard does its one-time setup only while the view model has no card. A recreated
        // activity that gets the retained view model back therefore does not re-send the open
        // reports, but the card is still loaded into the session again.
        this.viewModel.openCard(this.card, this.destroyDisposables);
        this.bindCard();
        this.observeViewModel();
        this.bindIndicators();
        // Fires when a multi-select question is checked with fewer picks than it has correct
        // answers.
        this.addDestroyDisposable(this.viewModel.getToastEvents().H0(event -> this.onNotAllAnswersSelected(event)));
        this.getLifecycle().addObserver(this.viewModel);
    }
}
