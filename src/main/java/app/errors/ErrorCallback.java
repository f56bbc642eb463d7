/*
 * A single-method callback that receives a Throwable through accept.
 */
package app.errors;

public interface ErrorCallback {
    void accept(Throwable error);
}
