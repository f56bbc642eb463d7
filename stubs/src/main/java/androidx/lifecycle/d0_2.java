package androidx.lifecycle;

/**
 * Stand-in for AndroidX Lifecycle's ViewModel under its shipped obfuscated name. The real onCleared goes through
 * the obfuscated p, so subclasses that override either name see the call.
 */
public abstract class d0_2 extends ViewModel {

    /** onCleared */
    protected void p() {
    }

    @Override
    protected void onCleared() {
        p();
    }
}
