/*
 * Builds the Intents that start or command VideoService: each targets the service class and
 * carries a PLAYER_ACTION extra naming the command plus a second extra with the payload. Whatever
 * reads these intents has to use the same key strings, so the keys here and the reading side must
 * change together.
 */
package player;

import android.content.Context;
import android.content.Intent;

import com.oblezo.delivery.videoservice.VideoService;
import com.oblezo.domain.entity.cards.VideoCard;
import com.oblezo.domain.entity.quality.MediaQuality;

import app.video2.VideoSpeed;

import kotlin.jvm.internal.Intrinsics;

public final class VideoServiceIntents {

    /**
     * Stateless singleton; the private constructor keeps INSTANCE the only object.
     */
    public static final VideoServiceIntents INSTANCE = new VideoServiceIntents();

    private VideoServiceIntents() {
    }

    public final Intent createQualityIntent(Context context, MediaQuality mediaQualityItem) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mediaQualityItem, "mediaQualityItem");
        Intent intent = new Intent(context, VideoService.class);
        intent.putExtra("com.oblezo.delivery.videoservice.PLAYER_ACTION", "com.oblezo.delivery.videoservice.CHANGE_QUALITY_ACTION");
        intent.putExtra("com.oblezo.delivery.videoservice.QUALITY_KEY", mediaQualityItem);
        return intent;
    }

    public final Intent createSpeedIntent(Context context, VideoSpeed videoSpeedItem) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(videoSpeedItem, "videoSpeedItem");
        Intent intent = new Intent(context, VideoService.class);
        intent.putExtra("com.oblezo.delivery.videoservice.PLAYER_ACTION", "com.oblezo.delivery.videoservice.CHANGE_SPEED_ACTION");
        intent.putExtra("com.oblezo.delivery.videoservice.CHANGE_SPEED_KEY", videoSpeedItem);
        return intent;
    }

    /**
     * Unlike the other two builders, videoCard is not null-checked, so a null card goes into the
     * extras as null.
     */
    public final Intent createPlayIntent(Context context, VideoCard videoCard) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, VideoService.class);
        intent.putExtra("com.oblezo.delivery.videoservice.PLAYER_ACTION", "com.oblezo.delivery.videoservice.PLAY_ACTION");
        intent.putExtra("com.oblezo.delivery.videoservice.VIDEO_CARD", videoCard);
        return intent;
    }
}
