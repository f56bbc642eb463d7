/*
 * Declares access to a free-text comment carried by a report.
 */
package com.oblezo.domain.entity.reports;

public interface Commentable {
    String getComment();
}
