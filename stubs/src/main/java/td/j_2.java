/*
 * Setting a player attaches a listener. Its state changes, setPlayer and the priority, icon and
 * colour setters all call update. update either cancels a notification it started or rebuilds the
 * notification and posts it under one id, first creating a low-importance channel on Android 8 and
 * later if the channel is missing.
 */
package td;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.exoplayer2.Player;

import zb.l2_2;

/**
 * Stand-in for ExoPlayer UI's PlayerNotificationManager under its shipped obfuscated name
 * (ExoPlayer isn't served): while its player has media, it posts a notification with the
 * adapter's title and text (ongoing while playing) and tells its listener; it cancels it when the
 * player goes idle or is removed. It has no transport buttons.
 */
public class j_2 {

    private final Context context;
    private final int notificationId;
    private final String channelId;
    private final int channelNameResourceId;
    private final int channelDescriptionResourceId;
    private final e_2 mediaDescriptionAdapter;
    private final g_2 notificationListener;
    /**
     * Only playback state changes trigger a rebuild here, so a new title or text without a state
     * change shows only on the next update.
     */
    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            update();
        }
    };

    private l2_2 player;
    private boolean isNotificationStarted;
    private int smallIconResourceId = android.R.drawable.ic_media_play;
    private int color;
    private int priority = NotificationCompat.PRIORITY_LOW;
    private boolean useChronometer = true;
    private boolean useNextAction = true;
    private boolean useFastForwardAction = true;
    private boolean useRewindAction = true;
    private Object mediaSessionToken;

    j_2(Context context, int notificationId, String channelId, int channelNameResourceId,
            int channelDescriptionResourceId, e_2 mediaDescriptionAdapter, g_2 notificationListener) {
        this.context = context.getApplicationContext();
        this.notificationId = notificationId;
        this.channelId = channelId;
        this.channelNameResourceId = channelNameResourceId;
        this.channelDescriptionResourceId = channelDescriptionResourceId;
        this.mediaDescriptionAdapter = mediaDescriptionAdapter;
        this.notificationListener = notificationListener;
    }

    /** setPlayer(Player) */
    public final void v(l2_2 newPlayer) {
        if (player == newPlayer) {
            return;
        }
        if (player != null) {
            player.removeListener(playerListener);
        }
        player = newPlayer;
        if (player != null) {
            player.addListener(playerListener);
        }
        update();
    }

    /** setUseFastForwardAction */
    public final void z(boolean use) {
        // The next, fast-forward and rewind flags are only stored and no action is ever added
        // here, unlike ExoPlayer, which shows the matching buttons.
        useFastForwardAction = use;
    }

    /** setUseRewindAction */
    public final void A(boolean use) {
        useRewindAction = use;
    }

    /** setPriority */
    public final void w(int value) {
        priority = value;
        update();
    }

    /** setUseNextAction */
    public final void y(boolean use) {
        useNextAction = use;
    }

    /** setSmallIcon */
    public final void x(int resourceId) {
        smallIconResourceId = resourceId;
        update();
    }

    /** setUseChronometer */
    public final void s(boolean use) {
        useChronometer = use;
    }

    /** setColor */
    public final void r(int value) {
        color = value;
        update();
    }

    /** setMediaSessionToken(MediaSessionCompat.Token) */
    public final void u(Object token) {
        // The token is kept but never put on the notification here, unlike ExoPlayer, which gives
        // it to the notification's media style.
        mediaSessionToken = token;
    }

    private void update() {
        if (player == null || player.getPlaybackState() == Player.STATE_IDLE) {
            if (isNotificationStarted) {
                isNotificationStarted = false;
                NotificationManagerCompat.from(context).cancel(notificationId);
                if (notificationListener != null) {
                    // Cancellation here is always reported with dismissedByUser false.
                    notificationListener.b(notificationId, false);
                }
            }
            return;
        }
        ensureChannel();
        // Ongoing only while ready and set to play, so a buffering player gets a dismissible
        // notification here, unlike ExoPlayer, which also counts buffering as ongoing.
        boolean ongoing = player.getPlayWhenReady() && player.getPlaybackState() == Player.STATE_READY;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(smallIconResourceId)
                .setColor(color)
                .setPriority(priority)
                .setOngoing(ongoing)
                .setOnlyAlertOnce(true)
                .setShowWhen(useChronometer && ongoing)
                .setUsesChronometer(useChronometer && ongoing)
                .setContentTitle(mediaDescriptionAdapter.a(player))
                .setContentText(mediaDescriptionAdapter.c(player));
        PendingIntent contentIntent = mediaDescriptionAdapter.e(player);
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }
        // This callback drops a bitmap delivered later, so only an icon returned at once is shown;
        // ExoPlayer reposts the notification when the callback brings one.
        Bitmap largeIcon = mediaDescriptionAdapter.d(player, bitmap -> { });
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        Notification notification = builder.build();
        NotificationManagerCompat.from(context).notify(notificationId, notification);
        isNotificationStarted = true;
        if (notificationListener != null) {
            notificationListener.a(notificationId, notification, ongoing);
        }
    }

    private void ensureChannel() {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(channelId) == null) {
                NotificationChannel channel = new NotificationChannel(channelId,
                        context.getString(channelNameResourceId), NotificationManager.IMPORTANCE_LOW);
                if (channelDescriptionResourceId != 0) {
                    channel.setDescription(context.getString(channelDescriptionResourceId));
                }
                manager.createNotificationChannel(channel);
            }
        }
    }

    /** PlayerNotificationManager.Builder(Context, notificationId, channelId) */
    public static class c_2 {
        private final Context context;
        private final int notificationId;
        private final String channelId;
        private int channelNameResourceId;
        private int channelDescriptionResourceId;
        private e_2 mediaDescriptionAdapter;
        private g_2 notificationListener;

        public c_2(Context context, int notificationId, String channelId) {
            this.context = context;
            this.notificationId = notificationId;
            this.channelId = channelId;
        }

        /** setMediaDescriptionAdapter */
        public c_2 d(e_2 adapter) {
            mediaDescriptionAdapter = adapter;
            return this;
        }

        /** setChannelNameResourceId */
        public c_2 c(int resourceId) {
            channelNameResourceId = resourceId;
            return this;
        }

        /** setChannelDescriptionResourceId */
        public c_2 b(int resourceId) {
            channelDescriptionResourceId = resourceId;
            return this;
        }

        /** setNotificationListener */
        public c_2 e(g_2 listener) {
            notificationListener = listener;
            return this;
        }

        /** build */
        public j_2 a() {
            return new j_2(context, notificationId, channelId, channelNameResourceId,
                    channelDescriptionResourceId, mediaDescriptionAdapter, notificationListener);
        }
    }

    /** PlayerNotificationManager.MediaDescriptionAdapter */
    public interface e_2 {
        /** getCurrentContentTitle */
        CharSequence a(l2_2 player);

        /** getCurrentContentText */
        CharSequence c(l2_2 player);

        /** getCurrentLargeIcon */
        Bitmap d(l2_2 player, b_2 callback);

        /** createCurrentContentIntent */
        PendingIntent e(l2_2 player);
    }

    /** PlayerNotificationManager.BitmapCallback */
    public interface b_2 {
        void onBitmap(Bitmap bitmap);
    }

    /** PlayerNotificationManager.NotificationListener */
    public interface g_2 {
        /** onNotificationPosted(int, Notification, boolean ongoing) */
        void a(int notificationId, Notification notification, boolean ongoing);

        /** onNotificationCancelled(int, boolean dismissedByUser) */
        void b(int notificationId, boolean dismissedByUser);
    }
}
