/*
 * Wraps one CardComment as a row of the colleagues list. Of its two constructor arguments, only
 * the comment is kept and returned by getComment.
 */
package com.oblezo.delivery.screens.mycase;

import com.oblezo.domain.entity.cards.CaseCard;
import com.oblezo.domain.entity.comments.CardComment;

class CaseCommentItem {

    private final CardComment comment;

    CaseCommentItem( CaseCard card, CardComment comment ) {
        this.comment = comment;
    }

    public CardComment getComment() {
        return comment;
    }

}
