/*
 * Shows one longread card full screen. The card arrives serialized in the launching intent, along
 * with the navigation section it was opened from and, when launched with shared elements, three
 * transition names. initScreen reads those extras, opens the card in the view model, fills the
 * header image, title, item list and the like, favorite and share controls, then reports an open
 * event. Scrolling sends a read-progress fraction to the view model, and a delayed check after
 * each resume sets progress to full when the list already fits on screen. onDestroy reads the
 * progress percent back and reports a close event with the time spent.
 */
package com.oblezo.delivery.screens.longread

import recycler.ItemAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.util.Pair
import android.view.View
import androidx.core.util.Consumer
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.cards.FeedCallbacks
import app.ui.binding.LongreadActivityBinding
import app.ui.helpers.CardImageBinderKt.bindImageWhenLaidOut
import app.ui.helpers.ViewInsetsKt.setVisibleOrGone
import app.ui.LikesFavoritesBinder
import app.ui.SubscriptionsKt.subscribeDeepLinkError
import app.ui.SubscriptionsKt.subscribeDeepLinkUrl
import app.ui.SubscriptionsKt.bindShareState
import blocking.BlockReason
import com.oblezo.delivery.app.SkillcupApp
import com.oblezo.delivery.common.android.BaseNavigationActivity
import com.oblezo.delivery.common.android.BaseNavigationActivity.NavigationSection
import com.oblezo.delivery.screens.deeplink.DeepLinkResolverActivity
import com.oblezo.domain.entity.basic.IFavoritable
import com.oblezo.domain.entity.basic.ILikable
import com.oblezo.domain.entity.cards.LongreadCard
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.oblezo.bmwstart.R
import tracing.trace

class LongreadCardActivity : BaseNavigationActivity(), FeedCallbacks.LinkListener {

    /**
     * Injection runs in the constructor, so both injected fields are set before initScreen
     * dereferences them with !!.
     */
    init {
        SkillcupApp.getAppComponent().inject(this)
    }

    @JvmField
    @Inject
    var likeFavoriteController: LikesFavoritesBinder? = null

    @JvmField
    @Inject
    var viewModelFactory: ViewModelProvider.Factory? = null

    private lateinit var viewModel: LongreadViewModel
    private lateinit var binding: LongreadActivityBinding
    private var card: LongreadCard? = null

    /**
     * Reported as the initial result in both the open and close events; as a val it stays 0.
     */
    private val initialResult = 0
    /**
     * Filled only in onDestroy from the view model's progressPercent, just before the close event
     * is sent.
     */
    private var result = 0
    /**
     * Set in initScreen; onDestroy subtracts it from endTimeMillis to get the time spent on the
     * card.
     */
    private var startTimeMillis = 0L
    private var endTimeMillis = 0L

    /**
     * Each row inflates R.layout.al_item_longread and is wrapped in a LongreadItemPreview by
     * createItemPreview; the rows come from the card's items, assigned in setupRecyclerView.
     */
    private val adapter = ItemAdapter(
            R.layout.al_item_longread,
            ::createItemPreview
    )

    @SuppressLint("RestrictedApi") override fun initScreen(savedInstanceState: Bundle?) {
        binding = LongreadActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only launchWithSharedElements adds this extra. Its array order is container, image,
        // title, which is why index 0 goes to the app bar, 1 to the top image and 2 to the title.
        if (intent.hasExtra("com.oblezo.shared_elements_names")) {
            intent.getStringArrayExtra("com.oblezo.shared_elements_names")?.let { transitionNames ->
                ViewCompat.setTransitionName(binding.appBar, transitionNames[0])
                ViewCompat.setTransitionName(binding.imageViewTop, transitionNames[1])
                ViewCompat.setTransitionName(binding.textViewTitle, transitionNames[2])
            }

            setupSharedElementTransitions()
        }

        // The cast needs a LongreadCard in the extra; a missing or null value throws here. Every
        // later card!! relies on this assignment.
        card = intent.getSerializableExtra("com.oblezo.key_longread_card") as LongreadCard
        trace(card as LongreadCard)
        startTimeMillis = System.currentTimeMillis()

        viewModel = ViewModelProvider(
                this,
                viewModelFactory!!,
        ).get(LongreadViewModel::class.java)

        viewModel.openCard(card, destroyDisposables)

        viewModel.trackEvent(
                "Loaded Screen",
                Pair.create("Loaded Screen - Title", "Longread Card " + card!!.label)
        )

        // Cast the same way as in onDestroy, so a launch without a source section fails at this
        // line.
        val sourceType = intent.getSerializableExtra("com.oblezo.source_type") as NavigationSection
        viewModel.trackEvent(
                "Open Card",
                Pair.create("Open Card - Type", "Longread"),
                Pair.create("Open Card - Card Id", card?.guid),
                Pair.create("Open Card - Source", sourceType.name),
                Pair.create("Open Card - Initial Result", initialResult.toString())
        )

        bindImageWhenLaidOut(binding.imageViewTop, card, binding.debugImageInfo.textView)
        binding.textViewTitle.text = card!!.label

        setClickListeners(binding)
        setupRecyclerView(binding)
        val scrollView = binding.scrollView
        // Every scroll event recomputes the progress fraction in onContentScrolled.
        scrollView.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { v, x, y, oldX, oldY ->
                    onContentScrolled(this, scrollView, v, x, y, oldX, oldY)
                })

