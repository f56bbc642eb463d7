/*
 * Types a PageResponse over a list of roles, each with a non-null id, name and position.
 */
package com.oblezo.data.api.responses

import com.google.gson.annotations.SerializedName as c_2

class ResponseRoles : PageResponse<List<ResponseRoles.ResponseRole>>() {

    data class ResponseRole(
            @c_2("id") val id: String,
            @c_2("name") val name: String,
            @c_2("position") val position: Int
    )
}
