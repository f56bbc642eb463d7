package app.ui2;

import android.os.Handler;

import java.util.concurrent.Executor;

/** Runs tasks on the thread of a {@link Handler} (the role kotlinx-coroutines-android's HandlerDispatcher plays). */
public abstract class HandlerDispatcher implements Executor {

    protected abstract Handler getHandler();

    /** Runs {@code task} at once when called on the handler's thread, else posts it there. */
    @Override
    public void execute(Runnable task) {
        Handler handler = getHandler();
        if (handler.getLooper().getThread() == Thread.currentThread()) {
            task.run();
        } else {
            handler.post(task);
        }
    }
}
