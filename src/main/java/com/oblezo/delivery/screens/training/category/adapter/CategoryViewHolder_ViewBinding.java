/*
 * Fills the four @BindView fields of a CategoryViewHolder from its item view. Each field gets its
 * layout id and field name, and the typed fields also get their expected view class.
 */
package com.oblezo.delivery.screens.training.category.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import ru.oblezo.bmwstart.R;

public class CategoryViewHolder_ViewBinding implements Unbinder {

  public CategoryViewHolder_ViewBinding(CategoryViewHolder target, View source) {
    target.textViewLabel = z1.a_2.d(source, R.id.label, "field 'textViewLabel'", TextView.class);
    target.textViewCount = z1.a_2.d(source, R.id.count, "field 'textViewCount'", TextView.class);
    target.recyclerViewTrainings = z1.a_2.d(source, R.id.trainings, "field 'recyclerViewTrainings'", RecyclerView.class);
    // No class is passed here because vClickable is declared as a plain View.
    target.vClickable = z1.a_2.c(source, R.id.vCategoryClickable, "field 'vClickable'");
  }

  @Override
  public void unbind() {
  }
}
