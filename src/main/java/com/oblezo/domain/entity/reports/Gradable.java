/*
 * Declares access to an integer grade carried by a report.
 */
package com.oblezo.domain.entity.reports;

public interface Gradable {
    int getGrade();
}
