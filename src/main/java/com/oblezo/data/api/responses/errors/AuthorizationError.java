package com.oblezo.data.api.responses.errors;

import api.ErrorResponse;

import api.auth.error.AuthError;

public final class AuthorizationError extends ErrorResponse<AuthError> {}
