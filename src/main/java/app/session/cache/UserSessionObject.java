/*
 * Holds one stored session row as an immutable value, with a field for each user_sessions column,
 * and defines equality, hashing and text over all eleven fields. The DAO builds it from cursor
 * rows and binds its getters into its insert and delete statements, while the mappers convert it
 * to and from the domain login session.
 */
package app.session.cache;

import xl.Intrinsics;

public final class UserSessionObject {
    private final String appVersion;
    private final String city;
    private final String country;
    private final String createdAt;
    private final String deviceId;
    /**
     * Stored by the DAO as is_current, 1 when true and 0 when false.
     */
    private final boolean isCurrent;
    private final String ip;
    private final String name;
    private final String os;
    private final String sessionId;
    private final String type;

    /**
     * city and country are the only strings not passed to g here; hashCode below likewise treats
     * only those two as possibly null.
     */
    public UserSessionObject(String sessionId, String deviceId, String createdAt, String appVersion, String city, String country, String ip, String name, String os, String type, boolean isCurrent) {
        Intrinsics.g(sessionId, "sessionId");
        Intrinsics.g(deviceId, "deviceId");
        Intrinsics.g(createdAt, "createdAt");
        Intrinsics.g(appVersion, "appVersion");
        Intrinsics.g(ip, "ip");
        Intrinsics.g(name, "name");
        Intrinsics.g(os, "os");
        Intrinsics.g(type, "type");
        this.sessionId = sessionId;
        this.deviceId = deviceId;
        this.createdAt = createdAt;
        this.appVersion = appVersion;
        this.city = city;
        this.country = country;
        this.ip = ip;
        this.name = name;
        this.os = os;
        this.type = type;
        this.isCurrent = isCurrent;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UserSessionObject) {
                UserSessionObject userSessionObject = (UserSessionObject) obj;
                // Equal only when all ten string fields match, with areEqual letting two nulls
                // count as equal, and the flags agree; for example, the same session with
                // isCurrent true and with false is unequal.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.sessionId, userSessionObject.sessionId) && kotlin.jvm.internal.Intrinsics.areEqual(this.deviceId, userSessionObject.deviceId) && kotlin.jvm.internal.Intrinsics.areEqual(this.createdAt, userSessionObject.createdAt) && kotlin.jvm.internal.Intrinsics.areEqual(this.appVersion, userSessionObject.appVersion) && kotlin.jvm.internal.Intrinsics.areEqual(this.city, userSessionObject.city) && kotlin.jvm.internal.Intrinsics.areEqual(this.country, userSessionObject.country) && kotlin.jvm.internal.Intrinsics.areEqual(this.ip, userSessionObject.ip) && kotlin.jvm.internal.Intrinsics.areEqual(this.name, userSessionObject.name) && kotlin.jvm.internal.Intrinsics.areEqual(this.os, userSessionObject.os) && kotlin.jvm.internal.Intrinsics.areEqual(this.type, userSessionObject.type)) {
                    if (this.isCurrent == userSessionObject.isCurrent) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getIp() {
        return this.ip;
    }

    public final String getName() {
        return this.name;
    }

    public final String getOs() {
        return this.os;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public int hashCode() {
        // Folds each field in by multiplying the running result by 31 and adding the field's hash,
        // so field order matters. Only city and country are null-guarded, adding 0 when null; a
        // null in any other string field makes this throw NullPointerException.
        int result = this.sessionId.hashCode();
        result = result * 31 + this.deviceId.hashCode();
        result = result * 31 + this.createdAt.hashCode();
        result = result * 31 + this.appVersion.hashCode();
        result = result * 31 + (this.city != null ? this.city.hashCode() : 0);
        result = result * 31 + (this.country != null ? this.country.hashCode() : 0);
        result = result * 31 + this.ip.hashCode();
        result = result * 31 + this.name.hashCode();
        result = result * 31 + this.os.hashCode();
        result = result * 31 + this.type.hashCode();
        // A current session adds 1 at the last step, so two objects that differ only in the flag
        // have hashes exactly 1 apart.
        return result * 31 + (this.isCurrent ? 1 : 0);
    }

    public final boolean isCurrent() {
        return this.isCurrent;
    }

    @Override
    public String toString() {
        // The flag is labelled isCurrentSession in this text, although the field is named
        // isCurrent.
        return "UserSessionObject(sessionId=" + this.sessionId + ", deviceId=" + this.deviceId + ", createdAt=" + this.createdAt + ", appVersion=" + this.appVersion + ", city=" + this.city + ", country=" + this.country + ", ip=" + this.ip + ", name=" + this.name + ", os=" + this.os + ", type=" + this.type + ", isCurrentSession=" + this.isCurrent + ")";
    }
}
