package app.network;

import errors.ErrorInfo;

public class ApiException extends Exception {

    private final ErrorInfo info = null;

    public ErrorInfo.ErrorDetail getErrorDetail() {
        if (info != null) {
            return info.getDetail();
        }
        return null;
    }

}
