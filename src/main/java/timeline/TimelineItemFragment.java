/*
 * Shows one timeline item as a pager page. newInstance stores the item in the fragment's arguments
 * as a Serializable, and onCreateView inflates the binding. onViewCreated reads the item back and
 * fills the date, title, image and HTML description, then onDestroyView clears the formatter and
 * drops the binding. Because the item travels in the arguments rather than a field, the page can
 * be rebuilt by the FragmentManager after re-creation.
 */
package timeline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.oblezo.domain.entity.cards.TimelineCard;

import app.content.HtmlTextFormatter;
import app.content.TextFormatter;
import app.ui.binding.TimelineItemBinding;

/** One timeline item in full: date, image, title and the HTML description. */
public final class TimelineItemFragment extends Fragment {

    /**
     * newInstance writes the item under this key and onViewCreated reads it back, so both must use
     * the same key.
     */
    private static final String KEY_ITEM = "com.oblezo.key_timeline_item";

    private final TextFormatter textFormatter = new HtmlTextFormatter();
    private TimelineItemBinding binding;

    public static TimelineItemFragment newInstance(TimelineCard.TimelineItem item) {
        TimelineItemFragment fragment = new TimelineItemFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(KEY_ITEM, item);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = TimelineItemBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TimelineCard.TimelineItem item = (TimelineCard.TimelineItem) requireArguments().getSerializable(KEY_ITEM);
        // A missing item leaves the inflated views empty instead of failing on a null dereference
        // below.
        if (item == null) {
            return;
        }
        binding.textViewYear.setText(item.getDate());
        binding.textViewTitle.setText(item.getTitle());
        binding.imageViewTop.setImageURI(item.getImageUrl());
        textFormatter.setHtmlText(binding.textViewDescription, item.getDescription());
    }

    @Override
    public void onDestroyView() {
        // The fragment can outlive its view, for example as an off-screen pager page. Nulling the
        // binding lets the old view hierarchy be collected, and the formatter is cleared first
        // while the description view still exists.
        textFormatter.clear();
        binding = null;
        super.onDestroyView();
    }
}
