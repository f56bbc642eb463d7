/*
 * Plays a video card through a bound VideoService and lays a shared quality/speed picker panel
 * over the player controls, with the system bars hidden. launch puts the card in the intent.
 * onCreate reads it back, wires the view model observers, the control listeners and the insets.
 * onStart binds the service, and on connection the card is played with the view model's current
 * quality and speed. The service's player goes through playerSubject to the onResume subscription,
 * which attaches it to the views, and onStop unbinds and detaches it. Picks from the adapters go
 * to the service as intents, and the service's reported changes flow back into the view model,
 * which drives the labels.
 */
package com.oblezo.delivery.screens.video

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.oblezo.delivery.app.SkillcupApp
import com.oblezo.delivery.common.android.BaseNavigationActivity
import com.oblezo.delivery.videoservice.VideoService
import com.oblezo.domain.entity.cards.VideoCard
import com.oblezo.domain.entity.quality.MediaQuality
import com.github.vkay94.dtpv.youtube.YouTubeOverlay
import com.google.android.exoplayer2.ui.PlayerView
import app.ui.binding.ExoPlayerControlsBinding
import app.ui.binding.VideoPlayerActivityBinding
import qualitylist.QualityAdapter
import ru.oblezo.bmwstart.R
import speedlist.SpeedAdapter
import player.PlayerAction
import player.VideoServiceIntents
import app.video2.VideoSpeed
import app.ui.helpers.ViewInsetsKt.applyPaddingInsets
import app.viewmodel.ViewModelFactory as MultiViewModelFactory
import javax.inject.Inject
import kotlin.math.max

/**
 * Implements both adapter listeners, so QualityAdapter and SpeedAdapter call back into this
 * activity when a row is picked.
 */
class VideoPlayerActivity : BaseNavigationActivity(), QualityAdapter.Listener, SpeedAdapter.Listener {

    /**
     * Hands the service's player from onServiceConnected to the subscription made in onResume.
     */
    private val playerSubject: il.a_2<zb.l2_2> = il.a_2.g1()
    private var videoCard: VideoCard? = null
    /**
     * Set by the onResume subscription and cleared in onStop, so it is null whenever no service
     * player is attached to the view.
     */
    private var player: zb.l2_2? = null
    /**
     * Replaced on each onResume and disposed on each onPause, so the player is only attached while
     * the activity is resumed.
     */
    private var playerDisposable: mk.c_2? = null
    private var qualityAdapter: QualityAdapter? = null
    private var speedAdapter: SpeedAdapter? = null
    private lateinit var viewModel: VideoPlayerViewModel
    private lateinit var binding: VideoPlayerActivityBinding
    private lateinit var bindingControls: ExoPlayerControlsBinding
    private val serviceConnection: ServiceConnection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // Any binder that is not a VideoService.PlayerBinder is ignored, and nothing is played
            // or attached.
            if (service !is VideoService.PlayerBinder) return
            observeSettings(service.bottomControls)
            videoCard?.let {
                // Playback starts with whatever quality and speed the view model holds; if it
                // holds none, null is passed for that value.
                service.play(it, viewModel.cardMedia?.getCurrentQuality(), viewModel.videoSpeed?.getCurrentSpeed())
            }

