/*
 * Comment special for case cards, carrying the variant number, which may be null.
 */
package com.oblezo.data.api.commentspecials;

public class CaseCommentSpecial extends CommentSpecial {

    private final Integer variant_no;

    public CaseCommentSpecial(Integer variant_no) {
        this.variant_no = variant_no;
    }

    public Integer getVariant_no() {
        return variant_no;
    }
}
