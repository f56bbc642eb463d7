/*
 * Pages a list of training items by handing page number, page size and the list to PageDataHolder.
 */
package com.oblezo.domain.entity.training;

import com.oblezo.domain.entity.PageDataHolder;

import java.util.List;

import xl.k_2;

public final class TrainingsPageHolder extends PageDataHolder<List<TrainingItem>> {
  public TrainingsPageHolder(int page, int size, List<TrainingItem> data) {
    super(page, size, data);
    k_2.g(data, "data");
  }
}
