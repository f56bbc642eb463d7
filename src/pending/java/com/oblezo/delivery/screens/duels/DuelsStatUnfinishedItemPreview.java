package com.oblezo.delivery.screens.duels;

import holders.BaseViewHolder;

public class DuelsStatUnfinishedItemPreview extends BaseViewHolder<DuelGameItemWrapper> {

  protected DuelsStatUnfinishedItemPreview() {
    super(null, null);
  }

}
