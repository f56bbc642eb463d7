/*
 * Declares access to an int array recorded by a report.
 */
package com.oblezo.domain.entity.reports;

public interface Foundable {
    int[] getFound();
}
