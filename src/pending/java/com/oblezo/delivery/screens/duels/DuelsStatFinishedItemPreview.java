package com.oblezo.delivery.screens.duels;

import holders.BaseViewHolder;

@SuppressWarnings("WeakerAccess")
public class DuelsStatFinishedItemPreview extends BaseViewHolder<DuelGameItemWrapper> {

  protected DuelsStatFinishedItemPreview() {
    super(null, null);
  }

}
