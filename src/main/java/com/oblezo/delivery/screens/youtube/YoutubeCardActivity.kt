/*
 * Shows one video card on a screen: it reads the card and its source section from the intent,
 * creates the view model, hosts the embedded player view, and wires up likes, favorites, sharing,
 * hashtags and the HTML description. initScreen runs setup in a fixed order: inflate the binding,
 * read the extras, create the view model and call openCard, copy the video URL, then call
 * initPlayer. The URL must be copied first because the player listener's q callback loads
 * videoLinkUrl. Player callbacks pass position, duration, completion and pause progress to the
 * view model, and values from its startPosition stream are seeked to through restoreProgress.
 * Rotation and the fullscreen listener switch the header, scroll content, status bar flag and
 * requested orientation between two layouts.
 */
package com.oblezo.delivery.screens.youtube

import app.engagement.AnalyticsTracker
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.util.Consumer
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.YoutubeActivityBinding
import blocking.BlockReason
import com.oblezo.delivery.app.SkillcupApp
import com.oblezo.delivery.common.android.BaseNavigationActivity
import com.oblezo.delivery.common.android.BaseNavigationActivity.NavigationSection
import com.oblezo.delivery.screens.deeplink.DeepLinkResolverActivity
import com.oblezo.domain.entity.basic.IFavoritable
import com.oblezo.domain.entity.basic.ILikable
import com.oblezo.domain.entity.cards.YoutubeVideoCard
import app.content.TextFormatter
import fj.d_2
import fj.e_2
import gj.a_2
import app.ui.helpers.HashtagBinderKt.bindHashtags
import javax.inject.Inject
import logging.Logger
import app.ui.LikesFavoritesBinder
import app.ui.SubscriptionsKt.bindShareState
import app.ui.SubscriptionsKt.subscribeDeepLinkError
import app.ui.SubscriptionsKt.subscribeDeepLinkUrl

class YoutubeCardActivity : BaseNavigationActivity() {
    @Inject
    lateinit var linkNavigator: AnalyticsTracker
    @Inject
    lateinit var activeLinks: TextFormatter
    @Inject
    lateinit var likeFavoriteStateHelper: LikesFavoritesBinder
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * These three are assigned in initScreen; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: YoutubeActivityBinding
    private lateinit var viewModel: YoutubeCardViewModel
    private lateinit var videoCard: YoutubeVideoCard

    /**
     * Stays null until the listener's q callback stores it, so restoreProgress and i must use safe
     * calls; a seek requested before then is silently dropped.
     */
    private var youTubePlayer: e_2? = null
    /**
     * Holds the last state from j. Before the first callback it is null, which matches none of the
     * portrait checks in onConfigurationChanged, so nothing exits full screen.
     */
    private var playerState: d_2? = null
    /**
     * Empty until initScreen copies the card's URL, which must happen before the player view
     * invokes q.
     */
    private var videoLinkUrl: String = ""

    /**
     * Injection runs at construction, so the injected fields are set before initScreen reads them.
     */
    init {
        SkillcupApp.getAppComponent().inject(this)
    }

    private fun setupFullscreenListener() {
        // l hides the header and scroll content and sets the fullscreen window flag; i reverses
        // each of those steps.
        binding.youTubePlayerView.addFullScreenListener(object : gj.c_2 {
            override fun l() {
                // Let the sensor choose the orientation
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR

                // Hide header
                binding.typeLabel.visibility = View.GONE
                binding.scrollContent.visibility = View.GONE

                // Hide status bar for true fullscreen
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }

            @SuppressLint("SourceLockedOrientationActivity")
            override fun i() {
                // Portrait is forced only when currently landscape; otherwise requestedOrientation
                // keeps whatever value it already had.
                val orientation = resources.configuration.orientation
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // Go back to portrait
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                }

                // Restore header
                binding.typeLabel.visibility = View.VISIBLE
                binding.scrollContent.visibility = View.VISIBLE
                youTubePlayer?.h()

                // Show the status bar again
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        })
    }

    // EVENT HANDLERS

    private fun setupShareButton() {
        // Share subscriptions are created only for shareable cards and are disposed with the
        // activity; otherwise the indicator is hidden.
        if (videoCard.isShareable) {
            addDestroyDisposable(subscribeDeepLinkError(viewModel, ::handleShareError))
            addDestroyDisposable(bindShareState(viewModel, binding.shareIndicatorView))
            addDestroyDisposable(subscribeDeepLinkUrl(viewModel, ::handleShareText))
        } else {
            binding.shareIndicatorView.visibility = View.GONE
        }
    }

    private fun handleShareError(deepError: BlockReason) {
        showReason(deepError)
    }

    private fun handleShareText(text: String) {
        showToast(text)
    }

