/*
 * Card of type SCORM that adds an immutable link and version string to the shared card fields held
 * by BasicCard.
 */
package com.oblezo.domain.entity.cards;

public final class ScormCard extends BasicCard {
    private final String link;
    private final String version;

    public ScormCard(
            String guid,
            String label,
            String imageUrl,
            String description,
            long orderIndex,
            int itemIndex,
            int itemsCount,
            String link,
            String version
    ) {
        // The type is fixed to Type.SCORM here, so callers never choose it; link and version are
        // stored as given, with no null check.
        super(guid, Type.SCORM, label, imageUrl, description, orderIndex, itemIndex, itemsCount);
        this.link = link;
        this.version = version;
    }

    public final String getLink() {
        return link;
    }

    public final String getVersion() {
        return version;
    }
}
