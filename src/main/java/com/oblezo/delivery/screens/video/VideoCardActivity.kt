/*
 * Shows a video card's detail screen and sends the user's actions back to the view model.
 * initScreen inflates the layout and reads the card and navigation source from the extras written
 * by the companion starters. It hands both to the view model, then fills in the title, thumbnail,
 * HTML description and hashtags, along with the likes/favorites and share controls. Like and
 * favorite toggles and hashtag taps go through the view model. Description link taps open the deep
 * link resolver, and the play button opens the player. Share-related streams are subscribed only
 * for shareable cards, and their disposables are kept until destroy.
 */
package com.oblezo.delivery.screens.video

import app.engagement.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.os.Bundle
import android.view.View
import androidx.core.util.Consumer
import androidx.core.util.Pair
import androidx.lifecycle.ViewModelProvider
import blocking.BlockReason
import app.ui.helpers.HashtagBinderKt.bindHashtags
import app.ui.helpers.CardImageBinderKt.bindImageWhenLaidOut
import com.oblezo.delivery.app.SkillcupApp
import com.oblezo.delivery.common.android.SkillcupFragmentActivity
import com.oblezo.delivery.screens.deeplink.DeepLinkResolverActivity
import com.oblezo.delivery.common.android.BaseNavigationActivity.NavigationSection as NavigationSourceType
import com.oblezo.domain.entity.basic.IFavoritable
import com.oblezo.domain.entity.basic.ILikable
import com.oblezo.domain.entity.cards.VideoCard
import app.ui.binding.ActivityVideoBinding
import app.ui.LikesFavoritesBinder
import app.ui.SubscriptionsKt.bindShareState
import app.ui.SubscriptionsKt.subscribeDeepLinkError
import app.ui.SubscriptionsKt.subscribeDeepLinkUrl
import javax.inject.Inject
import app.content.TextFormatter

class VideoCardActivity() : SkillcupFragmentActivity() {
    init { SkillcupApp.getAppComponent().inject(this@VideoCardActivity) }

    /**
     * Assigned once in initScreen; the later non-null assertions rely on that having happened.
     */
    private var card: VideoCard? = null
    private lateinit var binding: ActivityVideoBinding
    private lateinit var viewModel: VideoCardViewModel

    @JvmField
    @Inject
    var trackingHelper: AnalyticsTracker? = null

    @Inject
    lateinit var activeLinks: TextFormatter

    @Inject
    lateinit var likeFavoriteStateHelper: LikesFavoritesBinder

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory


    override fun initScreen(savedInstanceState: Bundle?) {
        binding = ActivityVideoBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        // A missing or wrongly typed extra makes this cast throw.
        card = intent.getSerializableExtra("com.oblezo.key_video_card") as VideoCard
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get<VideoCardViewModel>(VideoCardViewModel::class.java)
        val sourceType = intent.getSerializableExtra(
            "com.oblezo.source_type"
        ) as NavigationSourceType
        // The view model gets the source first and then the card, which it opens.
        viewModel.setSource(sourceType)
        viewModel.open(card!!, autoDispose)

        bindClickListeners()

        // bind title
        val label = card?.label ?: ""
        // A null label becomes an empty title.
        binding.labelInPreview.setText(label)

        // load thumbnail
        bindImageWhenLaidOut(binding.imageViewThumbnail, card, null)

        // bind text formatter
        activeLinks.setLinkClickListener { url: String? -> trackLinkClick(url) }

        // bind description
        val description = card?.description ?: ""
        activeLinks.setHtmlText(binding.text, description)

        // update likes, favorites and share visibility
        val showLikesAndFavorites = isLikableAndFavoritable()
        updateLikesFavoritesVisibility(showLikesAndFavorites)
        // A null card and a non-shareable card both give false here.
        updateShareVisibility(card?.isShareable() == true)


        // bind hashtags
        bindHashtags(binding.hashtags, card, this) { hashtag ->
            val source = viewModel.sourceFor(sourceType)
            viewModel.saveSource(source, hashtag)
        }

        // The view model starts observing the lifecycle only after every view has been bound.
        lifecycle.addObserver(viewModel)
    }

