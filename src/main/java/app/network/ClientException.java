package app.network;

/** An API call failed because the backend answered a request with a 4xx status. */
public class ClientException extends ApiException {
}
