/*
 * Abstract view holder base for AnswerResult items; its constructor passes a null owner and view.
 */
package com.oblezo.delivery.screens.exam;

import com.oblezo.delivery.screens.test.AnswerResult;

import recycler.BaseViewHolder;

public abstract class TestIndicatorPreview extends BaseViewHolder<AnswerResult> {

    protected TestIndicatorPreview() {
        super(null, null);
    }

}
