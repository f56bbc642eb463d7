/*
 * Immutable comment entry holding an id, an author, the text, parent and entity references as
 * plain strings, and a creation-time string. The author is a nested immutable record whose image
 * is a ResponseMediaQuality object rather than a string. No field carries a SerializedName
 * annotation, so any name-based mapping sees these names as they stand, created_at included.
 */
package com.oblezo.data.api.responses;

import com.oblezo.data.api.responses.photobank.ResponseMediaQuality;

public class ResponseCardCommentItem {
    private final String id;
    private final Author author;
    private final String text;
    /**
     * parent and entity are kept as raw strings; nothing in this class resolves them to other
     * objects or checks that they exist.
     */
    private final String parent;
    private final String entity;
    private final String created_at;

    public ResponseCardCommentItem(String id, Author author, String text, String parent, String entity, String created_at) {
        this.id = id;
        this.author = author;
        this.text = text;
        this.parent = parent;
        this.entity = entity;
        this.created_at = created_at;
    }

    public Author getAuthor() {
        return this.author;
    }

    public String getCreated_at() {
        return this.created_at;
    }

    public String getEntity() {
        return this.entity;
    }

    public String getId() {
        return this.id;
    }

    public String getParent() {
        return this.parent;
    }

    public String getText() {
        return this.text;
    }

    /**
     * Author data nested in a comment: an id, a ResponseMediaQuality image and three name parts,
     * each stored once and returned unchanged.
     */
    public static class Author {
        private final String id;
        private final ResponseMediaQuality image;
        private final String firstname;
        private final String lastname;
        private final String middlename;

        public Author(String id, ResponseMediaQuality image, String firstname, String lastname, String middlename) {
            this.id = id;
            this.image = image;
            this.firstname = firstname;
            this.lastname = lastname;
            this.middlename = middlename;
        }

        public String getFirstname() {
            return this.firstname;
        }

        public String getId() {
            return this.id;
        }

        public ResponseMediaQuality getImage() {
            return this.image;
        }

        public String getLastname() {
            return this.lastname;
        }

        public String getMiddlename() {
            return this.middlename;
        }
    }
}
