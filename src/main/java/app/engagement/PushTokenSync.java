package app.engagement;

import io.reactivex.Completable;

public interface PushTokenSync {

    Completable syncToken();

    Completable clearToken();
}
