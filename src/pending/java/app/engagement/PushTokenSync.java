package app.engagement;

import ik.Completable;

public interface PushTokenSync {

    Completable syncToken();

    Completable clearToken();
}
