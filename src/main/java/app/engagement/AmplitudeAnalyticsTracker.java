/*
 * Forwards user identity, session reset and event tracking to an AmplitudeClient, turning each
 * AnalyticsTracker call into a client call. Null user ids, event names and simple-event names are
 * dropped without any call, and a null email is sent as an empty string. trackEvent folds its
 * name/value pairs into an insertion-ordered map before wrapping it in an AmplitudeEvent.
 */
package app.engagement;

import android.util.Pair;

import app.analytics.AmplitudeClient;
import app.tracking.AmplitudeEvent;

import com.oblezo.domain.entity.Profile;

import dm.g_2;

import ml.c0_2;

import xl.k_2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AmplitudeAnalyticsTracker implements AnalyticsTracker {
    private final AmplitudeClient client;

    public AmplitudeAnalyticsTracker(AmplitudeClient client) {
        k_2.g(client, "client");
        this.client = client;
    }

    @Override
    public void identifyUser(final boolean isBot, final String email, final Profile profile, final boolean isDemoUser, final int loginState) {
        client.identify(isBot, (email == null) ? "" : email, profile, isDemoUser, loginState);
    }

    @Override
    public void reset() {
        client.reset();
    }

    @Override
    public void setUserId(final String userId) {
        if (userId != null) {
            client.setUserId(userId);
        }
    }

    @Override
    public void trackEvent(final String name, final Pair<String, String>... eventPropertiesPairs) {
        k_2.g(eventPropertiesPairs, "eventPropertiesPair");
        if (name != null) {
            Map eventProperties;

            try {
                int capacity = g_2.a(c0_2.a(eventPropertiesPairs.length), 16);
                eventProperties = new LinkedHashMap(capacity);

                for (Pair eventPropertiesPair : eventPropertiesPairs) {
                    String first;

                    if (eventPropertiesPair != null) {
                        first = (String) eventPropertiesPair.first;
                        if (first != null) {
                            ll.k_2 pair;
                            pair = ll.p_2.a(first, eventPropertiesPair.second);
                            if (pair != null) {
                                eventProperties.put(pair.c(), pair.d());
                                continue;
                            }

                        }
                    }

                    // This line is reached by a null pair, a null first element or a null result
                    // from ll.p_2.a. The catch then swaps the whole map for c0_2.d(), so
                    // properties already gathered are dropped, but the event is still tracked.
                    throw new IllegalArgumentException("trying to associate null value");
                }
            } catch (IllegalArgumentException e) {
                eventProperties = c0_2.d();
            }

            // This is reached on both the normal and the fallback path, so a malformed pair costs
            // the properties but not the event itself.
            client.track(new AmplitudeEvent(name, eventProperties));
        }
    }

    @Override
    public void trackSimpleEvent(final String event) {
        if (event != null) {
            client.track(new AmplitudeEvent(event, null, 2, null));
        }
    }
}
