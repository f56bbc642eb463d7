/*
 * Shows a warning page for one attempt at a card's content. Its continue button has the
 * activity-scoped ScormCardViewModel open the content, and its close button finishes the host
 * activity. The link, attempt id and card id come from the arguments built by createArguments; all
 * three are required, and onViewCreated throws if any is missing. The view binding exists only
 * between onCreateView and onDestroyView.
 */
package app.scorm.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseFragment;
import com.oblezo.delivery.screens.scorm.ScormCardViewModel;
import com.oblezo.domain.entity.CompositeId;

import app.ui.binding.ScormWarningBinding;
import app.viewmodel.ViewModelFactory;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ScormLinkFragment extends BaseFragment {
    /**
     * The single holder of the argument builder used by createArguments.
     */
    public static final Companion Companion = new Companion(null);
    
    /**
     * Non-null only while the view exists; getBinding throws IllegalArgumentException otherwise.
     */
    private ScormWarningBinding binding;
    /**
     * Injected; getViewModelFactory throws if onAttach runs before it is set.
     */
    public ViewModelFactory viewModelFactory;
    public ScormCardViewModel viewModel;
    
    public ScormLinkFragment() {
        // Asks the app component to inject this fragment so that viewModelFactory is available in
        // onAttach.
        SkillcupApp.getAppComponent().inject(this);
    }
    
    private final ScormWarningBinding getBinding() {
        ScormWarningBinding scormWarningBinding = binding;
        if (scormWarningBinding != null) {
            return scormWarningBinding;
        }
        throw new IllegalArgumentException("Required value was null.".toString());
    }
    
    /**
     * Passes the three argument values captured in onViewCreated, so each continue tap opens the
     * same link for the same attempt and card.
     */
    private static final void onOpenLink(ScormLinkFragment this$0, String link, CompositeId compositeId, String attemptId, View it) {
        this$0.getViewModel().openContent(link, compositeId, attemptId);
    }
    
    /**
     * Finishes the whole host activity, not just this fragment.
     */
    private static final void onCloseClick(ScormLinkFragment this$0, View it) {
        this$0.requireActivity().finish();
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = requireArguments();
        // The checks run in the order link, attempt id, card id; the first missing one throws
        // IllegalArgumentException, and no button gets a listener.
        String link = arguments.getString("com.oblezo.key_scorm_link_item");
        if (link != null) {
            // Stored with putSerializable but read with getString, which returns it because the
            // stored value is a String.
            String attemptId = arguments.getString("com.oblezo.key_scorm_attempt_item");
            if (attemptId != null) {
                CompositeId compositeId = (CompositeId) arguments.getSerializable("com.oblezo.key_scorm_card_id_item");
                if (compositeId != null) {
                    getBinding().btnContinue.setOnClickListener(it -> onOpenLink(this, link, compositeId, attemptId, it));
                    getBinding().btnClose.setOnClickListener(it -> onCloseClick(this, it));
                } else {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
            } else {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
        } else {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
    }
    
    @Override
    public void initViews() {
    }
    
    /**
     * Throws UninitializedPropertyAccessException through Intrinsics until onAttach has set the
     * view model; the null return is never reached.
     */
    public final ScormCardViewModel getViewModel() {
        final ScormCardViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            return viewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return null;
    }
    
    public final ViewModelFactory getViewModelFactory() {
        final ViewModelFactory viewModelFactory = this.viewModelFactory;
        if (viewModelFactory != null) {
            return viewModelFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }
    
    public final void setViewModel(ScormCardViewModel viewModel) {
        this.viewModel = viewModel;
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Activity scope means this fragment shares its ScormCardViewModel with any other fragment
        // of the same activity that asks for that class.
        ViewModelProvider provider = new ViewModelProvider(requireActivity(), getViewModelFactory());
        setViewModel((ScormCardViewModel) provider.get(ScormCardViewModel.class));
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the returned root to the container.
        binding = ScormWarningBinding.inflate(inflater, container, false);
        ConstraintLayout root = getBinding().getRoot();
        return root;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
    /** The arguments of a warning page for that attempt at the card, with the link to its content. */
    public static Bundle createArguments(CompositeId compositeId, String link, String attemptId) {
        return Companion.createArguments(compositeId, link, attemptId);
    }

    public static final class Companion {
        private Companion() {
        }
        
        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
        
        public final Bundle createArguments(CompositeId compositeId, String link, String attemptId) {
            Bundle bundle = new Bundle();
            // The keys must match those read in onViewCreated, where all three values are
            // required.
            bundle.putString("com.oblezo.key_scorm_link_item", link);
            bundle.putSerializable("com.oblezo.key_scorm_attempt_item", attemptId);
            bundle.putSerializable("com.oblezo.key_scorm_card_id_item", compositeId);
            return bundle;
        }
    }
}
