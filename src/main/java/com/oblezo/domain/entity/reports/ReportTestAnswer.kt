package com.oblezo.domain.entity.reports

import yh.a_2
import yh.c_2

data class ReportTestAnswer(
    @field:a_2 @field:c_2("q") var q: String,
    @field:a_2 @field:c_2("a") var a: List<String> = ArrayList()
)
