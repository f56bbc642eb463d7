/*
 * Pages a list of training categories by handing page number, page size and the list to
 * PageDataHolder.
 */
package com.oblezo.domain.entity.training;

import com.oblezo.domain.entity.PageDataHolder;

import java.util.List;

import xl.k_2;

public final class TrainingCategoriesPageHolder extends PageDataHolder<List<MelmeVio>> {
  public TrainingCategoriesPageHolder(int page, int size, List<MelmeVio> data) {
    super(page, size, data);
    k_2.g(data, "data");
  }
}
