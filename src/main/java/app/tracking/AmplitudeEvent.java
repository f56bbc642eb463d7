package app.tracking;

import java.util.Collections;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** An analytics event: its name and its properties (none when null). */
public final class AmplitudeEvent {

    private final String name;
    private final Map<String, Object> properties;

    public AmplitudeEvent(String name, Map<String, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    /** Default-argument constructor: bit 2 of the mask leaves the properties out. */
    public AmplitudeEvent(String name, Map<String, Object> properties, int mask, DefaultConstructorMarker marker) {
        this(name, (mask & 2) != 0 ? null : properties);
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getProperties() {
        return properties == null ? Collections.<String, Object>emptyMap() : properties;
    }

    @Override
    public String toString() {
        return "AmplitudeEvent(name=" + name + ", properties=" + properties + ")";
    }
}
