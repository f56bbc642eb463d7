package androidx.recyclerview.widget;

/** Stand-in for RecyclerView's DiffUtil under its shipped obfuscated name: holds its ItemCallback ({@link f_2}). */
public final class j_2 {

    private j_2() {
    }

    /**
     * DiffUtil.ItemCallback; a, b and c stand for areContentsTheSame, areItemsTheSame and getChangePayload, and the
     * real members hand on to them.
     */
    public abstract static class f_2<T> extends DiffUtil.ItemCallback<T> {

        /** areContentsTheSame */
        public abstract boolean a(T oldItem, T newItem);

        /** areItemsTheSame */
        public abstract boolean b(T oldItem, T newItem);

        /** getChangePayload */
        public Object c(T oldItem, T newItem) {
            return super.getChangePayload(oldItem, newItem);
        }

        @Override
        public final boolean areContentsTheSame(T oldItem, T newItem) {
            return a(oldItem, newItem);
        }

        @Override
        public final boolean areItemsTheSame(T oldItem, T newItem) {
            return b(oldItem, newItem);
        }

        @Override
        public final Object getChangePayload(T oldItem, T newItem) {
            return c(oldItem, newItem);
        }
    }
}
