/*
 * Declares an int array getter, kept separate from the identically shaped Foundable.
 */
package com.oblezo.domain.entity.reports;

public interface MarksFoundable {
    int[] getFound();
}
