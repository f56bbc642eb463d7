/*
 * Immutable pair of comment text and a CommentSpecial; the class is package-private, so only code
 * in this package can build or read it.
 */
package com.oblezo.data.api.requests;

import com.oblezo.data.api.commentspecials.CommentSpecial;

class RequestCommentItem {

  private final String comment;
  private final CommentSpecial special;

  public RequestCommentItem(String comment, CommentSpecial special) {
    this.comment = comment;
    this.special = special;
  }

  public String getComment() {
    return comment;
  }

  public CommentSpecial getSpecial() {
    return special;
  }
}
