/*
 * Keeps three c_2 fields for one operation: values, errors of a caller-chosen type, and a loading
 * flag built from Boolean.FALSE. Posting a value or an error first sets loading to false, then
 * hands the item on.
 */
package app.state;

import il.c_2;

public final class ValueErrorStateHolder<V, E> {
    private final c_2<V> values;
    private final c_2<E> errors;
    private final c_2<Boolean> loading;

    public ValueErrorStateHolder() {
        this.values = il.a_2.g1();
        this.errors = il.b_2.g1();
        this.loading = il.a_2.h1(Boolean.FALSE);
    }

    public final c_2<V> getValues() {
        return this.values;
    }

    public final c_2<E> getErrors() {
        return this.errors;
    }

    public final c_2<Boolean> getLoading() {
        return this.loading;
    }

    public final void postError(E error) {
        setLoading(false);
        this.errors.d(error);
    }

    public final void setLoading(boolean loading) {
        this.loading.d(loading);
    }

    public final void postValue(V value) {
        setLoading(false);
        this.values.d(value);
    }
}
