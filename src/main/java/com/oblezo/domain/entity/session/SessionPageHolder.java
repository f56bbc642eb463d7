/*
 * Pages a list of login sessions by handing page number, page size and the list to PageDataHolder.
 */
package com.oblezo.domain.entity.session;

import com.oblezo.domain.entity.PageDataHolder;

import java.util.List;

import xl.k_2;

public final class SessionPageHolder extends PageDataHolder<List<? extends LoginSession>> {
  public SessionPageHolder(int page, int size, List<LoginSession> data) {
    super(page, size, data);
    k_2.g(data, "data");
  }
}
