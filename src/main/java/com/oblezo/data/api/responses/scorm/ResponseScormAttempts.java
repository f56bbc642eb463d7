/*
 * PageResponse typed with a list of SCORM attempt items.
 */
package com.oblezo.data.api.responses.scorm;

import com.oblezo.data.api.responses.PageResponse;

import java.util.List;

public final class ResponseScormAttempts extends PageResponse<List<? extends ResponseScormAttemptItem>> { }
