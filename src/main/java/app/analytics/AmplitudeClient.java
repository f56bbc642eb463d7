package app.analytics;

import com.oblezo.domain.entity.Profile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.tracking.AmplitudeEvent;
import timber.log.Timber;

/**
 * The app's Amplitude analytics client. The Amplitude SDK is not part of this build, so the client keeps the
 * identified user and the tracked events here and writes them to the log instead of sending them.
 */
public class AmplitudeClient {

    private final List<AmplitudeEvent> events = new ArrayList<>();
    private final Map<String, Object> userProperties = new LinkedHashMap<>();
    private String userId;

    /** Sets the user properties of the signed-in user. */
    public synchronized void identify(boolean isBot, String email, Profile profile, boolean isDemoUser, int loginState) {
        userProperties.clear();
        userProperties.put("email", email);
        userProperties.put("is_bot", isBot);
        userProperties.put("is_demo", isDemoUser);
        userProperties.put("login_state", loginState);
        if (profile != null) {
            userProperties.put("first_name", profile.getFirstName());
            userProperties.put("last_name", profile.getLastName());
            userProperties.put("position", profile.getPosition());
            userProperties.put("department", profile.getDepartment());
            userProperties.put("location", profile.getLocation());
        }
        Timber.d("Amplitude identify %s", userProperties);
    }

    public synchronized void setUserId(String userId) {
        this.userId = userId;
    }

    /** Forgets the user (on sign-out). */
    public synchronized void reset() {
        userId = null;
        userProperties.clear();
    }

    public synchronized void track(AmplitudeEvent event) {
        events.add(event);
        Timber.d("Amplitude event %s", event);
    }

    public synchronized String getUserId() {
        return userId;
    }

    public synchronized Map<String, Object> getUserProperties() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(userProperties));
    }

    public synchronized List<AmplitudeEvent> getEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }
}
