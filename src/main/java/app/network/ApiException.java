/*
 * Checked exception that exposes the error detail held in its ErrorInfo, or null when there is
 * none.
 */
package app.network;

import api.response.ErrorInfo;

public class ApiException extends Exception {

    private final ErrorInfo info = null;

    public ErrorInfo.ErrorDetail getErrorDetail() {
        if (info != null) {
            return info.getErrors();
        }
        return null;
    }

}
