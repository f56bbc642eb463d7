/*
 * Gson-exposed exam answer; when expired is not passed, it is true only if the answer list a is
 * empty.
 */
package com.oblezo.domain.entity.reports

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class ReportExamAnswer(
    @field:a_2 @field:c_2("q") val q: String,
    @field:a_2 @field:c_2("a") val a: List<String> = ArrayList(),
    @field:a_2 @field:c_2("expired") val expired: Boolean = a.isEmpty()
)