            playerSubject.d(service.player)
            shareVideo()
        }

        override fun onServiceDisconnected(name: ComponentName) {}
    }

    @Inject
    lateinit var viewModelFactory: MultiViewModelFactory

    /**
     * Injection runs at construction, so viewModelFactory is set before onCreate builds the view
     * model with it.
     */
    init {
        SkillcupApp.getAppComponent().inject(this)
    }

    override fun initScreen(savedInstanceState: Bundle?) {}

    companion object Launcher {
        /**
         * The extra key must match the one read in onCreate.
         */
        fun launch(context: Context, videoCard: VideoCard?) {
            val intent = Intent(context, VideoPlayerActivity::class.java).apply {
                putExtra("com.oblezo.key_video_card", videoCard)
            }
            context.startActivity(intent)
        }
    }

    private fun showQualityOptions(recyclerView: RecyclerView) {
        // With no card media the list is empty, so the panel opens with no rows.
        val availableQualities = viewModel.cardMedia?.getAllQualities() ?: emptyList<MediaQuality>()
        val currentQuality = viewModel.cardMedia?.getCurrentQuality()
        qualityAdapter = QualityAdapter(availableQualities, currentQuality, this)
        recyclerView.adapter = qualityAdapter
    }

    private fun showSpeedOptions(recyclerView: RecyclerView) {
        val availableSpeeds = viewModel.videoSpeed?.getAllSpeeds() ?: emptyList<VideoSpeed>()
        val currentSpeed = viewModel.videoSpeed?.getCurrentSpeed()
        speedAdapter = SpeedAdapter(availableSpeeds, currentSpeed, this)
        recyclerView.adapter = speedAdapter
    }

    /**
     * Multi-window mode only exists from API 24, so on older devices this is always false.
     */
    private val isInMultiWindow: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode

    /**
     * Quality and speed share one recycler; dismissing clears its adapter, and
     * setDialogOpened(false) lets updateControlVisibility restore the hidden controls.
     */
    private fun setupControlListeners() {
        bindingControls?.buttonExoQuality?.setOnClickListener { showQualityPanel() }
        bindingControls?.textQualityValue?.setOnClickListener { showQualityPanel() }
        bindingControls?.buttonExoSpeed?.setOnClickListener { showSpeedPanel() }
        bindingControls?.textSpeedValue?.setOnClickListener { showSpeedPanel() }
        bindingControls?.dismissButton?.setOnClickListener {
            bindingControls?.recyclerView?.apply {
                adapter = null
                visibility = View.GONE
            }
            bindingControls?.dismissButton?.visibility = View.GONE
            viewModel?.setDialogOpened(false)
        }

        bindingControls?.imageViewBackButton?.setOnClickListener { onBackPressed() }
    }

    /**
     * Example: dialog open in portrait hides the time (INVISIBLE), removes both value texts (GONE)
     * and hides both buttons. In portrait with no dialog, only the value texts are GONE. In
     * landscape with no dialog, everything is VISIBLE.
     */
    private fun updateControlVisibility(dialogShowing: Boolean, isPortrait: Boolean) {
        bindingControls?.layoutVideoTime?.visibility = if (dialogShowing && isPortrait) View.INVISIBLE else View.VISIBLE
        bindingControls?.textQualityValue?.visibility = if (dialogShowing || isPortrait) View.GONE else View.VISIBLE
        bindingControls?.textSpeedValue?.visibility = if (dialogShowing || isPortrait) View.GONE else View.VISIBLE
        bindingControls?.buttonExoQuality?.visibility = if (dialogShowing) View.INVISIBLE else View.VISIBLE
        bindingControls?.buttonExoSpeed?.visibility = if (dialogShowing) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Opening this panel swaps its adapter into the shared recycler, replacing the speed list if
     * it was showing.
     */
    private fun showQualityPanel() {
        bindingControls?.recyclerView?.visibility = View.VISIBLE
        bindingControls?.dismissButton?.visibility = View.VISIBLE
        bindingControls?.recyclerView?.let { showQualityOptions(it) }
        viewModel.setDialogOpened(true)
    }

    private fun showSpeedPanel() {
        bindingControls?.recyclerView?.visibility = View.VISIBLE
        bindingControls?.dismissButton?.visibility = View.VISIBLE
        bindingControls?.recyclerView?.let { showSpeedOptions(it) }
        viewModel.setDialogOpened(true)
    }

    private fun shareVideo() {
        // Keeps the screen awake once the service is connected and the play intent is sent.
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        ContextCompat.startForegroundService(applicationContext, VideoServiceIntents.INSTANCE.createPlayIntent(applicationContext, videoCard))
    }

    /**
     * Quality and speed changes the service reports are copied into the view model, and other
     * actions are ignored. The subscription is held in destroyDisposables, so it lives until the
     * activity is destroyed.
     */
    fun observeSettings(observable: ik.n_2<PlayerAction>) {
        destroyDisposables.b(
            observable
                .u0(lk.a_2.a())
                .H0 { action ->
                    when (action) {
                        is PlayerAction.QualityChanged -> viewModel.setCardMedia(action.quality)
                        is PlayerAction.SpeedChanged -> viewModel.setVideoSpeed(action.speed)
                        else -> {}
                    }
                }
        )
    }

    /**
     * Does not update the view model directly; the service receives the choice, and its report
     * through observeSettings updates the view model.
     */
    override fun onQualitySelected(quality: MediaQuality) {
        ContextCompat.startForegroundService(applicationContext, VideoServiceIntents.INSTANCE.createQualityIntent(applicationContext, quality))
    }

    override fun onSpeedSelected(speed: VideoSpeed) {
        ContextCompat.startForegroundService(applicationContext, VideoServiceIntents.INSTANCE.createSpeedIntent(applicationContext, speed))
    }

    private fun observeViewModel() {
        // Seeds the portrait flag from the current configuration before the settings subscription
        // starts.
        onConfigurationChanged(resources.configuration)
        addDestroyDisposable(
            viewModel.observeSettings()
                .u0(lk.a_2.a())
                .H0 { settings ->
                    updateControlVisibility(settings.dialogOpened, settings.portrait)
                }
        )

        // The quality label and the speed label below both are fed from the view model and are
        // only shown in landscape with no dialog open.
        addDestroyDisposable(
            viewModel.observeMediaVersion()
                .M0(hl.a_2.c())
                .u0(lk.a_2.a())
                .H0 { version ->
                    bindingControls?.textQualityValue?.text =
                        getString(R.string.video_quality, version)
                })

        addDestroyDisposable(
            viewModel.observeChosenSpeed()
                .M0(hl.a_2.c())
                .u0(lk.a_2.a())
                .H0 { speed ->
                    bindingControls?.textSpeedValue?.text = getString(R.string.video_speed, speed)
                })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        player?.h()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Multi-window counts as portrait, so a split screen gets the compact layout without the
        // value texts.
        viewModel?.setPortrait(isInMultiWindow || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super so content draws under the system bars; the padding set below keeps
        // the controls clear of them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        binding = VideoPlayerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The controls layout lives inside the player view, so it is bound from the view found by
        // id rather than inflated.
        bindingControls = ExoPlayerControlsBinding.bind(binding.root.findViewById(R.id.controls_container))
        // Same key as in launch.
        val card = intent.getSerializableExtra("com.oblezo.key_video_card") as VideoCard

        // The view model must exist before observeViewModel, which calls onConfigurationChanged
        // and reads viewModel.
        viewModel = ViewModelProvider(this, viewModelFactory).get(VideoPlayerViewModel::class.java)
        observeViewModel()
        setupControlListeners()

        videoCard = card
        ViewCompat.getWindowInsetsController(window.decorView)?.apply {
            // Bars stay hidden, and a swipe shows them again.
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }

        bindingControls?.textVideoLabel?.setText(card.label)

        // Padding is the view's initial padding plus the larger of the system-bar and cutout
        // insets on each side, except the bottom, which uses system bars only. Example: initial
        // start 16, bar left 0, cutout left 80 gives a start padding of 96.
        applyPaddingInsets(bindingControls.topBottomControls) { binding, insets, initialState ->
            val systemBarInsets: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val cutoutInsets: Insets = insets.getInsets(WindowInsetsCompat.Type.displayCutout())

            val left = max(systemBarInsets.left, cutoutInsets.left)
            val right = max(systemBarInsets.right, cutoutInsets.right)
            val top = max(systemBarInsets.top, cutoutInsets.top)
            val bottom = systemBarInsets.bottom

            binding.setPadding(
                initialState.start + left,
                initialState.top + top,
                initialState.end + right,
                initialState.bottom + bottom
            )
            // Returning CONSUMED stops these insets from being dispatched further to child views.
            WindowInsetsCompat.CONSUMED
        }
        // System bars follow the player controller: shown with it, hidden otherwise unless in multi-window mode
        binding?.videoContent?.setControllerVisibilityListener(PlayerView.ControllerVisibilityListener {
            ViewCompat.getWindowInsetsController(window.decorView)?.apply {
                if (it == View.VISIBLE) show(WindowInsetsCompat.Type.systemBars()) else if (!isInMultiWindow) hide(WindowInsetsCompat.Type.systemBars())
            }
        })

        // While the overlay animation runs, the controller is disabled and the overlay shown; at
        // its end the controller is enabled again and the overlay removed.
        binding?.youtubeOverlay?.performListener(object : YouTubeOverlay.PerformListener {

            override fun onAnimationEnd() {
                binding.videoContent.setUseController(true)
                binding.youtubeOverlay.visibility = View.GONE
            }

            override fun onAnimationStart() {
                binding.videoContent.setUseController(false)
                binding.youtubeOverlay.visibility = View.VISIBLE
            }
        })

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Stores the new intent so later getIntent calls see it; the card already read in onCreate
        // is not replaced.
        setIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // Stops the subscription so a paused activity does not attach a newly delivered player.
        playerDisposable?.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Each delivered player is attached to both the PlayerView and the overlay and remembered
        // for onBackPressed.
        playerDisposable = playerSubject.H0 {
            binding?.videoContent?.setUseController(true)
            binding?.videoContent?.setPlayer(it)
            binding?.youtubeOverlay?.player(it)
            player = it
        }
    }

    override fun onStart() {
        super.onStart()
        // BIND_AUTO_CREATE creates the service if it is not running; the connection callback then
        // starts playback.
        bindService(Intent(this, VideoService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onStop() {
        super.onStop()
        unbindService(serviceConnection)
        // Detaches the view from the player once the service is unbound.
        binding?.videoContent?.setPlayer(null)
        player = null
    }
}
