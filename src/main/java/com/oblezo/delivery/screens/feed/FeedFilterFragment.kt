/*
 * Shows the feed filter screen: a list of filter items, a selected-filter counter, a clear action
 * and a search button, all driven by FeedViewModel. Row changes go to selectFilter, and
 * filtersObservable updates the counter and buttons as the selection changes. The search button
 * applies the filters and goes back, while the registered back action applies them and reloads the
 * feed only when hasFilters is true. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.oblezo.delivery.screens.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.oblezo.delivery.common.android.BaseFragment

import app.feed.filter.FilterItem as FeedFilterItem
import app.feed.filter.FilterAdapter
import app.feed.filter.FilterListener
import app.feed.filter.FilterState

import app.ui.binding.FeedFiltersBinding
import app.ui.helpers.BackPressHelper

import ru.oblezo.bmwstart.R

class FeedFilterFragment : BaseFragment(), FilterListener {
    // view model-------------------------------------------------------------------------------
    lateinit var viewModel: FeedViewModel

    // binding ---------------------------------------------------------------------------------
    private var binding: FeedFiltersBinding? = null
    /**
     * Throws IllegalArgumentException when read while binding is null, that is before onCreateView
     * or after onDestroyView.
     */
    private val requireBinding
        get() = requireNotNull(binding)

    /**
     * Created with the fragment rather than the view, so it survives view recreation; it calls
     * back onFilterChanged.
     */
    private val adapter: FilterAdapter = FilterAdapter(this)

    // lifecycle---------------------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity-scoped, so this screen shares filter state with other fragments of the same
        // activity.
        viewModel = ViewModelProvider(requireActivity()).get(
            FeedViewModel::class.java
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreate(savedInstanceState)
        binding = FeedFiltersBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupFilterList()
        // Starting state only; each filtersObservable emission later resets the button's
        // visibility.
        requireBinding.buttonSearch.visibility = if (viewModel.hasFilters()) View.GONE else View.VISIBLE

        // button clicks---------------------------------------------------------------------------------
        requireBinding.buttonSearch.setOnClickListener {
            onBackButtonClicked(it)
        }
        requireBinding.clearFiltersText.setOnClickListener {
            onClearFiltersClicked(it)
        }

        // Fills the counter from the current filters so the screen is correct before the first
        // emission; for example, three selected filters format filter_counter with 3.
        if (viewModel.getFilters().isUnfiltered) {
            requireBinding.filtersCounter.visibility = View.GONE
            requireBinding.clearFiltersText.visibility = View.GONE
        } else {
            requireBinding.filtersCounter.text =
                String.format(
                    getString(R.string.filter_counter),
                    viewModel.getFilters().selectedCount
                )
        }
    }

    override fun initViews() {

        applyContrastStatusBarBlack(true)

        setActionBarTitleRes(R.string.feed_filter_title, true)

        BackPressHelper.instance.registerBackAction(
            activity, this
        ) {
            if (viewModel.hasFilters()) {
                viewModel.applyFilters()
                viewModel.reloadFeed()
            }
            // Pops the back stack whether or not filters were applied.
            activity?.supportFragmentManager?.popBackStack()
        }

        // filter states ---------------------------------------------------------------------------------

        addSubscription(
            viewModel.filtersObservable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { filterState: FilterState ->
                    if (filterState.isUnfiltered) {
                        // Emissions are handled on the main thread because these lines touch
                        // views; an unfiltered state hides the button, counter and clear text, and
                        // any other state shows all three.
                        requireBinding.buttonSearch.visibility = View.GONE
                        requireBinding.filtersCounter.visibility = View.GONE
                        requireBinding.clearFiltersText.visibility = View.GONE
                    } else {
                        requireBinding.buttonSearch.visibility = View.VISIBLE
                        // filter counters
                        requireBinding.filtersCounter.visibility = View.VISIBLE
                        requireBinding.filtersCounter.text =
                            String.format(
                                getString(R.string.filter_counter),
                                filterState.selectedCount
                            )
                        requireBinding.clearFiltersText.visibility = View.VISIBLE
                    }
                }
        )

    }

    private fun setupFilterList() {
        adapter.submitItems(viewModel.getListItems() as MutableList<FeedFilterItem>)
        requireBinding.recyclerFilters.adapter = this.adapter
        requireBinding.recyclerFilters.layoutManager = LinearLayoutManager(activity)
    }

    private fun onBackButtonClicked(view: View?) {
        // Applies the current selection before asking the activity to go back.
        viewModel.applyFilters()
        activity?.onBackPressed()
    }

    private fun onClearFiltersClicked(view: View?) {
        viewModel.clearFilters()
        // Rebinds every row after the view model clears its selection.
        adapter.notifyDataSetChanged()
    }

    override fun onFilterChanged(filterItem: FeedFilterItem) {
        viewModel.selectFilter(filterItem)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button goes through the activity's back handling and is consumed here.
        if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy reference; requireBinding throws until the next onCreateView.
        binding = null
    }

    // light status bar (dark icons) while the filter screen is shown
    private fun applyContrastStatusBarBlack(black: Boolean) {
        // Does nothing when the fragment has no activity or window.
        val decor = activity?.window?.decorView ?: return
        val flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Changes only the light status bar bit and leaves the other system UI flags as they were.
        decor.systemUiVisibility =
            if (black) decor.systemUiVisibility or flag else decor.systemUiVisibility and flag.inv()
    }

    companion object {
        @JvmStatic
        fun newInstance() = FeedFilterFragment()
    }
}
