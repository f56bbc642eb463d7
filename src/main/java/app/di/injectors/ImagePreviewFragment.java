/*
 * Full-screen image viewer fragment. newInstance puts the image URL into the arguments Bundle and
 * onCreateView inflates the view binding. onViewCreated reads the URL back, wires the back button
 * and gives the zoomable image a controller built from that URL. The binding lives only between
 * onCreateView and onDestroyView.
 */
package app.di.injectors;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.ui.binding.ImagePreviewBinding;

import x9.c_2;

public final class ImagePreviewFragment extends Fragment {
  private static final String PARAM_IMAGE_URL = "image_url";
  public static final Companion Companion = new Companion();
  private ImagePreviewBinding _binding;

  /**
   * Throws IllegalArgumentException before onCreateView or after onDestroyView, because _binding
   * is null then.
   */
  private final ImagePreviewBinding getBinding() {
    ImagePreviewBinding binding = this._binding;
    if (binding == null) {
      throw new IllegalArgumentException("Required value was null.".toString());
    }
    return binding;
  }

  public static final ImagePreviewFragment newInstance(String url) {
    return Companion.newInstance(url);
  }

  /**
   * Does nothing if the fragment is detached and getActivity() returns null.
   */
  private static final void onCloseClick(ImagePreviewFragment fragment, View view) {
    ComponentActivity activity = fragment.getActivity();
    if (activity != null) {
      activity.onBackPressed();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Bundle arguments = getArguments();
    // The URL is null when the fragment was built without arguments, such as by the bare
    // constructor instead of newInstance; it is passed on as is.
    String url = arguments != null ? arguments.getString(PARAM_IMAGE_URL) : null;
    getBinding().backButton.setOnClickListener(clicked -> onCloseClick(this, clicked));
    getBinding().zoomableImage.setController(c_2.g().M(url).D(true).b());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    _binding = ImagePreviewBinding.inflate(inflater, container, false);
    ConstraintLayout root = getBinding().getRoot();
    return root;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing the binding lets the view hierarchy be released while the fragment instance itself
    // lives on, for example on the back stack.
    _binding = null;
  }

  public static final class Companion {

    private Companion() {
    }

    public final ImagePreviewFragment newInstance(String url) {
      ImagePreviewFragment fragment = new ImagePreviewFragment();
      Bundle bundle = new Bundle();
      bundle.putString(PARAM_IMAGE_URL, url);
      fragment.setArguments(bundle);
      return fragment;
    }
  }
}
