/*
 * Navigation actions for a landing card: opening its post as a deep-link navigation, or opening a
 * feed section by name.
 */
package com.oblezo.delivery.screens;

import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.delivery.common.android.SkillCupCardViewModel;
import com.oblezo.domain.entity.cards.BasicCard;

import app.content.FeedItemType;

public final class CardLandingViewModel extends SkillCupCardViewModel<BasicCard> {

    public final void openPost() {
        // Does nothing when no card is bound or the card has no post id.
        if (card != null && card.getPostId() != null) {
            repository.openCard(null, null,  card.getPostId(), card, BaseNavigationActivity.NavigationSection.DEEP_LINK);
        }
    }

    public final void openFeed(String whatToOpen) {
        repository.openSection(FeedItemType.FEED, whatToOpen);
    }
}
