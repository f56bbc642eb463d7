/*
 * An Exception that carries Endpoints and Errors values and sets no message.
 */
package com.oblezo.data.api.responses

data class ResponseDropIntervalException(
    val endpoints: Endpoints,
    val errors: Errors
) : Exception()
