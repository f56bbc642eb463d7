/*
 * Binds PageResponse to a list of strings and declares no fields or methods.
 */
package com.oblezo.data.api.responses;

import java.util.List;

public final class ResponseTrainingsIds extends PageResponse<List<? extends String>> {
}
