package recycler;

import androidx.annotation.LayoutRes;

/** A {@link BaseAdapter} whose row factory receives the adapter under this type. */
public class ItemAdapter<T, VH extends BaseViewHolder<T>> extends BaseAdapter<T, VH> {

    @SuppressWarnings("unchecked")
    public ItemAdapter(@LayoutRes int layoutRes, HolderFactory<ItemAdapter<T, VH>, VH> factory) {
        super(layoutRes, (adapter, view) -> factory.create((ItemAdapter<T, VH>) adapter, view));
    }
}