        // The shared view is shown when either flag is set, but each binder is attached only for
        // its own flag.
        val likesFavoritesVisible = card!!.isLikable || card!!.isFavoritable
        setVisibleOrGone(binding.likesFavoritesView, likesFavoritesVisible)

        if (card!!.isLikable) {
            likeFavoriteController!!.bindLike(binding.likesFavoritesView, card, likableCallback())
        }

        if (card!!.isFavoritable) {
            likeFavoriteController!!.bindFavorite(binding.likesFavoritesView, card, favoritableCallback())
        }

        setupShareControls()

        // Registered last, after the card is opened and the share subscriptions are added.
        lifecycle.addObserver(viewModel)
    }

    /**
     * Only shareable cards subscribe. A deep-link error shows its block reason, a deep-link URL is
     * shown as a toast, and the share state drives the indicator. Each subscription is handed to
     * addDestroyDisposable. Other cards just hide the indicator.
     */
    private fun setupShareControls() {
        if (card!!.isShareable) {
            addDestroyDisposable(
                    subscribeDeepLinkError(viewModel) { shareCard(this, it) })
            addDestroyDisposable(bindShareState(viewModel, this.binding.shareIndicatorView))
            addDestroyDisposable(
                    subscribeDeepLinkUrl(viewModel) { openLink(this, it!!) })
        } else {
            binding.shareIndicatorView.visibility = View.GONE
        }
    }

    /**
     * Compares the view's bottom edge, in its parent's coordinates, with the display height. For
     * example, a bottom of 1700 on a 1920-pixel-tall display gives true.
     */
    private fun isViewAtBottom(target: View?): Boolean {
        val screenHeight = Point()
        windowManager.defaultDisplay.getSize(screenHeight)
        val bottomYPosition = target!!.bottom
        return (bottomYPosition <= screenHeight.y)
    }

    private fun setClickListeners(binding: LongreadActivityBinding) {
        binding.imageViewTop.setOnClickListener { onPrimaryClick(this, it) }
        binding.imageViewBack.setOnClickListener { onBackClick(this, it) }
        binding.buttonClose.setOnClickListener { onCloseClick(this, it) }
    }

    private fun setupRecyclerView(binding: LongreadActivityBinding) {
        binding.recyclerViewLongread.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewLongread.adapter = adapter
        // A non-fixed size plus auto-measure lets the list take its height from its items, and
        // that height sets the scroll range used for progress.
        binding.recyclerViewLongread.setHasFixedSize(false)
        adapter.items = card!!.items
        binding.recyclerViewLongread.layoutManager!!.isAutoMeasureEnabled = true
    }

    /**
     * Forwards the item the binder reports to the view model's favorite toggle; a null item throws
     * on !!.
     */
    private fun favoritableCallback(): Consumer<IFavoritable> {
        return Consumer {
            onFavoritableSelected(this, it!!)
        }
    }

    private fun likableCallback(): Consumer<ILikable> {
        return Consumer {
            onLikableSelected(this, it!!)
        }
    }

    companion object {

        @JvmStatic
        fun launch(context: Context, card: LongreadCard?, source: NavigationSection?) {
            val intent = Intent(context, LongreadCardActivity::class.java)
            intent.putExtra("com.oblezo.key_longread_card", card)
            intent.putExtra("com.oblezo.source_type", source)
            context.startActivity(intent)
        }

        @JvmStatic
        fun launchWithSharedElements(context: Context, card: LongreadCard?,
                                     container: androidx.core.util.Pair<View, String>,
                                     image: androidx.core.util.Pair<View, String>,
                                     title: androidx.core.util.Pair<View, String>,
                                     source: NavigationSection?) {
            val intent = Intent(context, LongreadCardActivity::class.java)
            intent.putExtra("com.oblezo.key_longread_card", card)
            intent.putExtra("com.oblezo.source_type", source)
            // The order of this array defines the indices that initScreen uses to assign the
            // transition names.
            intent.putExtra("com.oblezo.shared_elements_names", arrayOf(
                    container.second, image.second, title.second))
            context.startActivity(intent)
        }

        private fun shareCard(activity: LongreadCardActivity, blockReason: BlockReason) {
            activity.showReason(blockReason)
        }

        private fun openLink(activity: LongreadCardActivity, url: String) {
            activity.showToast(url)
        }

        private fun createItemPreview(adapter: ItemAdapter<LongreadCard.LongreadItem, LongreadItemPreview>, itemView: View): LongreadItemPreview {
            return LongreadItemPreview(adapter, itemView)
        }

        /**
         * Progress is the bottom of the visible area divided by the total scroll range. For
         * example, y = 600 with a 1000-pixel view and a range of 3200 gives 1600 / 3200 = 0.5.
         */
        private fun onContentScrolled(activity: LongreadCardActivity, scrollView: NestedScrollView,
                                      v: View, x: Int, y: Int, oldX: Int, oldY: Int) {
            trace(activity.viewModel)
            activity.viewModel.setProgress((y + scrollView.height) / scrollView.computeVerticalScrollRange().toFloat())
        }

        /**
         * Covers lists too short to scroll, which never produce scroll events. If the list's
         * bottom fits on the display, progress is set to 1.0; otherwise only scrolling changes it.
         */
        private fun checkBottomReached(activity: LongreadCardActivity) {
            if (activity.isViewAtBottom(activity.binding.recyclerViewLongread)) {
                activity.viewModel.setProgress(1.0f)
            }
        }

        private fun onPrimaryClick(activity: LongreadCardActivity, view: View) {
            activity.viewModel.prefetchImage()
        }

        private fun onBackClick(activity: LongreadCardActivity, view: View) {
            activity.onBackPressed()
        }

        private fun onCloseClick(activity: LongreadCardActivity, view: View) {
            activity.onBackPressed()
        }

        private fun onFavoritableSelected(activity: LongreadCardActivity, favoritable: IFavoritable) {
            activity.viewModel.toggleFavorite(favoritable)
        }

        private fun onLikableSelected(activity: LongreadCardActivity, likable: ILikable) {
            activity.viewModel.toggleLike(likable)
        }

    }

    /**
     * A null URL is ignored; any other URL is passed to DeepLinkResolverActivity.
     */
    override fun onLinkClicked(url: String?) {
        url?.let {
            DeepLinkResolverActivity.Companion.start(this, url, null)
        }
    }

    /**
     * The time is truncated to whole seconds, so 95,400 ms is reported as "95". The result is
     * whatever percent the view model holds at this moment.
     */
    override fun onDestroy() {
        val sourceType = intent.getSerializableExtra("com.oblezo.source_type") as NavigationSection
        endTimeMillis = System.currentTimeMillis()
        val delta = TimeUnit.MILLISECONDS.toSeconds(endTimeMillis - startTimeMillis).toString()
        result = viewModel.progressPercent
        viewModel.trackEvent(
                "Close Card",
                Pair.create("Close Card - Type", "Longread"),
                Pair.create("Close Card - Card Id", card?.guid),
                Pair.create("Close Card - Source", sourceType.name),
                Pair.create("Close Card - Initial Result", initialResult.toString()),
                Pair.create("Close Card - Result", result.toString()),
                Pair.create("Close Card - Time", delta)
        )
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // let the content measure itself before we check if it's all visible in the view
        Handler().postDelayed(fun() {
            checkBottomReached(this)
        }, 400)
    }

}
