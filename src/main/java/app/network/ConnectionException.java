package app.network;

/** An API call failed because the backend could not be reached. */
public class ConnectionException extends NetworkException {

    public ConnectionException() {
        super();
    }

    public ConnectionException(Exception cause) {
        super(cause);
    }
}
