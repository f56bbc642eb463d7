/*
 * Declares access to an Object array of answers carried by a report.
 */
package com.oblezo.domain.entity.reports;

public interface TestFoundable {
    Object[] getFound();
}
