/*
 * Declares reading and writing of completed and total counts; the setters take nullable Integer
 * values.
 */
package com.oblezo.domain.entity.reports;

public interface AttemptsCount {
    int getCompleted();

    int getTotal();

    void setCompleted(Integer num);

    void setTotal(Integer num);
}
