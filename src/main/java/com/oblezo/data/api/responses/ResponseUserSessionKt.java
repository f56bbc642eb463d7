/*
 * Holds one private static string constant and declares no methods or instance state.
 */
package com.oblezo.data.api.responses;

public final class ResponseUserSessionKt {
    private static final String DEFAULT_FIELD = "";
}
