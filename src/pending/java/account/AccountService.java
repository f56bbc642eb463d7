package account;

import ik.Completable;

public interface AccountService {
    Completable registerDevice(String userId, String deviceId);
    Completable unregisterPlayer(String playerId);
}
