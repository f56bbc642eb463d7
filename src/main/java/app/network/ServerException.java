package app.network;

/** An API call failed because the backend failed with a 5xx status. */
public class ServerException extends ApiException {
}
