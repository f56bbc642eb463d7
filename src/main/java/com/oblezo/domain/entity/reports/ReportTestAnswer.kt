/*
 * Mutable Gson-exposed test answer: question under key q, answer strings under a, empty by
 * default.
 */
package com.oblezo.domain.entity.reports

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class ReportTestAnswer(
    @field:a_2 @field:c_2("q") var q: String,
    @field:a_2 @field:c_2("a") var a: List<String> = ArrayList()
)
