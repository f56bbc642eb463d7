/*
 * Package-private holder for a list of error strings, which it keeps by reference and returns as
 * is, with no copy or null check.
 */
package com.oblezo.data.api.responses;

import java.util.List;

class ResponsePasswrdChangeErr {
    private final List<String> errors;

    public ResponsePasswrdChangeErr(List<String> errors) {
        this.errors = errors;
    }

    public List<String> getErrors() {
        return this.errors;
    }
}
