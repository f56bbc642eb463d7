package app.cards;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.cards.SurveyCardViewHolder;
import app.feed.cards.TestCardViewHolder;
import app.feed.cards.TimelineCardViewHolder;
import app.feed.cards.UnsupportedCardViewHolder;
import app.feed.cards.VideoFeedViewHolder;

import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.cards.SurveyCard;
import com.oblezo.domain.entity.cards.TestCard;
import com.oblezo.domain.entity.cards.TimelineCard;
import com.oblezo.domain.entity.cards.UnsupportedCard;
import com.oblezo.domain.entity.cards.VideoCard;
import com.oblezo.domain.entity.cards.YoutubeVideoCard;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A list (tasks, favorites) whose items hold a card of one of the given types: the feed's row of that card type
 * (test, video, timeline, survey, unsupported), bound by the list.
 */
public final class CardRowDelegate<T> extends FeedCallbacks<List<T>> {

    /** Binds an item to the feed row of its card. */
    public interface Binder<T> {
        void bind(CardViewHolder row, T item, List<Object> payloads);
    }

    private final Function1<T, BasicCard> cards;
    private final Function1<ViewGroup, RecyclerView.ViewHolder> rows;
    private final Binder<T> binder;
    private final Class<?>[] cardTypes;

    /**
     * Adds the rows of these card types to a list's delegates; {@code cards} gives the card an item shows as a post
     * (null if none), {@code binder} binds the item to the row, {@code surveys} records and reads back a survey's rating.
     */
    public static <T, L extends EventListener & CardActionListener> ei.b_2<List<T>> addRows(
            ei.b_2<List<T>> delegates, L listener, CardMenuListener surveys, Function1<T, BasicCard> cards,
            Binder<T> binder) {
        return delegates
                .c(new CardRowDelegate<>(cards, parent -> TestCardViewHolder.create(parent, listener), binder,
                        TestCard.class))
                .c(new CardRowDelegate<>(cards, parent -> VideoFeedViewHolder.create(parent, listener), binder,
                        VideoCard.class, YoutubeVideoCard.class))
                .c(new CardRowDelegate<>(cards, parent -> TimelineCardViewHolder.create(parent, listener), binder,
                        TimelineCard.class))
                .c(new CardRowDelegate<>(cards, parent -> SurveyCardViewHolder.create(parent, listener, listener, surveys),
                        binder, SurveyCard.class))
                .c(new CardRowDelegate<>(cards, parent -> UnsupportedCardViewHolder.factory.create(parent, listener),
                        binder, UnsupportedCard.class));
    }

    private CardRowDelegate(Function1<T, BasicCard> cards, Function1<ViewGroup, RecyclerView.ViewHolder> rows,
                           Binder<T> binder, Class<?>... cardTypes) {
        this.cards = cards;
        this.rows = rows;
        this.binder = binder;
        this.cardTypes = cardTypes;
    }

    @Override
    protected boolean isForViewType(@NonNull List<T> items, int position) {
        BasicCard card = cards.invoke(items.get(position));
        for (Class<?> cardType : cardTypes) {
            if (cardType.isInstance(card)) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return rows.invoke(parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull List<T> items, int position, @NonNull RecyclerView.ViewHolder holder,
                                    @NonNull List<Object> payloads) {
        T item = items.get(position);
        if (holder instanceof UnsupportedCardViewHolder) {
            ((UnsupportedCardViewHolder) holder).bindCard((UnsupportedCard) cards.invoke(item), payloads);
        } else {
            binder.bind((CardViewHolder) holder, item, payloads);
        }
    }
}
