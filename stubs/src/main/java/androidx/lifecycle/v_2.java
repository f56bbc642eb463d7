package androidx.lifecycle;

/**
 * Stand-in for AndroidX Lifecycle's MutableLiveData under its shipped obfuscated name: a MutableLiveData whose
 * real observe/setValue go through the obfuscated h/n, so that subclasses overriding h/n see every call.
 */
public class v_2<T> extends MutableLiveData<T> {

    public v_2() {
        super();
    }

    public v_2(T value) {
        super(value);
    }

    /** hasActiveObservers */
    public boolean g() {
        return hasActiveObservers();
    }

    /** observe */
    public void h(LifecycleOwner owner, Observer<? super T> observer) {
        super.observe(owner, observer);
    }

    /** setValue */
    public void n(T value) {
        super.setValue(value);
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        h(owner, observer);
    }

    @Override
    public void setValue(T value) {
        n(value);
    }
}
