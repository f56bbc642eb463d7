/*
 * Binds PageResponse to a list of ResponseDuelGameItem or its subtypes and adds no members.
 */
package com.oblezo.data.api.responses;

import java.util.List;

public final class ResponsePageDuelGames extends PageResponse<List<? extends ResponseDuelGameItem>> {
}
