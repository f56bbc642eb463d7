/*
 * Renders one DuelGameItem as a row of duel statistics. create inflates the row and the
 * constructor binds its views; bind then fills in the duel name, the opponent picture, a
 * state-dependent result block, an HTML title and a localized date line. The private lookups turn
 * the item's state into drawable and string resource ids. toDisplayDate picks the moment that the
 * date line shows.
 */
package com.oblezo.delivery.screens.duels.stats;

import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.cards.BaseViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oblezo.domain.entity.DuelGameItem;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import ru.oblezo.bmwstart.R;

final class DuelGameItemViewHolder extends BaseViewHolder<DuelGameItem> {

    private DuelGameItemViewHolder(View view) {
        super(view);
        // Binding happens here, before any bind call, because bind writes to these annotated
        // fields.
        ButterKnife.bind(this, view);
    }

    static DuelGameItemViewHolder create(ViewGroup parent) {
        // The parent supplies layout params, and attachToRoot false leaves attaching the row to
        // the RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.al_item_duel_stat_finished, parent, false);

        return new DuelGameItemViewHolder(view);
    }

    @BindView(R.id.tvDuelTitle) TextView tvDuelTitle;
    @BindView(R.id.ivPicture) SimpleDraweeView ivPicture;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.tvDate) TextView tvDate;
    @BindView(R.id.tvResult) TextView tvResult;
    @BindView(R.id.ivResult) AppCompatImageView ivResult;
    @BindView(R.id.tvResultScore) TextView tvResultScore;

    @Override
    protected void bind(DuelGameItem item) {
        tvDuelTitle.setText(item.getDuelName());
        ivPicture.setImageURI(item.getOpponentImage());

        // An in-progress duel has no result yet, so the icon and score are hidden and the result
        // text is cleared.
        if (item.getState().equals((DuelGameItem.State.IN_PROGRESS))) {
            ivResult.setVisibility(View.GONE);
            tvResultScore.setVisibility(View.GONE);
            tvResult.setText(R.string.empty);
        } else {
            tvResultScore.setVisibility(View.VISIBLE);
            Resources resources = itemView.getResources();
            // The pattern gets your score first and the opponent's second. For example, 3 and 2
            // fill the pattern in that order.
            tvResultScore.setText(resources.getString(R.string.sc_duel_score_pattern,
                    item.getYourScore(), item.getOpponentScore()));
            ivResult.setVisibility(View.VISIBLE);
            ivResult.setBackgroundResource(backgroundResFor(item.getState()));
            ivResult.setImageResource(iconResFor(item.getState()));
            tvResult.setText(resultTextResFor(item.getState()));
        }
        // The opponent's name is user input and is escaped before the title is parsed as HTML
        String pattern = tvTitle.getContext().getString(titleResFor(item),
                TextUtils.htmlEncode(item.getOpponentFirstName() + " " + item.getOpponentLastName()));
        tvTitle.setText(Html.fromHtml(pattern));

        // The pattern comes from resources and is applied in the device's default locale and time
        // zone. Expired duels pass expiredAt, and all others pass createdAt.
        String dateTemplate = itemView.getResources().getString(R.string.sc_duel_date_pattern);
        SimpleDateFormat dateFormat = new SimpleDateFormat(dateTemplate, Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getDefault());
        String formatedDate = dateFormat.format(toDisplayDate(item.isExpired() ?
                item.getExpiredAt() :
                item.getCreatedAt(), item.isExpired()));

        // The formatted date is the format argument of either the was-expired or the
        // will-be-expired message, chosen by the same isExpired flag.
        tvDate.setText(String.format(itemView.getResources().getString(
                item.isExpired() ?
                        R.string.duel_was_expired :
                        R.string.duel_will_be_expired), formatedDate));

        // This runs after the state branch and overrides it. An expired duel had its score text
        // set above but still ends up with the score hidden, so only states other than EXPIRED and
        // IN_PROGRESS keep it visible.
        tvResultScore.setVisibility(item.getState().equals(DuelGameItem.State.EXPIRED)
                || item.getState().equals(DuelGameItem.State.IN_PROGRESS)
                ? View.GONE : View.VISIBLE);
    }

    // A duel that is not expired yet shows the day after its creation as its expiry date
    private Date toDisplayDate(long timestampMillis, boolean isExpired) {

        // Calendar.add on DAY_OF_MONTH carries over month and year ends, so the last day of a
        // month becomes the first day of the next.
        Date date = new Date(timestampMillis);

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        if (!isExpired) {
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        date = cal.getTime();

        return date;
    }

    /**
     * Maps a state to the result circle's background; any unlisted state, IN_PROGRESS included,
     * falls through to 0. bind only calls this outside the IN_PROGRESS branch.
     */
    private int backgroundResFor(DuelGameItem.State state) {
        switch (state) {
            case WON:
                return R.drawable.shape_circle_green;
            case LOSE:
                return R.drawable.shape_circle_red;
            case DRAW:
                return R.drawable.shape_circle_yellow;
            case EXPIRED:
                return R.drawable.shape_circle_grey;
        }
        return 0;
    }

    private int iconResFor(DuelGameItem.State state) {
        switch (state) {
            case WON:
                return R.drawable.ic_duel_win;
            case LOSE:
                return R.drawable.ic_duel_lose;
            case DRAW:
                return R.drawable.ic_duel_draw;
            case EXPIRED:
                return R.drawable.ic_duel_expired;
        }
        return 0;
    }

    /**
     * EXPIRED has no case here, so an expired duel shows its icon but an empty result label.
     */
    private int resultTextResFor(DuelGameItem.State state) {
        switch (state) {
            case WON:
                return R.string.victory;
            case LOSE:
                return R.string.defeat;
            case DRAW:
                return R.string.draw;
        }
        return R.string.empty;
    }

    /**
     * Unlike the lookups above, this one covers IN_PROGRESS and splits it by isYours: true picks
     * sc_duels_stat_duel_title, false picks the _owner variant.
     */
    private int titleResFor(DuelGameItem item) {
        switch (item.getState()) {
            case WON:
                return R.string.sc_duels_stat_duel_title_won;
            case LOSE:
                return R.string.sc_duels_stat_duel_title_lose;
            case DRAW:
                return R.string.sc_duels_stat_duel_title_draw;
            case EXPIRED:
                return R.string.sc_duels_stat_duel_title_expired;
            case IN_PROGRESS:
                return item.isYours() ? R.string.sc_duels_stat_duel_title :
                        R.string.sc_duels_stat_duel_title_owner;
        }
        return R.string.empty;
    }
}
