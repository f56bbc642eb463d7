/*
 * Wraps any collection of ids, held by reference, with no copying or validation.
 */
package com.oblezo.data.api.requests;

import java.util.Collection;

public class RequestIdFilter {

    private final Collection<String> id;

    public RequestIdFilter(Collection<String> id) {
        this.id = id;
    }

    public Collection<String> getId() {
        return id;
    }
}
