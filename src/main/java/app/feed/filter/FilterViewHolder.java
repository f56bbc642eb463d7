/*
 * Binds one filter row: it sets the checkbox text and checked state from a FilterItem, and on
 * click writes the new state back into that item before calling the listener. It also widens the
 * checkbox's touch area to the whole container with a TouchDelegate set after layout. Rows are
 * inflated and built through Companion.create.
 */
package app.feed.filter;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import ru.oblezo.bmwstart.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FilterViewHolder extends RecyclerView.ViewHolder {

    public static final Factory Companion = new Factory(null);

    private final FilterListener listener;

    private FilterViewHolder(View view, FilterListener listener) {
        super(view);

        this.listener = listener;
    }

    /**
     * Runs again each time a recycled row is reused, so the click listener is replaced and always
     * points at the current item.
     */
    public final void bind(FilterItem filterItem) {
        Intrinsics.checkNotNullParameter(filterItem, "filterItem");

        CheckBox checkBox = itemView.findViewById(R.id.checkbox_filter);
        LinearLayout checkboxContainer = itemView.findViewById(R.id.checkbox_filter_container);

        //для того чтобы можно было нажать мимо чекбокса, но в пределах контейнера
        postTouchDelegate(checkboxContainer, checkBox);

        // Needed on every bind because a recycled checkbox still shows the previous row's state.
        checkBox.setChecked(filterItem.isSelected());
        checkBox.setOnClickListener(view -> {
            // By the time the click listener runs, the CheckBox has already toggled itself, so
            // isChecked reads the new value.
            filterItem.setChecked(checkBox.isChecked());
            listener.onFilterChanged(filterItem);
        });

        checkBox.setText(itemView.getContext().getString(filterItem.getTitleRes()));


    }

    private void postTouchDelegate(View container, View checkBox) {
        // Posted so it runs after layout; before that the hit rectangles can still be empty, which
        // would make the touch area zero.
        container.post(() -> {
            Intrinsics.checkNotNullParameter(container, "$container");
            Intrinsics.checkNotNullParameter(checkBox, "$checkBox");

            Rect containerRect = new Rect();
            Rect checkboxRect = new Rect();

            container.getHitRect(containerRect);
            checkBox.getHitRect(checkboxRect);

            // TouchDelegate bounds are in the container's own coordinates, so the area spans from
            // 0,0 to the container's size; for example, a 300 by 48 container gives bounds
            // 0,0,300,48 wherever the checkbox sits inside it.
            checkboxRect.left = 0;
            checkboxRect.top = 0;
            checkboxRect.right = containerRect.width();
            checkboxRect.bottom = containerRect.height();

            container.setTouchDelegate(new TouchDelegate(checkboxRect, checkBox));
        });
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Inflates with attachToRoot false so RecyclerView attaches the view itself, while the
         * parent still provides layout params.
         */
        public final FilterViewHolder create(ViewGroup viewGroup, FilterListener listener) {
            Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
            Intrinsics.checkNotNullParameter(listener, "listener");

            View view = LayoutInflater.from(viewGroup.getContext())
                                      .inflate(R.layout.al_item_feed_filter, viewGroup, false);

            Intrinsics.checkNotNullExpressionValue(view, "view");
            // The null marker only selects the public constructor, which forwards to the private
            // one.
            return new FilterViewHolder(view, listener, null);
        }

        public /* synthetic */ Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public FilterViewHolder(View view, FilterListener filterListener, DefaultConstructorMarker defaultConstructorMarker) {
        this(view, filterListener);
    }

}
