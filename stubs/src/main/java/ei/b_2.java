package ei;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;

/** Stand-in for AdapterDelegates4's AdapterDelegatesManager under its shipped obfuscated name. */
public class b_2<T> extends AdapterDelegatesManager<T> {

    public b_2() {
        super();
    }

    /** addDelegate; a delegate for a wider item type (a list of a supertype) is taken as well */
    @SuppressWarnings("unchecked")
    public b_2<T> c(AdapterDelegate<? super T> delegate) {
        addDelegate((AdapterDelegate<T>) delegate);
        return this;
    }

    /** addDelegate(viewType, delegate) */
    @SuppressWarnings("unchecked")
    public b_2<T> a(int viewType, AdapterDelegate<? super T> delegate) {
        addDelegate(viewType, (AdapterDelegate<T>) delegate);
        return this;
    }
}
