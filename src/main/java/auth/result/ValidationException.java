package auth.result;

import xl.g_2;

public final class ValidationException extends Exception {

    public ValidationException(){
        // Mask 1 replaces the error with null.
        this(null, 1, null);
    }

    public ValidationException( ValidationError error){
        super();
        this.error = error;
    }

    private final ValidationError error;

    public final ValidationError getError(){
        return this.error;
    }

    public ValidationException(ValidationError error, int mask, g_2 marker) {
        this((mask & 1) != 0 ? null : error);
    }
}
