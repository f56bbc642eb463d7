package auth.result;

import api.response.BaseResponse;

/**
 * Response whose payload is a ValidationError; the class adds nothing of its own.
 */
public class ValidationErrorResult extends BaseResponse<ValidationError> {
}
