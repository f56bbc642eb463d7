package events;

/**
 * Result of a sign-in that failed because the account has reached its device limit
 * ({@code unauthorized.DeviceLimitException}): the login screen answers it by opening the session-limit flow.
 */
public final class SessionLimitEvent {
}
