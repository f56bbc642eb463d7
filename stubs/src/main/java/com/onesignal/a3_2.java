package com.onesignal;

/**
 * Stand-in for the OneSignal SDK's OneSignal class under its shipped obfuscated name (OneSignal
 * isn't served); see {@link OneSignal}.
 */
public class a3_2 extends OneSignal {

    protected a3_2() {
    }

    /**
     * OSRemoteNotificationReceivedHandler: the notification service extension that may change a
     * received notification before it is shown. The stand-in receives no pushes, so it is never called.
     */
    public interface l0_2 {
        void remoteNotificationReceived(android.content.Context context, z1_2 notificationReceivedEvent);
    }
}
