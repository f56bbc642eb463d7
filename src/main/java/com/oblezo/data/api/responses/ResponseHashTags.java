/*
 * Binds PageResponse to a list of strings and adds no members of its own.
 */
package com.oblezo.data.api.responses;

import java.util.List;

public final class ResponseHashTags extends PageResponse<List<? extends String>> {
}
