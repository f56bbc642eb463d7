/*
 * Holds exam id strings in one field without a SerializedName override.
 */
package com.oblezo.data.api.requests.filter

data class RequestExamsIds(val examsIds: List<String>)
