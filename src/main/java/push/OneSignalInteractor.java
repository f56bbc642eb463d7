package push;

import io.reactivex.Completable;

/**
 * The app's OneSignal push subscription: registers the device's OneSignal player for the signed-in
 * user and removes it on logout.
 */
public interface OneSignalInteractor {

    /** Registers this device's OneSignal player, when OneSignal has one. */
    Completable registerPlayer();

    /** Registers the given OneSignal player and push token for the signed-in user. */
    Completable loginUser(String playerId, String pushToken);

    /** Unregisters the player registered last, if any. */
    Completable logout();
}
