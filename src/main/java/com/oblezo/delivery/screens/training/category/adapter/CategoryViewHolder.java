/*
 * Shows one category card: its label, a training count and a horizontal row of its trainings that
 * can end with a footer. Each holder builds its inner adapter and presenter once, in the
 * constructor, and reuses them. bind pushes the new category into both, so a recycled card shows
 * only the category just bound.
 */
package com.oblezo.delivery.screens.training.category.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cards.CardViewHolder;
import app.cards.TrainingItemListener;

import com.oblezo.domain.entity.training.MelmeVio;
import com.oblezo.domain.entity.training.TrainingItem;

import ei.AdapterDelegatesManager;

import java.util.List;

import ru.oblezo.bmwstart.R;

import app.melmevio.MelmeVioAdapter;
import app.melmevio.TrainingItemFooterAdapter;

public class CategoryViewHolder extends CardViewHolder<MelmeVio> {

  public static CategoryViewHolder create(ViewGroup parent, TrainingItemListener listener) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // attachToRoot is false because the RecyclerView attaches the view itself.
    View view = inflater.inflate(R.layout.al_item_training_grid_category, parent, false);
    return new CategoryViewHolder(view, listener);
  }

  @BindView(R.id.label)
  TextView textViewLabel;
  @BindView(R.id.count)
  TextView textViewCount;

  @BindView(R.id.trainings)
  RecyclerView recyclerViewTrainings;

  @BindView(R.id.vCategoryClickable)
  View vClickable;

  private TrainingItemFooterAdapter adapter;
  MelmeVioAdapter presenter;
  private TrainingItemListener listener;

  private CategoryViewHolder(View itemView, TrainingItemListener listener) {
    super(itemView);

    presenter = new MelmeVioAdapter();
    this.listener = listener;
    presenter.setCallback(listener);

    recyclerViewTrainings
        .setLayoutManager(new LinearLayoutManager(recyclerViewTrainings.getContext(),
            RecyclerView.HORIZONTAL, false));

    AdapterDelegatesManager<List<TrainingItem>> delegatesManager = new AdapterDelegatesManager<>();
    delegatesManager.c(new TrainingItemsDelegate(listener));
    delegatesManager.a(R.layout.al_item_go_to_category, presenter);
    adapter = new TrainingItemFooterAdapter(delegatesManager, R.layout.al_item_go_to_category);

    // With no item animator, resubmitting a list on rebind does not animate the changes.
    recyclerViewTrainings.setItemAnimator(null);
    recyclerViewTrainings.setAdapter(adapter);
  }


  private void onCategoryClick(MelmeVio melmeVio, View view) {
    listener.onCategoryClick(melmeVio);
  }


  @Override
  protected void bind(MelmeVio melmeVio) {
    textViewLabel.setText(melmeVio.getLabel());
    // Shows "0" when getTrainings() is null; otherwise shows the size of getTrainingGuids().
    textViewCount.setText(melmeVio.getTrainings() != null
        ? String.valueOf(melmeVio.getTrainingGuids().size())
        : "0");
    presenter.setCategory(melmeVio);

    // Set again on each bind, so the lambda captures the category now shown and not one from an
    // earlier bind.
    vClickable.setOnClickListener(view -> onCategoryClick(melmeVio, view));
    // The footer flag is true only above five guids: seven guids give a footer, exactly five give
    // none.
    adapter.submitListWithFooter(melmeVio.getTrainings(),
        melmeVio.getTrainingGuids().size() > 5);
  }

}
