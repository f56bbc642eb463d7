/*
 * Wraps the al_default_card_landing screen, whose CoordinatorLayout root holds an app bar with a
 * collapsing toolbar, an image, type, label, description and hashtag texts, a likes-favorites view
 * and a begin button. Both inflate entry points funnel into bind, which requires thirteen children
 * by id in a fixed order and throws naming the first one missing. Eight of those views become
 * public fields. The app bar, collapsing toolbar, divider, share indicator and top gradient view
 * are only checked for presence.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.oblezo.likefavoriteview.IndicatorView;
import com.oblezo.likefavoriteview.LikesFavoritesView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import k1.a_2;
import ru.oblezo.bmwstart.R;

public final class DefaultCardLandingBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button beginButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView hashtags;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final LikesFavoritesView likesFavorites;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView typeText;

  /**
   * Called only by bind once all thirteen lookups have succeeded, so every stored field is
   * non-null.
   */
  private DefaultCardLandingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button beginButton,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView description,
      @NonNull View divider, @NonNull TextView hashtags, @NonNull SimpleDraweeView image,
      @NonNull TextView label, @NonNull LikesFavoritesView likesFavorites,
      @NonNull IndicatorView shareIndicatorView, @NonNull Toolbar toolbar,
      @NonNull TextView typeText, @NonNull View viewTopGradient) {
    this.rootView = rootView;
    this.beginButton = beginButton;
    this.description = description;
    this.hashtags = hashtags;
    this.image = image;
    this.label = label;
    this.likesFavorites = likesFavorites;
    this.toolbar = toolbar;
    this.typeText = typeText;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultCardLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root gets no layout params from a
    // parent; use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultCardLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching is done by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.al_default_card_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultCardLandingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Example: with toolbar and txt_type both absent, the eleventh check breaks out with id equal
    // to R.id.toolbar. The message names toolbar, and txt_type is never looked up.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = a_2.a(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.begin_btn;
      Button beginButton = a_2.a(rootView, id);
      if (beginButton == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = a_2.a(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = a_2.a(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = a_2.a(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hashtags;
      TextView hashtags = a_2.a(rootView, id);
      if (hashtags == null) {
        break missingId;
      }

      id = com.facebook.stetho.R.id.image;
      SimpleDraweeView image = a_2.a(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = a_2.a(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.likesFavoritesView;
      LikesFavoritesView likesFavorites = a_2.a(rootView, id);
      if (likesFavorites == null) {
        break missingId;
      }

      id = R.id.shareIndicatorView;
      IndicatorView shareIndicatorView = a_2.a(rootView, id);
      if (shareIndicatorView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = a_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView typeText = a_2.a(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.view_top_gradient;
      View viewTopGradient = a_2.a(rootView, id);
      if (viewTopGradient == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; a different root type throws
      // ClassCastException.
      return new DefaultCardLandingBinding((CoordinatorLayout) rootView, appBar, beginButton,
          collapsingToolbar, description, divider, hashtags, image, label, likesFavorites,
          shareIndicatorView, toolbar, typeText, viewTopGradient);
    }
    // id is the first id whose lookup returned null, rendered as a full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
