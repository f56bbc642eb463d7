/*
 * Creates and binds the grid view holders for a list of training items, handing the event listener
 * given at construction to every holder it creates.
 */
package com.oblezo.delivery.screens.training.category.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.cards.FeedCallbacks;

import com.oblezo.domain.entity.training.TrainingItem;

import java.util.List;

import app.melmevio.TrainingGridViewHolder;

public final class TrainingItemsDelegate extends FeedCallbacks<List<TrainingItem>> {

  public TrainingItemsDelegate(
      FeedCallbacks.EventListener eventListener) {
    super(eventListener);
  }

  @Override
  protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    TrainingGridViewHolder holder = TrainingGridViewHolder.create(parent, eventListener);

    return holder;
  }

  @Override
  protected boolean isForViewType(List<TrainingItem> items, int position) {
    // Claims every position, so it handles all entries of any list it is asked about.
    return true;
  }

  /**
   * Payloads are ignored, so each bind redraws the whole item at that position.
   */
  @Override
  protected void onBindViewHolder(List<TrainingItem> items, int position,
      RecyclerView.ViewHolder holder, List<Object> payloads) {
    ((TrainingGridViewHolder) holder).bindItem(items.get(position));
  }
}
