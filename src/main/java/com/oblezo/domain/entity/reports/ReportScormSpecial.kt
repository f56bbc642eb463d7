package com.oblezo.domain.entity.reports

import yh.c_2

data class ReportScormSpecial(
    @field:c_2("attemptId") val attemptId: String
)
