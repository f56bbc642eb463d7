/*
 * Assigns each view field of a DuelsFragment from the source view, matching layout ids to fields
 * and passing each field's description and expected class; unbind has nothing to release.
 */
package com.oblezo.delivery.screens.duels;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import ru.oblezo.bmwstart.R;

import z1.a_2;

public class DuelsFragment_ViewBinding implements Unbinder {
  public DuelsFragment_ViewBinding(DuelsFragment target, View source) {

    target.swipeRefreshLayout = a_2.d(
        source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);

    target.ivDuelsActive = a_2.d(
        source, R.id.ivDuelsActive, "field 'ivDuelsActive'", AppCompatImageView.class);

    target.ivDuelsStats = a_2.d(
        source, R.id.ivDuelsStats, "field 'ivDuelsStats'", AppCompatImageView.class);

    target.rvDuels = a_2.d(
        source, R.id.rvDuels, "field 'rvDuels'", RecyclerView.class);

    target.tvActiveCount = a_2.d(
        source, R.id.tvTotalDuelsActiveCount, "field 'tvActiveCount'", TextView.class);

    target.tvStatsCount = a_2.d(
        source, R.id.tvTotalDuelsStatsCount, "field 'tvStatsCount'", TextView.class);

    // emptyView is declared as a plain View, so this lookup takes no class argument.
    target.emptyView = a_2.c(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
  }
}
