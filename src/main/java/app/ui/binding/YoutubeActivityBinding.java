/*
 * Binds a ConstraintLayout tree whose views include a YouTubePlayerView, a ScrollView, several
 * text views, a back image, a Group, and like/favorite and share indicator views. inflate creates
 * the tree from its layout and hands the root to bind. bind resolves fourteen children in a fixed
 * order and throws NullPointerException naming the first missing id. The constructor exposes the
 * root and ten of the found views as public final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.oblezo.likefavoriteview.IndicatorView;
import com.oblezo.likefavoriteview.LikesFavoritesView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.viewbinding.ViewBindings;

import ru.oblezo.bmwstart.R;

public final class YoutubeActivityBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group favoriteGroup;

  @NonNull
  public final TextView hashtags;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView label;

  @NonNull
  public final LikesFavoritesView likesFavoritesView;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final IndicatorView shareIndicatorView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView typeLabel;

  @NonNull
  public final YouTubePlayerView youTubePlayerView;

  /**
   * Receives the root and then all fourteen resolved views in bind's lookup order; bind passes
   * them positionally, so both lists must change together.
   */
  private YoutubeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull Group favoriteGroup,
      @NonNull Guideline guideBottomPlayerYT, @NonNull TextView hashtags,
      @NonNull AppCompatImageView ivBack, @NonNull TextView label,
      @NonNull View likesFavoritesDivider, @NonNull LikesFavoritesView likesFavoritesView,
      @NonNull ScrollView scrollContent, @NonNull IndicatorView shareIndicatorView,
      @NonNull TextView primaryText, @NonNull TextView typeLabel,
      @NonNull View viewTopGradient, @NonNull YouTubePlayerView youTubePlayerView) {
    this.rootView = rootView;
    this.favoriteGroup = favoriteGroup;
    this.hashtags = hashtags;
    this.ivBack = ivBack;
    this.label = label;
    this.likesFavoritesView = likesFavoritesView;
    this.scrollContent = scrollContent;
    this.shareIndicatorView = shareIndicatorView;
    this.primaryText = primaryText;
    this.typeLabel = typeLabel;
    this.youTubePlayerView = youTubePlayerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given container layout params.
   */
  @NonNull
  public static YoutubeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields parent-suited layout params while
    // returning the layout root; attachToParent set to true requires a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.al_activity_youtube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The step order fixes which id is reported when several are missing: a tree lacking both ivBack
   * and youTubePlayerView reports ivBack, the fifth lookup, and never reaches the fourteenth.
   */
  @NonNull
  public static YoutubeActivityBinding bind(@NonNull View rootView) {
    // The first child view that is not found leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.constraint_layout_container;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.favoriteGroup;
      Group favoriteGroup = ViewBindings.findChildViewById(rootView, id);
      if (favoriteGroup == null) {
        break missingId;
      }

      id = R.id.guideBottomPlayerYT;
      Guideline guideBottomPlayerYT = ViewBindings.findChildViewById(rootView, id);
      if (guideBottomPlayerYT == null) {
        break missingId;
      }

      id = R.id.hashtags;
      TextView hashtags = ViewBindings.findChildViewById(rootView, id);
      if (hashtags == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.likesFavoritesDivider;
      View likesFavoritesDivider = ViewBindings.findChildViewById(rootView, id);
      if (likesFavoritesDivider == null) {
        break missingId;
      }

      id = R.id.likesFavoritesView;
      LikesFavoritesView likesFavoritesView = ViewBindings.findChildViewById(rootView, id);
      if (likesFavoritesView == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.shareIndicatorView;
      IndicatorView shareIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (shareIndicatorView == null) {
        break missingId;
      }

      // This id constant is read from the com.facebook.stetho R class rather than the app's R; the
      // view carrying that integer value becomes primaryText.
      id = com.facebook.stetho.R.id.text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      id = R.id.vTopGradient;
      View viewTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewTopGradient == null) {
        break missingId;
      }

      id = R.id.youTubePlayerView;
      YouTubePlayerView youTubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youTubePlayerView == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException for any other root type.
      return new YoutubeActivityBinding((ConstraintLayout) rootView, constraintLayout, favoriteGroup,
          guideBottomPlayerYT, hashtags, ivBack, label, likesFavoritesDivider, likesFavoritesView,
          scrollContent, shareIndicatorView, primaryText, typeLabel, viewTopGradient,
          youTubePlayerView);
    }
    // getResourceName gives the id's full package:type/entry name; an id unknown to these
    // resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
