package app.ui2;

import android.os.Handler;

/** A {@link HandlerDispatcher} over a given handler. */
public final class HandlerContext extends HandlerDispatcher {

    private final Handler handler;

    public HandlerContext(Handler handler) {
        this.handler = handler;
    }

    @Override
    protected Handler getHandler() {
        return handler;
    }
}
