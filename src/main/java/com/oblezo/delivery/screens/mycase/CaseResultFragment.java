/*
 * Shows the end result of a case. When every answer is correct it shows a success image and texts
 * and hides the buttons group; otherwise it shows a failure image and texts and makes that group
 * visible. onCreateView gets the activity-scoped CaseCardViewModel, so this screen reads the same
 * state the answer screens wrote. onViewCreated then finds the views, wires the three buttons and
 * picks the result. Retry and to-start first remove this fragment and then move the view model;
 * finish calls restart and leaves the fragment in place.
 */
package com.oblezo.delivery.screens.mycase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.oblezo.delivery.app.SkillcupApp;

import java.util.Objects;

import ru.oblezo.bmwstart.R;

public final class CaseResultFragment extends Fragment {
    /**
     * Its only job is create, which newInstance delegates to.
     */
    public final static Companion Companion = new Companion();
    /**
     * The view references stay null until bindViews runs, and each use checks for null because
     * findViewById may find nothing in the layout.
     */
    private AppCompatImageView resultImage;
    private TextView resultTitle;
    private TextView resultSubTitle;
    private Group buttonsGroup;
    /**
     * Public and written by CaseResultFragmentInjector; it must be set before onCreateView reads
     * it.
     */
    public ViewModelProvider.Factory viewModelFactory;
    private CaseCardViewModel viewModel;

    public static final CaseResultFragment newInstance() {
        return Companion.create();
    }

    /**
     * Removes the result screen first, then tells the view model to restart the case.
     */
    private final void restartCase() {
        dismissFragment();
        viewModel.restartCase();
    }

    private final void bindViews(View view) {
        this.resultImage = (AppCompatImageView) view.findViewById(R.id.image_view_result);
        this.resultTitle = (TextView) view.findViewById(R.id.text_view_result_title);
        this.resultSubTitle = (TextView) view.findViewById(R.id.text_view_sub_title);
        this.buttonsGroup = (Group) view.findViewById(R.id.buttons_group);
        Button btnFinish = (Button) view.findViewById(R.id.btn_finish);
        // A button missing from the layout gets no listener instead of causing a failure.
        if (btnFinish != null) {
            btnFinish.setOnClickListener((View.OnClickListener) (view1) -> {
                CaseResultFragment.onFinishClicked(this, view1);
            });
        }

        Button btnRetry = (Button) view.findViewById(R.id.btn_retry);
        if (btnRetry != null) {
            btnRetry.setOnClickListener((View.OnClickListener) (view1) -> {
                CaseResultFragment.onRetryClicked(this, view1);
            });
        }

        Button btnToStart = (Button) view.findViewById(R.id.btn_to_start);
        if (btnToStart != null) {
            btnToStart.setOnClickListener((View.OnClickListener) (view1) -> {
                CaseResultFragment.onToStartClicked(this, view1);
            });
        }

    }

    /**
     * Unlike the other two handlers, this one keeps the fragment attached and calls restart, not
     * restartCase.
     */
    private static final void onFinishClicked(CaseResultFragment fragment, View it) {
        fragment.viewModel.restart();
    }

    private static final void onRetryClicked(CaseResultFragment fragment, View it) {
        fragment.retryCase();
    }

    private static final void onToStartClicked(CaseResultFragment fragment, View it) {
        fragment.restartCase();
    }

    /**
     * Every step is null-checked, so with no activity nothing is removed. commit schedules the
     * removal; it does not run it at once.
     */
    private final void dismissFragment() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (transaction != null) {
                    FragmentTransaction removal = transaction.remove(this);
                    if (removal != null) {
                        removal.commit();
                    }
                }
            }
        }

    }

    /**
     * After a failed case, retry removes this screen and sends the view model back to its last
     * item.
     */
    private final void retryCase() {
        dismissFragment();
        viewModel.goToLastItem();
    }

    private final void showResult() {
        // This single view-model check decides the image, both texts and the visibility of the
        // buttons group.
        if (viewModel.areAllAnswersCorrect()) {
            AppCompatImageView image = this.resultImage;
            if (image != null) {
                image.setImageResource(ru.oblezo.bmwstart.R.drawable.ic_test_result_best);
            }

            TextView title = this.resultTitle;
            if (title != null) {
                title.setText(ru.oblezo.bmwstart.R.string.sc_case_result_success_title);
            }

            TextView subTitle = this.resultSubTitle;
            if (subTitle != null) {
                subTitle.setText(ru.oblezo.bmwstart.R.string.sc_case_result_success_sub_title);
            }

            Group group = this.buttonsGroup;
            if (group != null) {
                group.setVisibility(View.GONE);
            }
        } else {
            AppCompatImageView image = this.resultImage;
            if (image != null) {
                image.setImageResource(R.drawable.ic_test_result_fail);
            }

            TextView title = this.resultTitle;
            if (title != null) {
                title.setText(ru.oblezo.bmwstart.R.string.sc_case_result_fail_title);
            }

            TextView subTitle = this.resultSubTitle;
            if (subTitle != null) {
                subTitle.setText(ru.oblezo.bmwstart.R.string.sc_case_result_fail_sub_title);
            }

            Group group = this.buttonsGroup;
            if (group != null) {
                group.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.bindViews(view);
        this.showResult();
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        return this.viewModelFactory;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        // Reads the factory here, so injection must already have set it. requireNonNull throws if
        // the fragment has no activity yet.
        this.viewModel = ViewModelProviders.of(Objects.requireNonNull(activity), this.getViewModelFactory())
                .get(CaseCardViewModel.class);
        return inflater.inflate(R.layout.al_fragment_final_case_results, container, false);
    }

    public static final class Companion {
        private Companion() {
        }

        public final CaseResultFragment create() {
            return new CaseResultFragment();
        }
    }


    /**
     * Injection runs at construction, before onCreateView reads viewModelFactory.
     */
    public CaseResultFragment() {
        SkillcupApp.getAppComponent().inject(this);
    }
}
