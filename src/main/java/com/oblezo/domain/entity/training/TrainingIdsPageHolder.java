/*
 * Pages training id strings; PageDataHolder receives the result of l_2.M applied to data rather
 * than data itself.
 */
package com.oblezo.domain.entity.training;

import com.oblezo.domain.entity.PageDataHolder;

import java.util.List;

import ml.l_2;

import xl.k_2;

public final class TrainingIdsPageHolder extends PageDataHolder<List<String>> {
  public TrainingIdsPageHolder(int page, int size, List<String> data) {
    super(page, size, l_2.M(data));
    k_2.g(data, "data");
  }
}
