/*
 * Sharing contract for a screen. It has three observe methods, returning n_2 values for share
 * text, block reasons and share state, and share() to start a share.
 */
package com.oblezo.delivery.common.android;

import com.oblezo.domain.entity.ShareState;

import blocking.BlockReason;

import ik.n_2;

public interface Shareable {
    n_2<String> observeShareText();

    n_2<BlockReason> observeShareResult();

    n_2<ShareState> observeShareState();

    void share();
}
