/*
 * Shows a single card in a list of training items, and the card's only action is to run a
 * no-argument callback given to the adapter's constructor. onCreateViewHolder passes that callback
 * to the holder factory, which inflates the card binding and stores the callback in the new
 * holder; bind then attaches click listeners that invoke it. The delegate matches every position
 * and ignores the items, so the card carries no data of its own. The Companion exposes a layout
 * resource id by delegating to the holder factory.
 */
package app.melmevio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.oblezo.domain.entity.training.TrainingItem;

import ei.AdapterDelegate;

import app.ui.binding.ShowAllCardBinding;

import java.util.List;

import kotlin.Unit;

import ru.oblezo.bmwstart.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import xl.Intrinsics;

public final class ShowAllAdapter extends AdapterDelegate<List<? extends TrainingItem>> {
    public static final Companion Companion = new Companion(null);
    /**
     * Set once in the constructor and shared by every holder this delegate creates.
     */
    private final Function0<Unit> callback;

    @Override
    protected void onBindViewHolder(List<? extends TrainingItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(holder, "holder");
        // After the null checks the holder is rebound; nothing from items or position is passed
        // on.
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        ((ShowAllViewHolder) holder).bind();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return ShowAllViewHolder.Companion.create(parent, this.callback);
    }

    @Override
    protected boolean isForViewType(List<? extends TrainingItem> items, int position) {
        Intrinsics.checkNotNullParameter(items, "items");
        // Returns true for any list and position.
        return true;
    }

    /**
     * Holder for the show-all card; it keeps the binding so bind can reach both the root and
     * icButton.
     */
    public static final class ShowAllViewHolder extends RecyclerView.ViewHolder {
        public static final ShowAllViewHolderFactory Companion = new ShowAllViewHolderFactory(null);
        private final ShowAllCardBinding binding;
        /**
         * Invoked with no arguments on either click; its Unit result is ignored.
         */
        private final Function0<Unit> onShowAll;

        private ShowAllViewHolder(ShowAllCardBinding showAllBinding, Function0<Unit> function0) {
            super(showAllBinding.getRoot());
            this.binding = showAllBinding;
            this.onShowAll = function0;
        }

        public ShowAllViewHolder(ShowAllCardBinding showAllBinding, Function0 function0, DefaultConstructorMarker defaultConstructorMarker) {
            this(showAllBinding, function0);
        }

        // Both the whole item and its button trigger the same callback.
        public final void bind() {
            // Listeners are set again on each bind, replacing any left from a previous binding of
            // this recycled holder.
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ShowAllAdapter.ShowAllViewHolder.bind$lambda$0(ShowAllAdapter.ShowAllViewHolder.this, view);
                }
            });
            this.binding.icButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ShowAllAdapter.ShowAllViewHolder.bind$lambda$1(ShowAllAdapter.ShowAllViewHolder.this, view);
                }
            });
        }

        /**
         * Click target for the root view; the View argument is unused.
         */
        private static final void bind$lambda$0(ShowAllViewHolder this$0, View root) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            this$0.onShowAll.invoke();
        }

        private static final void bind$lambda$1(ShowAllViewHolder this$0, View it) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            this$0.onShowAll.invoke();
        }

        public static final class ShowAllViewHolderFactory {
            private ShowAllViewHolderFactory() {
            }

            public ShowAllViewHolderFactory(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            /**
             * Returns the R.layout id that Companion.getLayoutId hands out.
             */
            public final int getLayoutId() {
                return R.layout.al_item_training_unfinished_show_all;
            }

            public final ShowAllViewHolder create(ViewGroup parent, Function0<Unit> callback) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(callback, "callback");
                // Inflated with attachToRoot false, as RecyclerView attaches item views itself.
                ShowAllCardBinding binding = ShowAllCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026.context), parent, false)");
                return new ShowAllViewHolder(binding, callback, null);
            }
        }
    }

    /**
     * Adapter-level access to the holder's layout id, reachable without an adapter instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final int getLayoutId() {
            return ShowAllViewHolder.Companion.getLayoutId();
        }
    }

    /**
     * The callback is checked for null before it is stored.
     */
    public ShowAllAdapter(Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }
}
