/*
 * Binds one timeline entry to a row: date, image, title and an HTML description whose link taps
 * are reported through the tracker with the label "TimelineItem". A tap on the card goes back
 * through the owning adapter as an ItemSelectedEvent carrying the row position. The activity turns
 * that event into opening the detail screen. Dependencies are injected in the constructor, so
 * tracker is non-null before any bind.
 */
package com.oblezo.delivery.screens.timeline.timeline;

import static rxview.ClickObservable.clicks;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import recycler.BaseViewHolder;
import recycler.ItemAdapter;
import com.google.common.base.Preconditions;
import app.engagement.ForwardingStudyStore;
import logging.Logger;
import app.content.HtmlTextFormatter;
import app.content.TextFormatter;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.domain.entity.cards.TimelineCard;
import com.facebook.drawee.view.SimpleDraweeView;

import ru.oblezo.bmwstart.R;

public class TimelineItemPreview extends BaseViewHolder<TimelineCard.TimelineItem> {
    @BindView(R.id.text_view_year) TextView textViewYears;
    @BindView(R.id.image_view) SimpleDraweeView imageView;
    @BindView(R.id.text_view_title) TextView textViewTitle;
    @BindView(R.id.text_view_description) TextView textViewDescription;
    @BindView(R.id.view_timeline) View viewTimeline;
    @BindView(R.id.cardView) CardView viewClickable;

    ForwardingStudyStore tracker;


    private final TextFormatter textFormatter = new HtmlTextFormatter();

    public TimelineItemPreview(ItemAdapter adapter, View view) {
        super(adapter, view);
        ButterKnife.bind(this, view);
        SkillcupApp.getAppComponent().inject(this);
        Logger.log("Sherlock, TimelineItemPreview: constructor");
        // Fails at construction if injection left the tracker unset, rather than at the first link
        // tap.
        Preconditions.checkNotNull(tracker);

        // Link taps inside the formatted description go to trackEvent, which forwards them to
        // tracker.handleLink.
        textFormatter.setLinkClickListener(this::trackEvent);
    }

    private void trackEvent(String actionLabel) {
        tracker.handleLink(actionLabel, "TimelineItem");
    }

    @Override
    public void close() {
    }

    @Override
    public void bind(TimelineCard.TimelineItem item, int position) {
        textViewYears.setText(item.getDate());
        imageView.setImageURI(item.getImageUrl());
        textViewTitle.setText(item.getTitle());

        textFormatter.setHtmlText(textViewDescription, item.getDescription());

        // The position captured is the one passed to bind. Each bind adds another click
        // subscription through addDisposable.
        addDisposable(clicks(viewClickable).subscribe(avoid -> onItemClicked(item, position, avoid)));

        // The connecting line is hidden on the last item
        viewTimeline.setVisibility(getAdapterPosition() == getAdapter().getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    private void onItemClicked(TimelineCard.TimelineItem timelineItem, int position, Object avoid) {
        getAdapter().emit(new ItemSelectedEvent(timelineItem, position));
    }

    /**
     * Only the position is stored; the activity uses it both as the detail screen's start index
     * and as the viewed id.
     */
    public static class ItemSelectedEvent {
        private final int position;

        ItemSelectedEvent(TimelineCard.TimelineItem item, int position) {
            this.position = position;
        }

        int getPosition() {
            return position;
        }
    }
}
