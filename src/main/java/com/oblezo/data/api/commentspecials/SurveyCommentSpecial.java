/*
 * Comment special for surveys; it carries no fields.
 */
package com.oblezo.data.api.commentspecials;

public class SurveyCommentSpecial extends CommentSpecial {
}
