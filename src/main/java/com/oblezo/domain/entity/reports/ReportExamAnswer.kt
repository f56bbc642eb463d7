package com.oblezo.domain.entity.reports

import yh.a_2
import yh.c_2

data class ReportExamAnswer(
    @field:a_2 @field:c_2("q") val q: String,
    @field:a_2 @field:c_2("a") val a: List<String> = ArrayList(),
    @field:a_2 @field:c_2("expired") val expired: Boolean = a.isEmpty()
)
