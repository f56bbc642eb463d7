/*
 * Binds PageResponse to a list of ResponseReportItem or its subtypes and adds no members.
 */
package com.oblezo.data.api.responses;

import java.util.List;

public final class ResponseReports extends PageResponse<List<? extends ResponseReportItem>> {
}
