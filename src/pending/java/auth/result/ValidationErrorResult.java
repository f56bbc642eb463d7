package auth.result;

import api.ErrorResponse;

public class ValidationErrorResult extends ErrorResponse<ValidationError> {
}
