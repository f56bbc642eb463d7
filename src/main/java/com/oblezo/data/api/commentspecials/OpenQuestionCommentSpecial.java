/*
 * Comment special for open questions; it carries no fields.
 */
package com.oblezo.data.api.commentspecials;

public class OpenQuestionCommentSpecial extends CommentSpecial {
}
