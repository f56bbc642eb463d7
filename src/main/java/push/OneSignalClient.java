/*
 * Registers this device's OneSignal player with the account service and remembers the id once the
 * server accepts it, so logout can unregister that same id later.
 */
package push;

import com.onesignal.OneSignal;

import account.AccountService;
import io.reactivex.Completable;

/**
 * {@link OneSignalInteractor} over the OneSignal SDK and the account service: the player OneSignal
 * gives this device is registered with the account service, and unregistered on logout.
 */
public final class OneSignalClient implements OneSignalInteractor {

    private final AccountService accountService;
    /**
     * Volatile so an id written in a completion callback on one thread is seen by a later logout
     * subscribing on another.
     */
    private volatile String registeredPlayerId;

    public OneSignalClient(AccountService accountService) {
        this.accountService = accountService;
    }

    @Override
    public Completable registerPlayer() {
        // Deferred so the device state is read at subscription, not when the Completable is built;
        // without a user id or push token it completes without calling the server.
        return Completable.defer(() -> {
            OneSignal.OSDeviceState state = OneSignal.getDeviceState();
            if (state == null || state.getUserId() == null || state.getPushToken() == null) {
                return Completable.complete();
            }
            return loginUser(state.getUserId(), state.getPushToken());
        });
    }

    @Override
    public Completable loginUser(String playerId, String pushToken) {
        return accountService.registerDevice(playerId, pushToken)
                .doOnComplete(() -> registeredPlayerId = playerId);
    }

    @Override
    public Completable logout() {
        return Completable.defer(() -> {
            String playerId = registeredPlayerId;
            if (playerId == null) {
                return Completable.complete();
            }
            return accountService.unregisterPlayer(playerId)
                    .doOnComplete(() -> registeredPlayerId = null);
        });
    }
}
