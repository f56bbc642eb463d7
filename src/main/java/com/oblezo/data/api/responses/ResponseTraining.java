/*
 * Binds PageResponse to a list of ResponseTrainingItem or its subtypes and adds no members.
 */
package com.oblezo.data.api.responses;

import java.util.List;

public final class ResponseTraining extends PageResponse<List<? extends ResponseTrainingItem>> {
}
