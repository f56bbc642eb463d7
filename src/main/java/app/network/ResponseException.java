package app.network;

/** An API call failed because the backend's answer could not be read. */
public class ResponseException extends ApiException {
}
