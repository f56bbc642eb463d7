/*
 * A view holder typed for DuelGameItemWrapper; it passes null for both base arguments, and its
 * bind leaves the view untouched.
 */
package com.oblezo.delivery.screens.duels;

import recycler.BaseViewHolder;

public class DuelsStatUnfinishedItemPreview extends BaseViewHolder<DuelGameItemWrapper> {

  protected DuelsStatUnfinishedItemPreview() {
    super(null, null);
  }


  @Override
  public void bind(DuelGameItemWrapper item, int position) {
  }
}
