/*
 * Implements the account contract without doing any work: each method passes its arguments to
 * Intrinsics.g and then returns Completable.complete(), which reports completion immediately to
 * every subscriber and produces no other effect.
 */
package account;

import io.reactivex.Completable;

import xl.Intrinsics;

public final class DefaultAccountService implements AccountService {

    @Override
    public Completable registerDevice(String userId, String deviceId) {
        Intrinsics.g(userId, "userId");
        Intrinsics.g(deviceId, "deviceId");
        Completable completable = Completable.complete();
        Intrinsics.f(completable, "complete()");
        return completable;
    }

    @Override
    public Completable unregisterPlayer(String playerId) {
        Intrinsics.g(playerId, "playerId");
        Completable completable = Completable.complete();
        Intrinsics.f(completable, "complete()");
        return completable;
    }
}
