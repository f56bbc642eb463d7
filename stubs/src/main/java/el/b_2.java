package el;

import ik.n_2;
import io.reactivex.observables.GroupedObservable;

/** Stand-in for RxJava 2's GroupedObservable under its shipped obfuscated name; hands on to the real group. */
public final class b_2<K, T> extends n_2<T> {

    private final GroupedObservable<K, T> group;

    public b_2(GroupedObservable<K, T> group) {
        super(group);
        this.group = group;
    }

    /** getKey */
    public K f1() {
        return group.getKey();
    }
}
