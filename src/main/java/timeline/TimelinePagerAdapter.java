/*
 * Supplies the ViewPager2 pages of a timeline. Position n becomes a TimelineItemFragment carrying
 * the item at index n, and the page count equals the item count.
 */
package timeline;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.oblezo.domain.entity.cards.TimelineCard;

import java.util.ArrayList;
import java.util.List;

/** The pages of a timeline card's detail screen: one {@link TimelineItemFragment} per timeline item. */
public final class TimelinePagerAdapter extends FragmentStateAdapter {

    private final List<TimelineCard.TimelineItem> items;

    public TimelinePagerAdapter(List<TimelineCard.TimelineItem> items, FragmentManager fragmentManager,
                                Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        // Copying keeps later changes to the caller's list from altering the page count under the
        // pager. A null list gives an adapter with zero pages.
        this.items = items != null ? new ArrayList<>(items) : new ArrayList<>();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return TimelineItemFragment.newInstance(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
