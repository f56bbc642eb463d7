package ei;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

/**
 * Stand-in for AdapterDelegates4's AdapterDelegatesManager under its real name in the shipped package ei, with the
 * obfuscated member names of {@link b_2}; hands on to the real manager.
 */
public class AdapterDelegatesManager<T> extends b_2<T> {

    public AdapterDelegatesManager() {
        super();
    }

    /** addDelegate */
    @Override
    public AdapterDelegatesManager<T> c(AdapterDelegate<? super T> delegate) {
        super.c(delegate);
        return this;
    }

    /** addDelegate(viewType, delegate) */
    @Override
    public AdapterDelegatesManager<T> a(int viewType, AdapterDelegate<? super T> delegate) {
        super.a(viewType, delegate);
        return this;
    }
}
