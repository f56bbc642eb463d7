/*
 * Lets a card report whether users may comment on it.
 */
package com.oblezo.domain.entity.cards;

public interface Commentable {

    boolean isCommentsAllowed();

}
