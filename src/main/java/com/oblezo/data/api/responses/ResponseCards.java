/*
 * Binds AbsListResponse to ResponseCardItem elements and declares no fields or methods.
 */
package com.oblezo.data.api.responses;

import com.oblezo.data.api.responses.likes.AbsListResponse;

public final class ResponseCards extends AbsListResponse<ResponseCardItem> {
}
