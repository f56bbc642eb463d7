/*
 * Declares the analytics calls the app makes and builds card, survey and feed logging on top of
 * trackEvent. The survey and feed helpers each fix an event name and hand their id argument to
 * logCardEvent as the fallback card id.
 */
package app.engagement;

import android.util.Pair;

import com.oblezo.domain.entity.Profile;

public interface AnalyticsTracker {

    void identifyUser(final boolean isBot, final String email, final Profile profile, final boolean isDemoUser, final int loginState);

    void reset();

    void setUserId(String userId);

    void trackEvent(final String name, final Pair<String, String>... eventPropertiesPairs);

    void trackSimpleEvent(String event);

    /** Feed analytics of a card: what happened, the card's type and id, the section it was shown in. */
    default void logCardEvent(String event, String cardId, com.oblezo.domain.entity.cards.BasicCard card, Object section) {
        // Each property key is prefixed with the event name, so "Survey Shown" gives "Survey Shown
        // - Card", "Survey Shown - Type" and "Survey Shown - Section". The card's guid wins over
        // cardId, a missing card or type gives an empty type, and a null section becomes the text
        // "null".
        trackEvent(event,
                Pair.create(event + " - Card", card != null ? card.getGuid() : cardId),
                Pair.create(event + " - Type", card != null && card.getType() != null ? card.getType().name() : ""),
                Pair.create(event + " - Section", String.valueOf(section)));
    }

    default void logSurveyShown(String accountUid, String userUid, String sessionGuid,
                                com.oblezo.domain.entity.cards.BasicCard card, Object section) {
        logCardEvent("Survey Shown", sessionGuid, card, section);
    }

    default void logSurveyTapped(String accountUid, String userUid, String deliverableUid,
                                 com.oblezo.domain.entity.cards.BasicCard card, Object section) {
        logCardEvent("Survey Tapped", deliverableUid, card, section);
    }

    default void logFeedOpened(String accountUid, String userUid, String sessionGuid,
                               com.oblezo.domain.entity.cards.BasicCard card, Object section) {
        logCardEvent("Feed Card Opened", sessionGuid, card, section);
    }
}
