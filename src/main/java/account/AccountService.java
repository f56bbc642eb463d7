/*
 * Contract for registering a user's device and unregistering a player, both asynchronous.
 */
package account;

import io.reactivex.Completable;

public interface AccountService {
    Completable registerDevice(String userId, String deviceId);
    Completable unregisterPlayer(String playerId);
}
