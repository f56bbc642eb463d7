/*
 * Wraps a list of type strings as a single request value.
 */
package com.oblezo.data.api.requests

data class FeedFilterTypes(val types: List<String>)
