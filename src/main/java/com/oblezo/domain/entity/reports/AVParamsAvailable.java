/*
 * Declares read access to an elapsed amount and a total amount.
 */
package com.oblezo.domain.entity.reports;

public interface AVParamsAvailable {
    long getElapsed();

    long getTotal();
}
