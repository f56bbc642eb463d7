/*
 * Immutable comment entry with an author, content, a wrapped creation date, a CommentSpecial value
 * and a type string. Gson reads it through the DeserializerCommentItemResponse adapter named on
 * the class, not through its default field mapping, so a change to the JSON shape belongs in that
 * adapter.
 */
package com.oblezo.data.api.responses;

import com.oblezo.data.api.commentspecials.CommentSpecial;
import com.oblezo.data.api.deserialize.DeserializerCommentItemResponse;

import com.google.gson.annotations.JsonAdapter;

/**
 * JsonAdapter makes Gson use this deserializer for every ResponseCommentItem, including items
 * inside lists, instead of reflective field binding.
 */
@JsonAdapter(DeserializerCommentItemResponse.class)
public class ResponseCommentItem {
    private final Author author;
    private final String content;
    private final CreatedAt created_at;
    private final CommentSpecial special;
    private final String type;

    public ResponseCommentItem(Author author, String content, CreatedAt created_at, CommentSpecial special, String type) {
        this.author = author;
        this.content = content;
        this.created_at = created_at;
        this.special = special;
        this.type = type;
    }

    public Author getAuthor() {
        return this.author;
    }

    public String getContent() {
        return this.content;
    }

    public CreatedAt getCreated_at() {
        return this.created_at;
    }

    public CommentSpecial getSpecial() {
        return this.special;
    }

    public String getType() {
        return this.type;
    }

    /**
     * Unlike the card-comment author, this one keeps image as a plain string and has no id.
     */
    public static class Author {
        private final String firstname;
        private final String lastname;
        private final String middlename;
        private final String image;

        public Author(String firstname, String lastname, String middlename, String image) {
            this.firstname = firstname;
            this.lastname = lastname;
            this.middlename = middlename;
            this.image = image;
        }

        public String getFirstname() {
            return this.firstname;
        }

        public String getImage() {
            return this.image;
        }

        public String getLastname() {
            return this.lastname;
        }

        public String getMiddlename() {
            return this.middlename;
        }
    }

    /**
     * Wraps the date string in its own object; the text is stored as given and is never parsed
     * here.
     */
    public static class CreatedAt {
        private final String date;

        public CreatedAt(String date) {
            this.date = date;
        }

        public String getDate() {
            return this.date;
        }
    }
}
