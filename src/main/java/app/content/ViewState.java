package app.content;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Load state of a listing
 *
 * @param status status of load
 * @param msg    additional information
 */
public abstract class ViewState {
    /**
     * Shared factory for Failed states. Success and Running are singletons, so compare those by
     * identity or by status.
     */
    public static final Factory factory = new Factory(null);
    /** The factory, under the Kotlin companion name the paging sources use. */
    public static final Factory Companion = factory;

    private final LoadStatus status;
    private final String msg;

    private ViewState(LoadStatus status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public final LoadStatus getStatus() {
        return status;
    }

    public final String getMsg() {
        return msg;
    }

    // default-argument constructor: bit 2 of the mask leaves msg null
    ViewState(LoadStatus status, String msg, int mask, DefaultConstructorMarker marker) {
        // Mask bit 2 forces msg to null; Success and Running pass 2, so their msg is always null.
        this(status, (mask & 2) != 0 ? null : msg, null);
    }

    public ViewState(LoadStatus status, String msg, DefaultConstructorMarker marker) {
        this(status, msg);
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * msg may be null and is stored as given.
         */
        public final ViewState.Failed failed(String msg) {
            return new ViewState.Failed(msg);
        }

        /** failed, under the name the paging sources call */
        public final ViewState.Failed fail(String msg) {
            return failed(msg);
        }
    }

    public static final class Success extends ViewState {
        public static final ViewState.Success instance = new ViewState.Success();
        public static final ViewState.Success INSTANCE = instance;

        private Success() {
            super(LoadStatus.SUCCESS, null, 2, null);
        }
    }

    public static final class Running extends ViewState {
        public static final ViewState.Running instance = new ViewState.Running();
        public static final ViewState.Running INSTANCE = instance;

        private Running() {
            super(LoadStatus.RUNNING, null, 2, null);
        }
    }

    public static final class Failed extends ViewState {

        public Failed(String msg) {
            // Failed is the only state whose msg comes from the caller.
            super(LoadStatus.FAILED, msg, null);
        }
    }


}