    private fun initPlayer() {
        // player
        val playerView = binding.youTubePlayerView

        // With automatic initialization off, the view starts only at the explicit
        // initialize(listener) call below, after the listener exists; addObserver ties the view to
        // this activity's lifecycle.
        playerView.setEnableAutomaticInitialization(false)
        lifecycle.addObserver(playerView)

        val listener = object : a_2() {
            override fun q(youTubePlayer: e_2) {
                this@YoutubeCardActivity.youTubePlayer = youTubePlayer
                // Loading always starts at 0f; a saved position is applied afterwards through
                // restoreProgress.
                youTubePlayer.c(videoLinkUrl, 0f)
            }

            override fun j(youTubePlayer: e_2, state: d_2) {
                playerState = state
                // Only PLAYING, ENDED and PAUSED cause work: full screen, marking completion, and
                // emitting progress; every other state is only recorded in playerState.
                when (state) {
                    d_2.PLAYING -> playerView.enterFullScreen()
                    d_2.ENDED -> viewModel.markCompleted()
                    d_2.PAUSED -> viewModel.emitCurrentProgress()
                    d_2.BUFFERING -> {}
                    d_2.UNSTARTED -> {}
                    d_2.VIDEO_CUED -> {}
                    d_2.UNKNOWN -> {}
                    else -> {}
                }
            }

            override fun f(youTubePlayer: e_2, second: Float) {
                viewModel.setPosition(second)
            }

            override fun b(youTubePlayer: e_2, second: Float) {
                viewModel.setDuration(second)
            }

            override fun k(youTubePlayer: e_2, error: fj.c_2) {
                Logger.log("YoutubePlayer error: " + error.name)
                super.k(youTubePlayer, error)
            }
        }
        // Values from startPosition are handed to restoreProgress, and the subscription ends when
        // the activity is destroyed.
        addDestroyDisposable(
            viewModel.startPosition
                .M0(hl.a_2.c())
                .u0(hl.a_2.c())
                .H0(::restoreProgress)
        )

        playerView.initialize(listener)
        setupFullscreenListener()

        // A landscape start gets no configuration change to react to, so full screen is entered
        // here directly.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            Logger.log("initPlayer in landscape")

            // Already in landscape mode
            playerView.enterFullScreen()
        } else {
            Logger.log("initPlayer in portrait")
        }
    }

    private fun restoreProgress(second: Float) {
        Logger.log("restoreProgress to %s", second)
        // If no player has been stored yet, the requested position is ignored.
        youTubePlayer?.a(second)
    }

    private fun inflateBinding() {
        binding = YoutubeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    /**
     * A null link is ignored; otherwise the resolver screen opens with this screen's analytics
     * name.
     */
    private fun handleDeepLink(link: String?) {
        link?.let {
            DeepLinkResolverActivity.Companion.start(this, it, analyticsScreenName)
        }
    }

    private fun createFavoriteListener(): Consumer<IFavoritable> {
        return Consumer { onFavoritable(it) }
    }

    private fun onFavoritable(favoritable: IFavoritable) {
        viewModel.toggleFavorite(favoritable)
    }

    private fun createLikeListener(): Consumer<ILikable> {
        return Consumer { onLikable(it) }
    }

    private fun onLikable(likable: ILikable) {
        viewModel.toggleLike(likable)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Landscape always enters full screen. Portrait exits only before playback has begun, so
        // for example a PAUSED or PLAYING video stays full screen after rotating back.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                // Rotated to landscape
                binding.youTubePlayerView.enterFullScreen()
            }

            Configuration.ORIENTATION_PORTRAIT -> {
                // Rotated to portrait - only while the video has not started
                if (playerState == d_2.UNSTARTED ||
                    playerState == d_2.VIDEO_CUED ||
                    playerState == d_2.UNKNOWN
                ) {
                    binding.youTubePlayerView.exitFullScreen()
                }
            }

            Configuration.ORIENTATION_SQUARE -> Unit
            Configuration.ORIENTATION_UNDEFINED -> Unit
        }
    }

    override fun initScreen(savedInstanceState: Bundle?) {
        inflateBinding()

        // data
        videoCard = intent.getSerializableExtra("com.oblezo.key_youtube_card") as YoutubeVideoCard
        val type =
            intent.getSerializableExtra("com.oblezo.source_type") as? NavigationSection
                ?: NavigationSection.UNKNOWN


        viewModel = ViewModelProvider(this, viewModelFactory).get(YoutubeCardViewModel::class.java)
        viewModel.setNavigationSourceType(type)
        // openCard receives destroyDisposables so that its subscriptions end with the activity.
        viewModel.openCard(videoCard, destroyDisposables)

        // Must precede initPlayer, because the player's q callback reads this field.
        videoLinkUrl = videoCard.videoLinkUrl

        initPlayer()

        // favorites & likes
        val likable = videoCard.isLikable
        val favoritable = videoCard.isFavoritable
        binding.likesFavoritesView.setLikable(likable)
        binding.likesFavoritesView.setFavoritable(favoritable)

        // The group shows if any one of the three actions applies; for example, a card that is
        // only shareable still shows it.
        var showGroup = likable || favoritable
        showGroup = showGroup || videoCard.isShareable
        binding.favoriteGroup.visibility = when (showGroup) {
            true -> View.VISIBLE
            else -> View.GONE
        }
        // Like and favorite are bound only when enabled, and each toggle is forwarded to the view
        // model.
        if (favoritable) {
            likeFavoriteStateHelper.bindFavorite(
                binding.likesFavoritesView, videoCard, createFavoriteListener()
            )
        }
        if (likable) {
            likeFavoriteStateHelper.bindLike(
                binding.likesFavoritesView, videoCard, createLikeListener()
            )
        }
        setupShareButton()

        // hashtags
        bindHashtags(binding.hashtags, videoCard, this) { tag ->
            viewModel.saveSource(viewModel.sourceFor(type), tag)
        }

        binding.ivBack.setOnClickListener(::onBackClicked)
        binding.label.text = videoCard.label

        // description
        activeLinks.setLinkClickListener(::handleDeepLink)
        activeLinks.setHtmlText(binding.primaryText, videoCard.description)

        // lifecycle
        lifecycle.addObserver(viewModel)
    }

    companion object Launcher {
        @JvmStatic
        fun start(
            context: Context,
            card: YoutubeVideoCard,
            sourceType: NavigationSection
        ) {
            // These keys must match the ones initScreen reads, or the card cast there fails.
            val intent = Intent(context, YoutubeCardActivity::class.java).apply {
                putExtra("com.oblezo.key_youtube_card", card)
                putExtra("com.oblezo.source_type", sourceType)
            }
            context.startActivity(intent)
        }
    }
}
