/*
 * Binds PageResponse to a list of ResponseMelmeVioItem or its subtypes and adds no members.
 */
package com.oblezo.data.api.responses;

import java.util.List;

public final class ResponseTrainingCategories extends PageResponse<List<? extends ResponseMelmeVioItem>> {
}
