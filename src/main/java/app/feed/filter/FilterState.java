/*
 * Tracks which card types the user filters by. toggleFilter adds or removes a type and
 * clearFilters empties the set, and both then recompute the mode, so isUnfiltered is true exactly
 * when nothing is selected. The getters turn the selection into ordinals or type value strings for
 * callers.
 */
package app.feed.filter;

import com.oblezo.domain.entity.cards.BasicCard.Type;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class FilterState {

    public enum FilterMode {
        NO_FILTERS, FILTERED
    }

    /**
     * A set, so each type is held at most once; toggling the same type twice restores the earlier
     * selection.
     */
    private final Set<Type> selectedTypes = new LinkedHashSet<Type>();

    private FilterMode filterMode = FilterMode.NO_FILTERS;

    /**
     * Must run after every change to selectedTypes, or filterMode no longer matches the set.
     */
    private void updateFilterMode() {
        filterMode = selectedTypes.isEmpty()
                ? FilterMode.NO_FILTERS
                : FilterMode.FILTERED;
    }

    public final void clearFilters() {
        selectedTypes.clear();
        updateFilterMode();
    }

    public final int getSelectedCount() {
        return selectedTypes.size();
    }

    public final boolean isUnfiltered() {
        return filterMode == FilterMode.NO_FILTERS;
    }

    /**
     * Builds a new HashSet on each call, so callers cannot change the internal selection through
     * it, and insertion order is not kept.
     */
    public final Set<Integer> getSelectedOrdinals() {
        Set<Integer> destination = new HashSet<Integer>();
        for (Type item : selectedTypes) {
            destination.add(item.ordinal());
        }
        return destination;
    }

    public final Set<String> getSelectedTypeValues() {
        Set<String> destination = new HashSet<String>();
        for (Type item : selectedTypes) {
            String typeValue = item.getTypeValue();
            Intrinsics.checkNotNullExpressionValue(typeValue, "it.typeValue");
            destination.add(typeValue);
        }
        return destination;
    }

    public final void toggleFilter(Type filter) {
        Intrinsics.checkNotNullParameter(filter, "filter");

        if (selectedTypes.contains(filter)) {
            selectedTypes.remove(filter);
        } else {
            selectedTypes.add(filter);
        }
        updateFilterMode();
    }

}
