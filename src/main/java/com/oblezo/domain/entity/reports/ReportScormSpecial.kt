/*
 * Holds the attempt id, written by Gson under the key attemptId.
 */
package com.oblezo.domain.entity.reports

import com.google.gson.annotations.SerializedName as c_2

data class ReportScormSpecial(
    @field:c_2("attemptId") val attemptId: String
)
