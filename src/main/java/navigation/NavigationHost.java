package navigation;

/** A screen host whose tab navigation a child screen can hold still (while a dialog of the child is up). */
public interface NavigationHost {

    /** The lock of the host's navigation, or null when it has none. */
    Lock getNavigationLock();

    interface Lock {
        void lock();

        void unlock();
    }
}