    /**
     * When show is false, the view is hidden and no binding is made, so like and favorite
     * callbacks exist only for cards that are both likable and favoritable.
     */
    private fun updateLikesFavoritesVisibility(show: Boolean) {
        binding.likesFavoritesView.setVisibility(if (show) View.VISIBLE else View.GONE)
        if (show) {
            likeFavoriteStateHelper.bindFavorite(
                binding.likesFavoritesView,
                card,
                this.favoriteCallback()
            )
            likeFavoriteStateHelper.bindLike(
                binding.likesFavoritesView,
                card,
                this.likeCallback()
            )
        }
    }

    private fun updateShareVisibility(show: Boolean) {
        binding.shareIndicatorView.setVisibility(if (show) View.VISIBLE else View.GONE)
        // This checks the card again rather than show; both come from the same isShareable result,
        // so they agree.
        if (card?.isShareable() == true) {
            // Deep-link errors display their block reason, the share state drives the indicator
            // view, and deep-link URL text appears as a toast.
            addDestroyDisposable(subscribeDeepLinkError(viewModel, { deepError: BlockReason ->
                this.handleDeepError(deepError)
            }))
            addDestroyDisposable(bindShareState(viewModel, binding.shareIndicatorView))
            addDestroyDisposable(subscribeDeepLinkUrl(viewModel, { text: String ->
                this.showMessage(
                    text
                )
            }))
        }
    }

    private fun handleDeepError(deepErrorValue: BlockReason) {
        showReason(deepErrorValue)
    }

    private fun showMessage(message: String) {
        showToast(message)
    }

    private fun isLikableAndFavoritable(): Boolean {
        // Throws if it is called before initScreen has set the card.
        return card!!.isLikable() && card!!.isFavoritable()
    }

    private fun trackLinkClick(url: String?) {
        // Null URLs are ignored; the resolver receives this screen's analytics name.
        url?.let { DeepLinkResolverActivity.Companion.start(this, it, getAnalyticsScreenName()) }
    }

    private fun bindClickListeners() {
        // navigate back
        binding.buttonBackLayout.backButton.setOnClickListener { view: View? ->
            this.onBackClicked(
                view
            )
        }

        // open the player
        binding.ivPlay.setOnClickListener { view: View? ->
            this.onPlayClicked(
                view
            )
        }
    }

    private fun onBackClicked(view: View?) {
        onBackPressed()
    }

    private fun onPlayClicked(view: View?) {
        // Passes the current card, which is null only if initScreen has not run.
        VideoPlayerActivity.launch(this, card)
    }

    private fun favoriteCallback(): Consumer<IFavoritable> {
        // The non-null assertion throws if the binder passes a null item.
        return Consumer { favoritable: IFavoritable? -> this.handleFavorite(favoritable!!) }
    }

    private fun handleFavorite(favoritable: IFavoritable) {
        viewModel.toggleFavorite(favoritable)
    }

    private fun likeCallback(): Consumer<ILikable> {
        // Same contract as favoriteCallback: a null item throws.
        return Consumer { likable: ILikable? -> this.handleLike(likable!!) }
    }

    private fun handleLike(likable: ILikable) {
        viewModel.toggleLike(likable)
    }

    /**
     * Returns the assets of this activity's Resources.
     */
    override fun getAssets(): AssetManager {
        return getResources().getAssets()
    }

    override fun getAnalyticsScreenName(): String {
        // Also passed as the source screen to the deep link resolver.
        return "Video"
    }

    companion object {
        @JvmStatic
        fun start(context: Context, card: VideoCard?, sourceType: NavigationSourceType?) {
            val intent = Intent(context, VideoCardActivity::class.java)
            intent.putExtra("com.oblezo.key_video_card", card)
            intent.putExtra("com.oblezo.source_type", sourceType)
            context.startActivity(intent)
        }

        /**
         * Writes the same extras as start, plus an array of the three transition names in the
         * order container, image, title.
         */
        @JvmStatic
        fun startWithSharedElements(
            context: Context,
            card: VideoCard?,
            container: Pair<View, String>,
            image: Pair<View, String>,
            title: Pair<View, String>,
            sourceType: NavigationSourceType?
        ) {
            val intent = Intent(context, VideoCardActivity::class.java)
            intent.putExtra("com.oblezo.key_video_card", card)
            intent.putExtra("com.oblezo.source_type", sourceType)

            val transitionsNames =
                arrayOf<String?>(container.second, image.second, title.second)

            intent.putExtra("com.oblezo.shared_elements_names", transitionsNames)

            context.startActivity(intent)
        }
    }
}
