/*
 * Runs the paged tutorial: four page fragments in a ViewPager, an icon indicator that follows the
 * selected page, and a next button shown only on the last page. Dependencies are injected in the
 * constructor, and initViews wires up the pager, the indicator and the button.
 */
package com.oblezo.delivery.screens.tutorial;

import android.util.Pair;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseFragment;

import app.engagement.AnalyticsTracker;
import app.engagement.SessionMarker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.oblezo.bmwstart.R;

import yf.l_2;

public class TutorialFragmentPages extends BaseFragment {

  @BindView(R.id.view_pager)
  ViewPager viewPager;

  @BindView(R.id.button_next)
  Button buttonNext;

  @BindView(R.id.indicator)
  IconifiedPagerIndicator indicator;

  @Inject
  AnalyticsTracker analytics;

  @Inject
  SessionMarker tutorialRepository;

  public TutorialFragmentPages() {
    super(R.layout.al_fragment_tutorial_pages);
    // Injection happens at construction, so analytics and tutorialRepository are set before
    // initViews runs.
    SkillcupApp.getAppComponent().inject(this);
  }

  public static TutorialFragmentPages newInstance() {
    return new TutorialFragmentPages();
  }

  @Override
  public void initViews() {
    l_2.k(getChildFragmentManager());
    l_2.k(analytics);

    // Logs the tutorial screen as loaded each time the views are initialised.
    analytics.trackEvent("Loaded Screen", Pair.create("Loaded Screen - Title", "Tutorial"));

    // The page order here matches the indicator icons: training, duel, learn, practice.
    List<Fragment> fragments = new ArrayList<>();
    fragments.add(TrainPageFragment.newInstance());
    fragments.add(DuelPageFragment.newInstance());
    fragments.add(LearnPageFragment.newInstance());
    fragments.add(PracticePageFragment.newInstance());
    // The pages go to the child fragment manager, so they belong to this fragment rather than to
    // the activity.
    TutorialPagerAdapter adapter = new TutorialPagerAdapter(getChildFragmentManager(), fragments);

    viewPager.setAdapter(adapter);
    indicator.setViewPager(viewPager);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // With four pages, the button is visible only at position 3 and hidden at positions 0 to
        // 2.
        buttonNext.setVisibility(position == fragments.size() - 1 ? View.VISIBLE : View.GONE);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

    viewPager.setCurrentItem(0);

    addSubscription(
        ii.a_2.a(buttonNext).H0(this::onNextClick)
    );
  }

  private void onNextClick(Object clickTime) {
    l_2.k(getActivity());
    l_2.k(tutorialRepository);

    // always ends with a NullPointerException
    throw null;
  }

}
