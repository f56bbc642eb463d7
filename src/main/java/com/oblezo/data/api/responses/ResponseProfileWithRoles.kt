/*
 * Pairs a profile reply and a roles reply into one value.
 */
package com.oblezo.data.api.responses

data class ResponseProfileWithRoles(
        val profile: ResponseProfile,
        val roles: ResponseRoles
)
