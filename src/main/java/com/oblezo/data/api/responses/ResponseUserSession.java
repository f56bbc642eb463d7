/*
 * Binds PageResponse to a list of UserSessionItem or its subtypes and adds no members.
 */
package com.oblezo.data.api.responses;

import java.util.List;

public final class ResponseUserSession extends PageResponse<List<? extends UserSessionItem>> {
}
