/*
 * Declares access to a float scroll value carried by a report.
 */
package com.oblezo.domain.entity.reports;

public interface Scrollable {
    float getScrolled();
}
