/*
 * Lists categories as cards. A shared diff callback treats two categories as the same item when
 * their ids match, and as unchanged when equals holds. Every view holder is created with the one
 * listener given to the constructor, so taps on any card reach it.
 */
package com.oblezo.delivery.screens.training.category.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import cards.CardAdapter;
import app.cards.TrainingItemListener;

import com.oblezo.domain.entity.training.MelmeVio;

public class CategoryAdapter extends CardAdapter<MelmeVio, CategoryViewHolder> {

  /**
   * Static, so all adapters share this one callback; it holds no state.
   */
  private static DiffUtil.ItemCallback<MelmeVio> diffCallback = new DiffUtil.ItemCallback<MelmeVio>() {
    @Override
    public boolean areItemsTheSame(@NonNull MelmeVio oldItem,
        @NonNull MelmeVio newItem) {
      return oldItem.getId().equals(newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull MelmeVio oldItem,
        @NonNull MelmeVio newItem) {
      return oldItem.equals(newItem);
    }
  };

  private final TrainingItemListener listener;

  public CategoryAdapter(TrainingItemListener listener) {
    super(diffCallback);
    this.listener = listener;
  }

  @Override
  public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return CategoryViewHolder.create(parent, listener);
  }
}
