/*
 * Shows the items of one timeline card as swipeable pages in a ViewPager2, starting at a page
 * chosen by the caller, with Next and Previous buttons and a bold "n of m" counter. Every page
 * that becomes selected is recorded in a set that starts with the start page. When the user leaves
 * through back or the toolbar close icon, that set goes back to the caller as the activity result.
 * onCreate registers the page callback before it sets the adapter, then sets the buttons and the
 * counter for the start page itself.
 */
package com.oblezo.delivery.screens.timeline.timelinedetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.domain.entity.cards.TimelineCard;

import app.ui.binding.TimelineDetailBinding;

import ru.oblezo.bmwstart.R;

import timeline.TimelinePagerAdapter;

import yf.l_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class TimelineDetailActivity extends BaseNavigationActivity {

    /**
     * Assigned in onCreate, and every helper reads its views through it, so none of them may run
     * before onCreate.
     */
    private TimelineDetailBinding binding = null;

    /**
     * Indices of the pages the user has seen; because it is a set, coming back to a page adds
     * nothing.
     */
    private final Set<Integer> selectedPages = new HashSet<>();

    public TimelineDetailActivity() {
        SkillcupApp.getAppComponent().inject(this);
    }

    /**
     * There is no bounds check here; the buttons that call it are disabled on the first and the
     * last page.
     */
    private int positionWithOffset(int offset) {
        return binding.viewPager.getCurrentItem() + offset;
    }

    private void onNextClicked(View v) {
        binding.viewPager.setCurrentItem(positionWithOffset(1), true);
    }

    private void onPreviousClicked(View v) {
        binding.viewPager.setCurrentItem(positionWithOffset(-1), true);
    }

    /**
     * The two extra keys must match the ones onCreate reads; if the position is missing, onCreate
     * falls back to 0.
     */
    public static Intent createIntent(Context context, TimelineCard card, int selectedPos) {
        Intent intent = new Intent(context, TimelineDetailActivity.class);

        intent.putExtra("com.oblezo.key_timeline_card", card);
        intent.putExtra("com.oblezo.key_selected_position", selectedPos);

        return intent;
    }

    private void setNextEnabled(Button button, boolean enabled) {
        button.setEnabled(enabled);
    }

    private void setPreviousEnabled(Button button, boolean enabled) {
        button.setEnabled(enabled);
    }

    private void updateCounter(TextView textView, Integer currentPage) {
        int pagesCount = 0;

        RecyclerView.Adapter adapter = binding.viewPager.getAdapter();
        if (adapter != null) {
            pagesCount = adapter.getItemCount();
        }

        // Java evaluates left to right, so currentPage + 1 is added as a number before any
        // concatenation: index 2 of 5 pages gives "3", the "of" string, then "5". With no adapter
        // the total shows as 0.
        String counterText = currentPage + 1 + " " + getResources().getString(R.string.timeline_of) + " " + pagesCount;

        Spannable spannableText = new SpannableString(counterText);
        // Bold the displayed (1-based) page number
        spannableText.setSpan(new StyleSpan(Typeface.BOLD), 0, String.valueOf(currentPage + 1).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannableText, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onBackPressed() {
        // onCreate seeds the set, so it holds at least the start page; the list is built from a
        // HashSet, so its order is not the viewing order.
        if (!selectedPages.isEmpty()) {
            setResult(RESULT_OK, new Intent().putExtra("data", new ArrayList<>(selectedPages)));
        }

        super.onBackPressed();
    }

    @Override
    public void initScreen(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TimelineDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Reads back the Serializable card that createIntent stored.
        TimelineCard timelineCard = l_2.k((TimelineCard) getIntent().getSerializableExtra("com.oblezo.key_timeline_card"));

        int selectedPosition = getIntent().getIntExtra("com.oblezo.key_selected_position", 0);

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_close));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.empty);
        }

        TimelinePagerAdapter adapter = new TimelinePagerAdapter(timelineCard.getItems(), getSupportFragmentManager(), getLifecycle());

        // The start page counts as viewed even if the user never swipes.
        selectedPages.add(selectedPosition);
        // Registered before setAdapter and setCurrentItem, so any page selection those calls cause
        // is recorded and updates the buttons.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selectedPages.add(position);

                int pagesCount = 0;
                RecyclerView.Adapter adapterPage = binding.viewPager.getAdapter();

                if (adapterPage != null) {
                    pagesCount = adapterPage.getItemCount();
                }

                // Example: with 5 pages, position 4 disables Next and position 0 disables
                // Previous.
                setNextEnabled(binding.bottomButtonNext, position != pagesCount - 1);
                setPreviousEnabled(binding.bottomButtonPrev, position != 0);

                updateCounter(binding.textTimelineCounter, position);

                super.onPageSelected(position);
            }
        });

        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setCurrentItem(selectedPosition, true);

        binding.bottomButtonNext.setOnClickListener(this::onNextClicked);
        binding.bottomButtonPrev.setOnClickListener(this::onPreviousClicked);

        // Also set directly for the start page, so the buttons and the counter are right even if
        // no page callback has run.
        setNextEnabled(binding.bottomButtonNext, selectedPosition != adapter.getItemCount() - 1);
        setPreviousEnabled(binding.bottomButtonPrev, selectedPosition != 0);

        updateCounter(binding.textTimelineCounter, selectedPosition);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The close icon takes the same path as the back button, so it returns the same
            // result.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
