/*
 * Binds a duel card in the feed: thumbnail, title, description with clickable mentions, hashtags,
 * and the favorite, like and share indicators. Every tap goes back to the
 * FeedCallbacks.EventListener with the card that is bound at the moment of the tap. bind is the
 * entry point. It stores the card in the card field first, and all the bindX helpers and click
 * handlers read that field instead of taking the card as an argument. Empty payloads trigger a
 * full rebind, while string payloads refresh only the parts they name. A null listener makes every
 * tap a no-op.
 */
package app.feed.cards;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.content.FeedItemType;
import app.content.HtmlTextFormatter;
import app.content.TextFormatter;
import app.cards.FeedCallbacks;
import app.ui.HashTagHelper;
import app.ui.helpers.CardImageBinderKt;

import com.oblezo.delivery.screens.custom.ExpandableTextView;
import com.oblezo.domain.entity.basic.IShareable;
import com.oblezo.domain.entity.cards.DuelCard;
import com.oblezo.likefavoriteview.IndicatorView;
import com.oblezo.likefavoriteview.LikesFavoritesView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Instances are created only through FACTORY, because the constructor is private.
 */
public final class DuelCardViewHolder extends RecyclerView.ViewHolder {
      public static final Factory FACTORY = new Factory();

       private final FeedCallbacks.EventListener listener;
      private final SimpleDraweeView thumbnailView;
      private final TextView titleView;
      private final ExpandableTextView descriptionView;
      private final TextView hashtagsView;
      private final View clickableView;
      private final IndicatorView favoriteIndicator;
      private final IndicatorView likesIndicator;
      private final IndicatorView shareIndicator;
      private final TextFormatter textFormatter;
      private final TextView debugInfoView;

      /**
       * The card currently shown, set at the start of each bind call and read by every helper and
       * click handler, so taps report the latest bound card; it is null when bind was given no
       * card.
       */
      private DuelCard card;

    /**
     * Looks up every child view once from the inflated duel layout; each cast requires the layout
     * to declare that id with that view type, otherwise a ClassCastException is thrown here.
     */
    private DuelCardViewHolder(View view, FeedCallbacks.EventListener listener) {
        super(view);
        this.listener = listener;
        View photoView = view.findViewById(ru.oblezo.bmwstart.R.id.img_thumbnail);
        thumbnailView = ((SimpleDraweeView) photoView);
        View labelView = view.findViewById(ru.oblezo.bmwstart.R.id.txt_label);
        titleView = ((TextView) labelView);
        View descrView = view.findViewById(ru.oblezo.bmwstart.R.id.txt_description);
        descriptionView = ((ExpandableTextView) descrView);
        View shareBarView = view.findViewById(ru.oblezo.bmwstart.R.id.shareIndicatorView);
        shareIndicator = ((IndicatorView) shareBarView);
        View hashtagsView = view.findViewById(ru.oblezo.bmwstart.R.id.txt_hashtags);
        this.hashtagsView = ((TextView) hashtagsView);
        View clickableView = view.findViewById(ru.oblezo.bmwstart.R.id.clickable_view);
        this.clickableView = clickableView;
        View debugView = view.findViewById(ru.oblezo.bmwstart.R.id.debug_image_info);
        this.debugInfoView = (TextView) debugView;

          // LinkMovementMethod makes the link spans produced by the formatter respond to taps
          // inside the description.
          descriptionView.setMovementMethod(LinkMovementMethod.getInstance());

          HtmlTextFormatter formatter = new HtmlTextFormatter();
          // Taps on links inside the formatted description are sent to onMentionClicked as
          // mentions.
          formatter.setLinkClickListener((t) -> {
              onMentionClicked(this, t);
          });

          this.textFormatter = formatter;
          View likesView = view.findViewById(ru.oblezo.bmwstart.R.id.likesFavoritesView);
          LikesFavoritesView likesFavoritesView = (LikesFavoritesView) likesView;
          // The favorite and like indicators live inside one LikesFavoritesView, so they are taken
          // from it instead of being looked up by id.
          IndicatorView indicator = likesFavoritesView.getFavoriteView();
          this.favoriteIndicator = indicator;
          indicator = likesFavoritesView.getLikesView();
          this.likesIndicator = indicator;

      }

      public static final class Factory {
         private Factory() {
      super();
   }

