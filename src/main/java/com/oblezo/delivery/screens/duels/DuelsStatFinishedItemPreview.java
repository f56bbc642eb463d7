/*
 * A view holder typed for DuelGameItemWrapper; its constructor passes null for both base
 * arguments, and bind changes nothing.
 */
package com.oblezo.delivery.screens.duels;

import recycler.BaseViewHolder;

@SuppressWarnings("WeakerAccess")
public class DuelsStatFinishedItemPreview extends BaseViewHolder<DuelGameItemWrapper> {

  protected DuelsStatFinishedItemPreview() {
    super(null, null);
  }


  @Override
  public void bind(DuelGameItemWrapper item, int position) {
  }
}
