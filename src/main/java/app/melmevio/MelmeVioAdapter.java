/*
 * Renders one card in a RecyclerView list of training items, and the card's button reports a
 * chosen category to a listener. The adapter keeps the category and the listener in fields that
 * are set after construction. onCreateViewHolder reads the listener through getCallback and hands
 * it to the holder factory, and onBindViewHolder reads the category and passes it to bind. So
 * setCallback must run before the first holder is created, and setCategory before the first bind;
 * otherwise the uninitialized-property path in Intrinsics is taken.
 */
package app.melmevio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.oblezo.domain.entity.training.MelmeVio;
import com.oblezo.domain.entity.training.TrainingItem;

import ei.AdapterDelegate;

import app.ui.binding.GoToCategoryBinding;

import java.util.List;

import app.cards.TrainingItemListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import xl.Intrinsics;

/**
 * Every holder created here shares one listener, and every bound holder shows the same category
 * whatever the position.
 */
public final class MelmeVioAdapter extends AdapterDelegate<List<TrainingItem>> {
    private MelmeVio category;
    /**
     * Public, but read only through getCallback, which rejects a null value; a listener set after
     * holders exist does not reach them, because each holder keeps its own copy in a final field.
     */
    public TrainingItemListener callback;

    @Override
    protected void onBindViewHolder(List<TrainingItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        MelmeVio melmeVio = this.category;
        // The items and position arguments play no part: the bound data comes only from the
        // category field.
        if (melmeVio == null) {
            Intrinsics.throwUninitializedPropertyAccessException("category");
            melmeVio = null;
        }
        categoryViewHolder.bind(melmeVio);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return CategoryViewHolder.Companion.create(parent, getCallback());
    }

    public final TrainingItemListener getCallback() {
        TrainingItemListener trainingItemListener = this.callback;
        if (trainingItemListener != null) {
            return trainingItemListener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("callback");
        return null;
    }

    public final void setCallback(TrainingItemListener trainingItemListener) {
        Intrinsics.checkNotNullParameter(trainingItemListener, "<set-?>");
        this.callback = trainingItemListener;
    }

    @Override
    protected boolean isForViewType(List<TrainingItem> items, int position) {
        Intrinsics.checkNotNullParameter(items, "items");
        // Returns true for any list and position, so this delegate claims every position it is
        // asked about.
        return true;
    }

    public final void setCategory(MelmeVio category) {
        Intrinsics.checkNotNullParameter(category, "category");
        this.category = category;
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public static final CategoryViewHolderFactory Companion = new CategoryViewHolderFactory(null);
        private final GoToCategoryBinding binding;
        private final TrainingItemListener callback;

        private CategoryViewHolder(GoToCategoryBinding goToCategoryBinding, TrainingItemListener trainingItemListener) {
            super(goToCategoryBinding.getRoot());
            this.binding = goToCategoryBinding;
            this.callback = trainingItemListener;
        }

        public CategoryViewHolder(GoToCategoryBinding goToCategoryBinding, TrainingItemListener trainingItemListener, DefaultConstructorMarker defaultConstructorMarker) {
            this(goToCategoryBinding, trainingItemListener);
        }

        /**
         * Uses the category captured when bind ran, not the adapter's current field, so a later
         * setCategory shows up only after a rebind.
         */
        private static final void onItemClick$lambda$0(CategoryViewHolder this$0, MelmeVio category, View view) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(category, "$category");
            this$0.callback.onCategoryClick(category);
        }

        public final void bind(final MelmeVio category) {
            Intrinsics.checkNotNullParameter(category, "category");
            // Each bind replaces the button's previous click listener, so a recycled holder does
            // not keep reporting an old category.
            this.binding.goToCategoryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    MelmeVioAdapter.CategoryViewHolder.onItemClick$lambda$0(MelmeVioAdapter.CategoryViewHolder.this, category, view);
                }
            });
        }

        public static final class CategoryViewHolderFactory {
            private CategoryViewHolderFactory() {
            }

            public CategoryViewHolderFactory(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            public final CategoryViewHolder create(ViewGroup parent, TrainingItemListener callback) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(callback, "callback");
                // attachToRoot is false because RecyclerView attaches item views itself.
                GoToCategoryBinding binding = GoToCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026.context), parent, false)");
                return new CategoryViewHolder(binding, callback, null);
            }
        }
    }
}
