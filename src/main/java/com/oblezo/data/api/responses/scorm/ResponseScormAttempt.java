/*
 * Single-object response that carries one SCORM attempt under the "data" key.
 */
package com.oblezo.data.api.responses.scorm;

import com.oblezo.data.api.responses.basic.AbsResponse;

public final class ResponseScormAttempt extends AbsResponse<ResponseScormAttemptItem> { }
