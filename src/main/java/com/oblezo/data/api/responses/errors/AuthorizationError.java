/*
 * Typed response that carries an AuthError payload through the BaseResponse base.
 */
package com.oblezo.data.api.responses.errors;

import api.response.BaseResponse;

import api.auth.error.AuthError;

public final class AuthorizationError extends BaseResponse<AuthError> {}
