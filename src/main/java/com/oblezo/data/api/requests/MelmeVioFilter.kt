/*
 * Request filter holding a list of category id strings.
 */
package com.oblezo.data.api.requests

data class MelmeVioFilter (
    val categoryIds:List<String>
)