         /**
          * Inflates with attachToRoot false because RecyclerView adds item views to the parent
          * itself; passing the parent still lets the layout params from the XML resolve.
          */
         public final DuelCardViewHolder create(ViewGroup viewGroup, FeedCallbacks.EventListener listener) {
          View card = LayoutInflater.from(viewGroup.getContext()).inflate(ru.oblezo.bmwstart.R.layout.al_item_duel_card, viewGroup, false);
          return new DuelCardViewHolder(card, listener);
       }
   }

    /**
     * The listener field is assigned to a LinkListener variable, so EventListener must extend that
     * interface; a null listener makes the tap do nothing.
     */
    private static void onMentionClicked(DuelCardViewHolder this$0, String mention) {
        FeedCallbacks.LinkListener linkListener = this$0.listener;
        if(linkListener != null) {
            linkListener.onMentionClicked(mention);
        }

    }

    /**
     * Copies the favorite count and checked state from the current card, then installs the click
     * handler; it reads card without a null check, so a card must be bound.
     */
    private final void bindFavorites() {
        IndicatorView indicator = this.favoriteIndicator;
        DuelCard currentCard = this.card;
        indicator.setCount(currentCard.getFavoritesCount());
        indicator = this.favoriteIndicator;
        currentCard = this.card;
        indicator.setChecked(currentCard.isFavorite());
        this.favoriteIndicator.setOnClickListener((v) -> {
            onFavoriteClicked(this, v);
        });
    }

    /**
     * Reads this$0.card when the tap happens, not when binding, so a holder rebound to another
     * card reports the new one.
     */
    private static void onFavoriteClicked(DuelCardViewHolder this$0, View v) {
        FeedCallbacks.EventListener eventListener = this$0.listener;
        if(eventListener != null) {
            DuelCard currentCard = this$0.card;
            eventListener.onFavoriteClicked(currentCard);
        }

    }

      /**
       * Same steps as bindFavorites for the like indicator: count, checked state, then click
       * handler.
       */
      private final void bindLikes() {
        IndicatorView indicator = this.likesIndicator;
        DuelCard currentCard = this.card;
        indicator.setCount(currentCard.getLikesCount());
        indicator = this.likesIndicator;
        currentCard = this.card;
        indicator.setChecked(currentCard.isLiked());
        this.likesIndicator.setOnClickListener((v) -> {
            onLikeClicked(this, v);
        });
    }

    private static void onLikeClicked(DuelCardViewHolder this$0, View v) {
        FeedCallbacks.EventListener eventListener = this$0.listener;
        if(eventListener != null) {
            DuelCard currentCard = this$0.card;
               eventListener.onLikeClicked(currentCard);
        }

    }

    /**
     * Shows the share indicator only for a non-null card whose isShareable is true; every other
     * case falls through to the GONE branch. For example, a card with isShareable false gets no
     * share indicator, and the indicator takes no space.
     */
    private final void bindShare() {
        DuelCard currentCard = this.card;
        IndicatorView indicator;
        if (currentCard != null) {
               if (currentCard.isShareable()) {
                   indicator = this.shareIndicator;
                   indicator.setVisibility(View.VISIBLE);
                   indicator = this.shareIndicator;
                    DuelCard shareCard = this.card;
                    indicator.setCount(shareCard.getSharedCount());
                    indicator = this.shareIndicator;
                    shareCard = this.card;
                    indicator.setChecked(shareCard.isShared());
                    this.shareIndicator.setOnClickListener((v) -> {
                        onShareClicked(this, v);
                    });
                    return;
               }
        }

        this.shareIndicator.setVisibility(View.GONE);
    }

    /**
     * A share is reported by the card's guid, the fixed DUEL type and the card label, not by the
     * card object.
     */
    private static void onShareClicked(DuelCardViewHolder this$0, View v) {
        FeedCallbacks.EventListener eventListener = this$0.listener;
        if(eventListener != null) {
            DuelCard currentCard = this$0.card;
            String guid = currentCard.getGuid();
            IShareable.Type type = IShareable.Type.DUEL;
            currentCard = this$0.card;
            String label = currentCard.getLabel();
            eventListener.onShareClicked(guid, type, label);
        }

    }

