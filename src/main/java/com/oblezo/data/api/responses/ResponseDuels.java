/*
 * Binds PageResponse to a list of ResponseDuelItem or its subtypes and adds no members.
 */
package com.oblezo.data.api.responses;

import java.util.List;

public final class ResponseDuels extends PageResponse<List<? extends ResponseDuelItem>> {
}
