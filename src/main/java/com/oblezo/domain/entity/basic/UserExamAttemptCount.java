/*
 * Gets and sets the total attempts and the attempts a user has spent.
 */
package com.oblezo.domain.entity.basic;

public interface UserExamAttemptCount {
    void setAllAttempts(int allAttemptsCount);

    int getAllAttempts();

    void setSpentAttemptsByUser(int spentAttemptsByUser);

    int getSpentAttemptsByUser();
}
