/*
 * List response whose "data" array holds training progress items.
 */
package com.oblezo.data.api.responses.progress;

import com.oblezo.data.api.responses.likes.AbsListResponse;

public final class ResponseTrainingProgress extends AbsListResponse<ResponseTrainingProgressItem> { }
