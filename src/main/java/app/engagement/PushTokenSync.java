package app.engagement;

import ik.b_2;

public interface PushTokenSync {

    b_2 logout();

    b_2 wipeUserData();

    /**
     * A forced logout (the session ended on the server): the user's data is wiped locally before the screens log out;
     * the token is gone already, so nothing can be sent.
     */
    default b_2 sync() {
        // Unless overridden, sync does exactly what logout does.
        return logout();
    }
}
