/*
 * Same pattern as ValueErrorStateHolder, with errors fixed to Throwable: values, errors, and a
 * loading flag built from Boolean.FALSE. Posting a value or an error first sets loading to false,
 * then hands the item on.
 */
package app.state;

import il.c_2;

public final class ValueStateHolder<T> {
    private final c_2<T> values;
    private final c_2<Throwable> errors;
    private final c_2<Boolean> loading;

    public ValueStateHolder() {
        this.values = il.a_2.g1();
        this.errors = il.b_2.g1();
        this.loading = il.a_2.h1(Boolean.FALSE);
    }

    // Default-argument bridge: when bit 0 of the mask is set, loading defaults to true.
    public static void setLoading$default(ValueStateHolder holder, boolean loading, int mask, Object marker) {
        // For example, mask 1 with loading false still sets true, while mask 0 passes loading
        // through unchanged; the marker is ignored.
        holder.setLoading((mask & 1) != 0 ? true : loading);
    }

    public final c_2<T> getValues() {
        return this.values;
    }

    public final c_2<Throwable> getErrors() {
        return this.errors;
    }

    public final c_2<Boolean> getLoading() {
        return this.loading;
    }

    public final void postError(Throwable error) {
        setLoading(false);
        this.errors.d(error);
    }

    public final void setLoading(boolean loading) {
        this.loading.d(loading);
    }

    public final void postValue(T value) {
        setLoading(false);
        this.values.d(value);
    }
}
