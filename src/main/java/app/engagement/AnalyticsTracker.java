package app.engagement;

import android.util.Pair;

import com.oblezo.domain.entity.Profile;

public interface AnalyticsTracker {

    void identifyUser(final boolean isBot, final String email, final Profile profile, final boolean isDemoUser, final int loginState);

    void reset();

    void setUserId(String userId);

    void trackEvent(final String name, final Pair<String, String>... eventPropertiesPairs);

    void trackSimpleEvent(String event);
}
