package app.work;

import android.content.Context;

import androidx.work.ForegroundInfo;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

/**
 * Interface that lets a worker update its foreground state.
 */
public interface ForegroundUpdater {

    /**
     * Moves the worker with the given id into the foreground.
     *
     * @param context The {@link Context}
     * @param id The {@link UUID} of the worker
     * @param foregroundInfo The {@link ForegroundInfo} to apply
     * @return A {@link ListenableFuture} to listen to the completion of the update
     */
    ListenableFuture<Void> setForegroundAsync(
            Context context,
            UUID id,
            ForegroundInfo foregroundInfo);
}
