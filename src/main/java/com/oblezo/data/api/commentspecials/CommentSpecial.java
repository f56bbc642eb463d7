/*
 * Empty base type for the payload attached to a comment, chosen by type.
 */
package com.oblezo.data.api.commentspecials;

public abstract class CommentSpecial {

}
