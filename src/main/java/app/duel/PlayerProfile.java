/*
 * Holds an immutable player profile: name parts, image URL, email, timestamps, status flags,
 * win/loss/draw counts, a level and an optional rating. Every field is final and set once by the
 * constructor. equals and hashCode are not overridden, so DuelData's hashCode uses this object's
 * identity hash.
 */
package app.duel;

public class PlayerProfile {

    private final String firstName;
    private final String lastName;
    private final String middleName;
    private final String imageUrl;
    private final long createdAt;
    private final long updatedAt;
    private final boolean active;
    private final boolean online;
    private final boolean premium;
    private final boolean verified;
    private final long lastSeenAt;
    private final int wins;
    private final int losses;
    private final int draws;
    private final int level;
    /**
     * The only boxed number here, so unlike the int counters it can be null.
     */
    private final Long rating;
    private final String email;

    /**
     * The parameter order differs from the field order: rating, level and active come right after
     * the two timestamps, and online is last. Positional callers must follow this signature; for
     * example, the 7th argument is rating and the 12th is email. Swapping two boolean arguments
     * such as active and verified still compiles.
     */
    public PlayerProfile(String firstName, String lastName, String middleName, String imageUrl, long createdAt, long updatedAt, Long rating, int level, boolean active, int wins, boolean verified, String email, long lastSeenAt, boolean premium, int losses, int draws, boolean online) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.middleName = middleName;
        this.imageUrl = imageUrl;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.active = active;
        this.online = online;
        this.premium = premium;
        this.verified = verified;
        this.lastSeenAt = lastSeenAt;
        this.wins = wins;
        this.losses = losses;
        this.draws = draws;
        this.level = level;
        this.rating = rating;
        this.email = email;
    }

    public String getEmail() {
        return this.email;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public int getLevel() {
        return this.level;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getMiddleName() {
        return this.middleName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public int getWins() {
        return this.wins;
    }

    public long getLastSeenAt() {
        return this.lastSeenAt;
    }

    public int getLosses() {
        return this.losses;
    }

    public int getDraws() {
        return this.draws;
    }

    public long getUpdatedAt() {
        return this.updatedAt;
    }

    public long getCreatedAt() {
        return this.createdAt;
    }

    public Long getRating() {
        return this.rating;
    }

    public boolean getActive() {
        return this.active;
    }

    public boolean getVerified() {
        return this.verified;
    }

    public boolean getOnline() {
        return this.online;
    }

    public boolean getPremium() {
        return this.premium;
    }
}
