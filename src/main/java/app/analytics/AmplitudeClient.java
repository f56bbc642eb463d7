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

    /** Sets the user properties of the signed-in user (as the launch reports them). */
    public synchronized void identify(boolean notificationsEnabled, String host, Profile profile, boolean firstLaunch,
                                      int launchCount) {
        userProperties.clear();
        userProperties.put("notifications_enabled", notificationsEnabled);
        userProperties.put("host", host);
        userProperties.put("first_launch", firstLaunch);
        userProperties.put("launch_count", launchCount);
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
