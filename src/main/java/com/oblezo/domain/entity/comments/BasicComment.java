/*
 * Holds the fields shared by comment types: a numeric guid, a Type category, the resource guid,
 * and the author, avatar and text. Equality needs the same runtime class plus matching guid,
 * resource guid, author, avatar and text. hashCode uses the same five values, so two comments that
 * differ only in type are equal and hash alike.
 */
package com.oblezo.domain.entity.comments;

import java.util.Objects;

public abstract class BasicComment {

    private final Long guid;
    private final Type type;
    private final String author;
    private final String avatar;
    private final String text;
    private String resourceGuid;

    public BasicComment(Long guid, Type type, String resourceGuid, String author,
                        String avatar, String text) {
        this.guid = guid;
        this.type = type;
        this.resourceGuid = resourceGuid;
        this.author = author;
        this.avatar = avatar;
        this.text = text;
    }

    public Long getGuid() {
        return guid;
    }

    public Type getType() {
        return type;
    }

    public String getResourceGuid() {
        return resourceGuid;
    }

    public String getAuthor() {
        return author;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getText() {
        return text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass instead of using instanceof keeps instances of different subclasses
        // unequal even when every field matches.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        BasicComment that = (BasicComment) o;
        return Objects.equals(guid, that.guid) &&
                Objects.equals(getResourceGuid(), that.getResourceGuid()) &&
                Objects.equals(getAuthor(), that.getAuthor()) &&
                Objects.equals(getAvatar(), that.getAvatar()) &&
                Objects.equals(getText(), that.getText());
    }

    @Override
    public int hashCode() {
        return Objects.hash(guid, getResourceGuid(), getAuthor(), getAvatar(), getText());
    }

    /**
     * Category carried by each comment. It is not part of equals or hashCode.
     */
    public enum Type {
        TEST,
        CASE,
        OPEN_QUESTION,
        SURVEY,
    }
}
