/*
 * Binds AbsResponse to a list of ResponseCommentsStatisticsItem or its subtypes and adds no
 * members.
 */
package com.oblezo.data.api.responses;

import com.oblezo.data.api.responses.basic.AbsResponse;

import java.util.List;

public final class ResponseCommentsStatistics extends AbsResponse<List<?extends ResponseCommentsStatisticsItem>> {
}