    /**
     * On every bind, reset runs first, then the expanded flag, the trim listener and the text are
     * applied. A null or empty description hides the view; any other text goes through the HTML
     * formatter so that its links become clickable.
     */
    private final void bindDescription(final String description, boolean isExpanded) {
        final ExpandableTextView view = this.descriptionView;
        view.reset();
        view.setExpanded(isExpanded);
        view.setTrimActionListener(new ExpandableTextView.TrimActionListener() {
            @Override
            public void onTrimAction() {
                // Expansion is reported with the guid of the card bound at the moment the trim
                // action fires.
                FeedCallbacks.EventListener eventListener = DuelCardViewHolder.this.listener;
                if(eventListener != null) {
                    DuelCard currentCard = DuelCardViewHolder.this.card;
                    eventListener.onDescriptionExpanded(currentCard.getGuid());
                }

            }
        });
        if(description != null && description.length() != 0) {
            view.setVisibility(View.VISIBLE);
            view.setText(this.textFormatter.formatText(description));
        } else {
            view.setVisibility(View.GONE);
        }

    }

    /**
     * Full bind. bindHashtags, bindFavorites, bindLikes and bindShare read this.card, so the
     * caller must store the same card there first, as bind does. isExpanded comes from bind's
     * animate argument.
     */
    private final void bindCard(DuelCard card, boolean isExpanded) {
        CardImageBinderKt.bindImageWhenLaidOut(this.thumbnailView, card, this.debugInfoView);
        this.titleView.setText(card.getLabel());
        this.bindDescription(card.getDescription(), isExpanded);
        this.bindHashtags(card.getHashtags());
        this.clickableView.setOnClickListener((v) -> {
            onCardClicked(this, v);
        });
        this.bindFavorites();
        this.bindLikes();
        this.bindShare();
    }

    private static void onCardClicked(DuelCardViewHolder this$0, View v) {
        FeedCallbacks.CardClickListener clickListener = this$0.listener;
        if(clickListener != null) {
            clickListener.onCardClicked(this$0.card);
        }

    }

    /**
     * The list only decides visibility; the text shown comes from getPreparedHashTags on the
     * current card. A new HashTagHelper with the dodger_blue colour is attached on each bind, and
     * it sends tag taps to onHashtagClicked.
     */
    private final void bindHashtags(List<String> hashtags) {
        if(hashtags != null && !hashtags.isEmpty()) {
            this.hashtagsView.setVisibility(View.VISIBLE);
            TextView view = this.hashtagsView;
            DuelCard currentCard = this.card;
            view.setText(currentCard.getPreparedHashTags());
            HashTagHelper.Creator.create(ContextCompat.getColor(itemView.getContext(), ru.oblezo.bmwstart.R.color.dodger_blue),
                    hashTag -> onHashtagClicked(this, hashTag)).attachTo(this.hashtagsView);
        } else {
            this.hashtagsView.setVisibility(View.GONE);
        }
    }

    /**
     * Hashtag taps are reported with FeedItemType.DUEL alongside the tag text.
     */
    private static void onHashtagClicked(DuelCardViewHolder this$0, String hashTag) {
        FeedCallbacks.EventListener eventListener = this$0.listener;
        if(eventListener != null) {
            eventListener.onHashtagClicked(FeedItemType.DUEL, hashTag);
        }

    }

   /**
    * Payloads come from partial RecyclerView updates and are matched by equality against the
    * strings LIKE, SHARE, FAVORITE and CARD. For example, payloads [LIKE] rebind only the like
    * indicator and return. Payloads [LIKE, CARD] rebind likes and then run a full bindCard, which
    * rebinds likes again. Empty payloads mean a full bind.
    */
   public final void bind(DuelCard card, List<? extends Object> payloads, boolean animate) {
        this.card = card;
        DuelCard currentCard;
      if(payloads.isEmpty()) {
              currentCard = this.card;
              // With no card, the click listeners are removed and the title is cleared, so taps on
              // the recycled holder do nothing; the other views keep their previous content.
              if (currentCard == null) {
                  this.likesIndicator.setOnClickListener(null);
                  this.favoriteIndicator.setOnClickListener(null);
                  this.shareIndicator.setOnClickListener(null);
                  this.clickableView.setOnClickListener(null);
                  this.titleView.setText("");
                  return;
              }
      } else {
         if(payloads.contains("LIKE")) {
            this.bindLikes();
         }

              if (payloads.contains("SHARE")) {
                  this.bindShare();
              }

         if(payloads.contains("FAVORITE")) {
            this.bindFavorites();
         }

         // Without CARD the partial update ends here; only CARD goes on to the full bind below.
         if(!payloads.contains("CARD")) {
            return;
         }

              currentCard = this.card;
              if (currentCard == null) {
                  return;
              }
      }

       this.bindCard(currentCard, animate);
   }

}
