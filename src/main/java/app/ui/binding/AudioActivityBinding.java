/*
 * Binds the audio screen layout to typed fields. inflate builds the view tree from the audio
 * activity layout and passes it to bind. bind checks thirteen required children in a fixed order,
 * wraps the controls and debug image info views in their own bindings, and builds the object.
 * getRoot returns the scroll view at the top of the tree. If a child is absent, bind stops at the
 * first missing one and throws an exception naming that view's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.oblezo.likefavoriteview.IndicatorView;
import com.oblezo.likefavoriteview.LikesFavoritesView;
import com.facebook.drawee.view.SimpleDraweeView;

import ru.oblezo.bmwstart.R;

public final class AudioActivityBinding {
    /**
     * The view passed to bind, cast to ScrollView; it is exposed only through getRoot.
     */
    private final ScrollView root;
    /**
     * Built by ControlsBinding.bind from the view found under R.id.controls, so that layout's own
     * required children are checked during this bind.
     */
    public final ControlsBinding controls;
    public final DebugImageInfoBinding debugImageInfo;
    public final TextView hashtags;
    public final SimpleDraweeView image;
    public final AppCompatImageView backButton;
    public final TextView label;
    public final LikesFavoritesView likesFavoritesView;
    public final IndicatorView shareIndicatorView;
    public final TextView typeText;

    /**
     * The container, divider, txtType and topGradient arguments are not kept in any field; bind
     * requires them to exist, but callers cannot reach them through this object.
     */
    private AudioActivityBinding(ScrollView root, ConstraintLayout container, ControlsBinding controls,
                                 DebugImageInfoBinding debugImageInfo, TextView hashtags, SimpleDraweeView image,
                                 AppCompatImageView backButton, TextView label, View likesFavoritesDivider,
                                 LikesFavoritesView likesFavoritesView, IndicatorView shareIndicatorView,
                                 TextView typeText, TextView txtType, View topGradient) {
        this.root = root;
        this.controls = controls;
        this.debugImageInfo = debugImageInfo;
        this.hashtags = hashtags;
        this.image = image;
        this.backButton = backButton;
        this.label = label;
        this.likesFavoritesView = likesFavoritesView;
        this.shareIndicatorView = shareIndicatorView;
        this.typeText = typeText;
    }

    public static AudioActivityBinding bind(View rootView) {
        // id is set to each id just before it is looked up, so when a lookup returns null the
        // throw below names that view. For example, if the label is absent, the earlier lookups
        // succeed, id holds R.id.label, and the message ends with the resource name of label, such
        // as "...:id/label".
        int id = R.id.constraint_layout_container;
        ConstraintLayout container = ViewBindings.findChildViewById(rootView, R.id.constraint_layout_container);
        if (container != null) {
            id = R.id.controls;
            View controlsFound = ViewBindings.findChildViewById(rootView, R.id.controls);
            if (controlsFound != null) {
                // The nested binding is created as soon as its view is found, so a missing child
                // inside the controls layout throws from ControlsBinding.bind before any later
                // view here is checked.
                ControlsBinding controls = ControlsBinding.bind(controlsFound);
                id = R.id.debug_image_info_container;
                View debugImageInfoFound = ViewBindings.findChildViewById(rootView, R.id.debug_image_info_container);
                if (debugImageInfoFound != null) {
                    DebugImageInfoBinding debugImageInfo = DebugImageInfoBinding.bind(debugImageInfoFound);
                    id = R.id.hashtags;
                    TextView hashtags = ViewBindings.findChildViewById(rootView, R.id.hashtags);
                    if (hashtags != null) {
                        // The image and type text ids are taken from the com.facebook.stetho R
                        // class; the lookup compares only the int value, so that value must be the
                        // id used in the layout.
                        id = com.facebook.stetho.R.id.image;
                        SimpleDraweeView image = ViewBindings.findChildViewById(rootView, com.facebook.stetho.R.id.image);
                        if (image != null) {
                            id = R.id.ivBack;
                            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, R.id.ivBack);
                            if (backButton != null) {
                                id = R.id.label;
                                TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
                                if (label != null) {
                                    id = R.id.likesFavoritesDivider;
                                    View divider = ViewBindings.findChildViewById(rootView, R.id.likesFavoritesDivider);
                                    if (divider != null) {
                                        id = R.id.likesFavoritesView;
                                        LikesFavoritesView likesFavoritesView = ViewBindings.findChildViewById(rootView, R.id.likesFavoritesView);
                                        if (likesFavoritesView != null) {
                                            id = R.id.shareIndicatorView;
                                            IndicatorView shareIndicatorView = ViewBindings.findChildViewById(rootView, R.id.shareIndicatorView);
                                            if (shareIndicatorView != null) {
                                                id = com.facebook.stetho.R.id.text;
                                                TextView typeText = ViewBindings.findChildViewById(rootView, com.facebook.stetho.R.id.text);
                                                if (typeText != null) {
                                                    id = R.id.txt_type;
                                                    TextView txtType = ViewBindings.findChildViewById(rootView, R.id.txt_type);
                                                    if (txtType != null) {
                                                        id = R.id.vTopGradient;
                                                        View topGradient = ViewBindings.findChildViewById(rootView, R.id.vTopGradient);
                                                        if (topGradient != null) {
                                                            // The root is cast only after every lookup has
                                                            // succeeded, so a root that is not a ScrollView
                                                            // reports ClassCastException here and not the
                                                            // missing-view message.
                                                            return new AudioActivityBinding((ScrollView) rootView, container, controls, debugImageInfo,
                                                                    hashtags, image, backButton, label, divider, likesFavoritesView,
                                                                    shareIndicatorView, typeText, txtType, topGradient);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its full "package:type/entry" name, which is
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

    public static AudioActivityBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    public static AudioActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the inflater uses parent only to build layout params;
        // attaching is done separately by addView. When attachToParent is true, parent must be
        // non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.al_activity_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    /**
     * Fetches the root view
     *
     * @return the root view.
     **/
    public ScrollView getRoot() {
        return root;
    }
}
