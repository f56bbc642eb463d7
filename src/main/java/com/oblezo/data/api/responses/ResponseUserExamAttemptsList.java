/*
 * Binds AbsListResponse to ResponseUserExamAttemptItem elements and declares no members of its
 * own.
 */
package com.oblezo.data.api.responses;

import com.oblezo.data.api.responses.likes.AbsListResponse;

public final class ResponseUserExamAttemptsList extends AbsListResponse<ResponseUserExamAttemptItem> {
}
