package com.oblezo.delivery.app;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.auth2.TokenProvider;
import app.engagement.ProfileInteractor;
import app.events.DeliveryPresenter;

import errors.ErrorType;

import io.reactivex.observers.BaseTestConsumer;
import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.StandInSession;

/**
 * Job 1, SkillcupApp's force-logout chain: an ErrorType published on the event hub (as the token refresh does
 * when the server refuses it) wipes the user's session and then asks the screens to log out.
 */
@RunWith(RobolectricTestRunner.class)
public class ForceLogoutTest {

    @Test
    public void anErrorOnTheEventHubLogsTheUserOut() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            DeliveryPresenter hub = s.get(DeliveryPresenter.class);
            TestObserver<ErrorType> screens = hub.getForceLogoutEvents().test();

            hub.publishError(new ErrorType(ErrorType.ErrorCode.TOKEN_EXPIRED));

            screens.awaitCount(1, BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 15000);
            screens.assertValue(error -> error.getReason() == ErrorType.ErrorCode.TOKEN_EXPIRED);
            assertNull(s.get(TokenProvider.class).getToken());
            assertTrue(s.get(ProfileInteractor.class).isTokenMissing());
        }
    }
}
