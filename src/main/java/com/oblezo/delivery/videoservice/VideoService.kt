/*
 * Runs video playback inside an Android service: a VideoPlayer created in onCreate is driven by
 * intents in onStartCommand and by the PlayerBinder that onBind hands to bound clients. Player
 * callbacks drive progress reporting. onReady starts a 5-second polling loop and onPaused and
 * onEnded stop it. Each poll, pause or completion builds a report through reportFactory and pushes
 * it into pendingReports, which observeReports groups and passes to syncReports. Audio focus
 * changes and, below Android S, phone call states pause or duck the player. The notification
 * listener promotes the service to foreground while its notification is ongoing,
 * stopForegroundService demotes it, and onDestroy removes listeners, releases the player and
 * session and disposes every subscription.
 */
package com.oblezo.delivery.videoservice

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioManager
import android.media.session.MediaSessionManager
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.support.v4.media.session.MediaSessionCompat
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import app.engagement.ForwardingStudyStore
import app.engagement.TaskSyncRepository
import app.errors.ErrorCallback
import app.progress.MediaType
import app.reports.ReportSync
import app.video.VideoPlayer
import app.video2.VideoSpeed
import com.oblezo.delivery.app.SkillcupApp
import com.oblezo.domain.entity.cards.VideoCard
import com.oblezo.domain.entity.quality.MediaQuality
import com.oblezo.domain.entity.reports.BasicReport
import com.oblezo.domain.entity.reports.factory.ReportFactory
import player.PlayerAction
import player.PlayerQuality
import player.PlayerSpeed
import ru.oblezo.bmwstart.R
import td.j_2
import java.util.concurrent.TimeUnit
import zb.l2_2
import zb.o_2

/**
 * The service is its own player listener, l2_2.d_2 listener and audio focus listener, so all of
 * those callbacks arrive on this instance and share its fields.
 */
class VideoService : Service(), VideoPlayer.PlayerListener, l2_2.d_2, AudioManager.OnAudioFocusChangeListener {

    /**
     * Assigned in registerPhoneListener, which onCreate calls, so unregisterPhoneListener in
     * onDestroy relies on onCreate having completed.
     */
    private lateinit var telephonyManager: TelephonyManager

    /**
     * Set only by requestAudioFocus, which onReady calls; if the player never became ready it
     * stays null and abandonAudioFocus returns false without calling the system.
     */
    private var audioManager: AudioManager? = null

    private var notificationManager: j_2? = null

    lateinit var reportsInteractor: ReportSync

    lateinit var dependency: TaskSyncRepository

    /**
     * Set only when a call pauses a ready player; the idle state merely clears it and does not
     * resume playback.
     */
    private var pausedByCall = false

    private var mediaSessionManager: MediaSessionManager? = null

    private var mediaSession: MediaSessionCompat? = null

    private var mediaSessionConnector: ec.a_2? = null

    lateinit var skillcupVideoPlayer: VideoPlayer

    /**
     * Ringing and off-hook are handled alike and pause only a ready player, so a call during
     * loading leaves pausedByCall false.
     */
    private val phoneStateListener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, incomingNumber: String?) {
            when (state) {
                TelephonyManager.CALL_STATE_RINGING -> {
                    if (skillcupVideoPlayer.isReady()) {
                        skillcupVideoPlayer.pause()
                        pausedByCall = true
                    }
                }
                TelephonyManager.CALL_STATE_OFFHOOK -> {
                    if (skillcupVideoPlayer.isReady()) {
                        skillcupVideoPlayer.pause()
                        pausedByCall = true
                    }
                }
                TelephonyManager.CALL_STATE_IDLE -> {
                    if (pausedByCall) {
                        pausedByCall = false
                    }
                }
            }
        }
    }

    lateinit var reportFactory: ReportFactory
    lateinit var exceptionReporter: ErrorCallback
    lateinit var eventHubInteractor: ForwardingStudyStore

    /**
     * Holds the card, report and event-hub subscriptions so onDestroy can dispose them together.
     */
    private val disposables = mk.b_2()
    private val pendingReports = il.b_2.g1<BasicReport>()

    /**
     * Public so callers can push cards in; observeCards turns each one into a stored-progress
     * lookup and a seek.
     */
    val cardSubject = il.a_2.g1<VideoCard>()
    private var playbackEvents = il.b_2.g1<PlayerAction>()
    /**
     * Receives speed and quality changes from the player callbacks; bound clients read it through
     * PlayerBinder.bottomControls.
     */
    private var bottomControlsSubject = il.b_2.g1<PlayerAction>()

    /**
     * Keeps repeated onReady calls from posting progressRunnable twice; onPaused and onEnded clear
     * it.
     */
    private var progressPollingStarted = false
    private val progressHandler = Handler()
    /**
     * Reposts itself every 5000 ms whether or not the player is ready, so the loop runs until
     * removeCallbacks; reports go out only on ready ticks.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            if (skillcupVideoPlayer.isReady()) {
                reportProgress()
            }
            progressHandler.postDelayed(this, 5_000)
        }
    }

    /**
     * Makes startForeground run once per foreground period; stopForegroundService resets it.
     */
    private var foregroundStarted = false

    /**
     * Writes, such as from PlayerBinder.play, go through the PlayerSourceObserver delegate, which
     * is built with this service; the value is null until play is called.
     */
    private var playbackState: VideoPlaybackState? by PlayerSourceObserver(null, this)
    /**
     * Null until a play state is stored; notification text, title and every report read the card
     * through here.
     */
    private fun getCurrentCard(): VideoCard? = playbackState?.card

    /**
     * Order matters: injection fills the lateinit dependencies, the player must exist before
     * setupMediaSession calls requirePlayer, and mediaSession must exist before setupNotification
     * dereferences it with !!.
     */
    override fun onCreate() {
        super.onCreate()

        SkillcupApp.getAppComponent().inject(this)

        skillcupVideoPlayer = VideoPlayer(this, this)

        setupMediaSession()
        registerPhoneListener()

        // Observe player state and handle final playing state
        skillcupVideoPlayer.requirePlayer().u(this)

        setupNotification()

        observeCards()
        // Подписываемся на очередь отчетов
        observeReports()

        // Обработчик событий от EventHub
        observeEventHub()
    }

    /**
     * Dispatches on the PLAYER_ACTION extra; a null intent or an unknown action does nothing, and
     * the return value is the Service default.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        if (intent != null) {
            val action = intent.getStringExtra(PLAYER_ACTION)
            when (action) {
                RESTORE_SEEK_TO_ACTION -> {
                    // The restore position is read as a Double while SEEK_KEY is read as a Long;
                    // both default to 0 when the extra is missing.
                    val seekPosition = intent.getDoubleExtra(RESTORE_SEEK_KEY, 0.0)
                    skillcupVideoPlayer.seekWhenLoaded(seekPosition, 5_000)
                }
                SEEK_TO_ACTION -> {
                    val seekPosition = intent.getLongExtra(SEEK_KEY, 0L)
                    skillcupVideoPlayer.seekTo(seekPosition)
                }
                // Replays the stored card with its stored quality and speed; nothing happens if
                // play was never called.
                PLAY_ACTION -> playbackState?.let {
                    skillcupVideoPlayer.playVideo(it.card, it.quality, it.speed)
                }
                PAUSE_ACTION -> skillcupVideoPlayer.pause()
                CHANGE_SPEED_ACTION -> {
                    val speed = intent.getSerializableExtra(CHANGE_SPEED_KEY) as VideoSpeed
                    skillcupVideoPlayer.setPlaybackSpeed(speed)
                }

                CHANGE_QUALITY_ACTION -> {
                    val quality = intent.getSerializableExtra(QUALITY_KEY) as MediaQuality
                    skillcupVideoPlayer.changeQuality(quality)
                }

                // Same shutdown path that any EventHub event takes.
                DESTROY_SERVICE -> shutdownService()
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Each bind gets a new binder, but its members always read the service's current player
        // and subject.
        return PlayerBinder()
    }

    /**
     * Focus is requested on every ready callback and a refusal asks the service to stop; the first
     * progress poll runs 5 s after the first ready.
     */
    override fun onReady() {
        if (!requestAudioFocus()) {
            stopSelf()
        }

        if (!progressPollingStarted) {
            progressPollingStarted = true
            progressHandler.postDelayed(progressRunnable, 5_000)
        }
    }

    /**
     * Stops polling, then emits the current position as a Seek action and sends one progress
     * report, so the pause position is recorded.
     */
    override fun onPaused() {
        progressPollingStarted = false
        progressHandler.removeCallbacks(progressRunnable)

        val seek = skillcupVideoPlayer.getCurrentPosition()
        playbackEvents.d(PlayerAction.Seek(seek))
        reportProgress()
    }

    /**
     * Emits Idle only; the completion report comes from E0 with state 4.
     */
    override fun onEnded() {
        progressPollingStarted = false
        progressHandler.removeCallbacks(progressRunnable)
        playbackEvents.d(PlayerAction.Idle.INSTANCE)
    }

    /**
     * State 3 with playWhenReady returns early and keeps foreground; state 3 while paused, and
     * state 4, fall through to stopForegroundService(false), which keeps the notification; every
     * other state returns. Example: state 4 with duration 120000 sends a completed report whose
     * position and duration are both 120000.
     */
    override fun E0(playWhenReady: Boolean, state: Int) {
        when (state) {
            // Плеер готов к воспроизведению
            3 -> {
                if (playWhenReady) return
            }
            // Видео закончило воспроизведение
            4 -> {
                val duration = skillcupVideoPlayer.getDuration()

                // A non-positive duration skips the report but still leaves foreground below.
                if (duration > 0) {
                    val card = getCurrentCard()
                    if (card != null) {
                        val report = reportFactory.createVideoCompleted(
                            null,
                            card.guid,
                            card.trainingId,
                            card.taskId,
                            card.postId,
                            System.currentTimeMillis(),
                            false,
                            duration,
                            duration
                        )
                        submitReport(report)
                    }
                }
            }
            else -> return
        }

        stopForegroundService(false)
    }

    /**
     * Each time playback starts, the player is passed to v() on notificationManager;
     * clearMediaSession passes null to the same method.
     */
    override fun W0(isPlaying: Boolean, reason: Int) {
        super.W0(isPlaying, reason)
        if (isPlaying) {
            notificationManager?.v(skillcupVideoPlayer.requirePlayer())
        }
    }

    override fun onSpeedChanged(speed: PlayerSpeed) {
        bottomControlsSubject.d(PlayerAction.SpeedChanged(speed))
    }

    override fun onQualityChanged(quality: PlayerQuality) {
        bottomControlsSubject.d(PlayerAction.QualityChanged(quality))
    }

    override fun onUnbind(intent: Intent?): Boolean {
        return super.onUnbind(intent)
    }

    /**
     * removeCallbacksAndMessages(null) clears everything on the handler, not only
     * progressRunnable; the player listener is removed before the player is closed.
     */
    override fun onDestroy() {
        unregisterPhoneListener()
        progressHandler.removeCallbacksAndMessages(null)
        skillcupVideoPlayer.let {
            // Нужно отключить прослушку событий плеера
            it.requirePlayer().e0(this)
            // Освобождаем ресурсы плеера
            it.close()
        }
        mediaSession?.release()
        abandonAudioFocus()
        clearMediaSession()
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Создание медиа сессии
     */
    private fun setupMediaSession() {
        // The guard uses mediaSessionManager, which is assigned only on Lollipop and later.
        if (mediaSessionManager != null) return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mediaSessionManager = getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
        }

        val mediaButtonReceiver = ComponentName(applicationContext, VideoService::class.java)
        // This service's component is given as the media button receiver.
        mediaSession = MediaSessionCompat(applicationContext, TAG_MEDIA_SESSION, mediaButtonReceiver, null)
        mediaSessionConnector = ec.a_2(mediaSession!!)
        mediaSessionConnector?.I(skillcupVideoPlayer.requirePlayer())

        mediaSession?.isActive = true
    }

    /**
     * Получаем аудио фокус от системы
     */
    private fun requestAudioFocus(): Boolean {
        // Fetches AudioManager on each request and keeps it for abandonAudioFocus.
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // Uses the stream-based request with this service as listener; a null result is not
        // GRANTED, so the method returns false.
        val result = audioManager?.requestAudioFocus(
            this,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )

        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    /**
     * Возвращаем аудио фокус системе
     */
    private fun abandonAudioFocus(): Boolean {
        val focusCode = audioManager?.abandonAudioFocus(this)
        return focusCode == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    /**
     * Ducking lowers volume to 0.1 and gain restores 1.0; either kind of loss pauses, and gain
     * does not resume playback.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                // We may keep playing at a lower volume
                if (!skillcupVideoPlayer.isReady()) return
                skillcupVideoPlayer.setVolume(0.1f)
            }
            AudioManager.AUDIOFOCUS_GAIN -> {
                // We have gained focus
                skillcupVideoPlayer.setVolume(1.0f)
            }
            AudioManager.AUDIOFOCUS_LOSS,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                // We have lost focus
                if (!skillcupVideoPlayer.isReady()) return
                skillcupVideoPlayer.pause()
            }
        }
    }

    /**
     * Слушаем телефонные звонки
     */
    private fun registerPhoneListener() {
        telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        // Only below Android S; from S onward no call listener is registered, so calls do not
        // pause playback through this path.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
        }
    }

    /**
     * Перестаем слушать телефонные звонки
     */
    private fun unregisterPhoneListener() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        }
    }

    /**
     * desc supplies the title from buildTitle, the card label as text, a fixed logo bitmap and no
     * content intent; listener promotes the service on an ongoing notification and demotes it on
     * cancellation.
     */
    private fun setupNotification() {
        val desc = object : j_2.e_2 {
            override fun a(player: l2_2): CharSequence = buildTitle()

            override fun c(player: l2_2): CharSequence? = getCurrentCard()?.label

            override fun d(player: l2_2, callback: j_2.b_2): Bitmap? {
                return BitmapFactory.decodeResource(resources, R.drawable.skillcup_logo)
            }

            override fun e(player: l2_2): PendingIntent? = null
        }

        val listener = object : j_2.g_2 {

            override fun a(
                notificationId: Int,
                notification: Notification,
                ongoing: Boolean
            ) {
                td.l_2.b(this, notificationId, notification, ongoing)
                if (ongoing && !foregroundStarted) {
                    // Starting the service here keeps it alive after clients unbind, and
                    // startForeground follows at once, as Android requires after
                    // startForegroundService.
                    ContextCompat.startForegroundService(applicationContext, Intent(applicationContext, this@VideoService.javaClass))
                    startForeground(notificationId, notification)
                    foregroundStarted = true
                }
            }

            override fun b(notificationId: Int, dismissedByUser: Boolean) {
                td.l_2.a(this, notificationId, dismissedByUser)
                stopForegroundService(true)
                // Only a user dismissal stops the service; other cancellations just demote it.
                if (dismissedByUser) stopSelf()
            }
        }

        // Built with the fixed NOTIFICATION_ID and CHANNEL_ID plus channel name and description
        // resources.
        notificationManager = j_2.c_2(this, NOTIFICATION_ID, CHANNEL_ID)
            .d(desc)
            .c(R.string.channel_name)
            .b(R.string.channel_description)
            .e(listener)
            .a()
            .apply {
                z(true)
                A(true)
                w(2)
                y(false)
                x(R.drawable.skillcup_logo)
                s(false)
                r(ContextCompat.getColor(this@VideoService, R.color.alert_avon_dialog_title_bg))
                // Needs mediaSession already set, which is why onCreate calls setupMediaSession
                // first.
                val token = mediaSession!!.sessionToken
                u(token)
                // Starts with null; W0 passes the player once playback begins.
                v(null)
            }
    }

    /**
     * Prefixes are appended in a fixed order (task, training, feed), each followed by a colon.
     * Example: a card with taskId and trainingId but no postId gives tasks:training:video title;
     * with no card only the video title remains.
     */
    private fun buildTitle(): String {
        val fullTitle = StringBuilder()

        if (getCurrentCard()?.taskId != null) {
            fullTitle.append(resources.getString(R.string.sc_profile_my_tasks))
                .append(":")
        }

        if (getCurrentCard()?.trainingId != null) {
            fullTitle.append(resources.getString(R.string.training_title))
                .append(":")
        }

        if (getCurrentCard()?.postId != null) {
            fullTitle.append(resources.getString(R.string.feed))
                .append(":")
        }
        fullTitle.append(resources.getString(R.string.sc_training_video_title))
        return fullTitle.toString()
    }

    /**
     * Останавливаем сервис
     */
    private fun shutdownService() {
        stopForegroundService(true)
        stopSelf()
    }

    /**
     * true also passes null to the notification manager and removes the notification; false keeps
     * it shown. Resetting foregroundStarted lets the next ongoing notification promote again.
     */
    private fun stopForegroundService(clearSession: Boolean) {
        if (clearSession) {
            clearMediaSession()
        }
        stopForeground(clearSession)
        foregroundStarted = false
    }

    private fun clearMediaSession() {
        notificationManager?.v(null)
    }

    /**
     * Example: position 45000 of 60000 gives 75.0, an in-progress report; 54000 gives exactly
     * 90.0, a completed report. A negative position or non-positive duration sends nothing.
     */
    private fun reportProgress() {
        // Всегда берем актуальное значение с плеера
        val position = skillcupVideoPlayer.getCurrentPosition()
        val duration = skillcupVideoPlayer.getDuration()
        if (position >= 0 && duration > 0) {
            val progress = position.toDouble() * 100 / duration.toDouble()

            // Without a card the method returns after computing progress, so no report goes out.
            val card = getCurrentCard() ?: return

            val inProgress = progress < 90.0

            if (inProgress) {
                val report = reportFactory.createVideoInProgress(
                    null,
                    card.guid,
                    card.trainingId,
                    card.taskId,
                    card.postId,
                    System.currentTimeMillis(),
                    false,
                    position,
                    duration
                )

                submitReport(report)
            } else {
                val report = reportFactory.createVideoCompleted(
                    null,
                    card.guid,
                    card.trainingId,
                    card.taskId,
                    card.postId,
                    System.currentTimeMillis(),
                    false,
                    position,
                    duration
                )
                submitReport(report)
            }
        }
    }

    /***
     * Подписка на поставку карт в сервис плеера
     */
    private fun observeCards() {
        // Each card from cardSubject is turned, through P0, into a cardProgress lookup for video
        // with its task, training, post and guid; each value reaching J0 is passed to
        // seekWhenLoaded. The error and completion callbacks are empty.
        val cardsDisposable = cardSubject
            .P0 { card ->
                ik.j_2(reportsInteractor.cardProgress(MediaType.Video, card.taskId, card.trainingId, card.postId, card.guid))
                    .x()
                    .D(hl.a_2.c())
            }
            .u0(lk.a_2.a())
            .J0({ skillcupVideoPlayer.seekWhenLoaded(it, 5_000) }, { }, { })
        disposables.b(cardsDisposable)
    }

    /***
     * Помещаем новый отчет в очередь
     */
    private fun submitReport(report: BasicReport) {
        // Only enqueues; sending happens in the observeReports subscription.
        pendingReports.d(report)
    }

    /**
     * Подписываемся на поток с репортами и отсылаем их пачками
     */
    private fun observeReports() {
        // Reports are grouped through i with 300 ms and 2, empty groups are dropped by O so
        // syncReports is never called with nothing, errors go to exceptionReporter and completion
        // is only logged.
        val reportsDisposable = pendingReports
            .i(300, TimeUnit.MILLISECONDS, 2)
            .O { reports -> !reports.isEmpty() }
            .V { reports -> ik.b_2.of(reportsInteractor.syncReports(reports)).D(hl.a_2.c()) }
            .v(hl.a_2.c())
            .B({ timber.log.Timber.d("onComplete") }, { throwable -> exceptionReporter.accept(throwable) })
        disposables.b(reportsDisposable)
    }

    /**
     * Обработчиков событий от EventHub
     */
    private fun observeEventHub() {
        // Any event from observeEvents shuts the service down, the same as a DESTROY_SERVICE
        // intent.
        val eventHubDisposable = eventHubInteractor
            .observeEvents()
            .M0(hl.a_2.c())
            .u0(lk.a_2.a())
            // Выключаем плеер сразу и возможно навсегда
            .H0 { shutdownService() }
        disposables.b(eventHubDisposable)
    }

    /**
     * Bound clients get the live player, speed and quality actions from bottomControlsSubject, and
     * play.
     */
    inner class PlayerBinder : Binder() {
        val player: o_2
            get() = skillcupVideoPlayer.requirePlayer()

        val bottomControls: ik.n_2<PlayerAction>
            get() = bottomControlsSubject.h0()

        /**
         * Only stores the new state; playVideo is not called here, so starting playback rests on
         * the playbackState delegate or a later PLAY_ACTION.
         */
        fun play(card: VideoCard, quality: MediaQuality?, speed: VideoSpeed?) {
            val state = VideoPlaybackState(
                card = card,
                quality = quality,
                speed = speed
            )
            playbackState = state
        }
    }

    companion object {

        /**
         * The same id is passed to startForeground through the notification listener.
         */
        private const val NOTIFICATION_ID = 1002
        private const val CHANNEL_ID = "ru.skillcup.videoservice.channel"

        /**
         * Key of the extra that onStartCommand dispatches on; the constants below are its values
         * or payload keys.
         */
        private const val PLAYER_ACTION = "com.oblezo.delivery.videoservice.PLAYER_ACTION"
        private const val PLAY_ACTION = "com.oblezo.delivery.videoservice.PLAY_ACTION"
        private const val PAUSE_ACTION = "com.oblezo.delivery.videoservice.PAUSE_ACTION"
        private const val RESTORE_SEEK_KEY = "com.oblezo.delivery.videoservice.RESTORE_SEEK_KEY"
        private const val RESTORE_SEEK_TO_ACTION = "com.oblezo.delivery.videoservice.RESTORE_SEEK_TO_ACTION"
        private const val SEEK_KEY = "com.oblezo.delivery.videoservice.SEEK_KEY"

        private const val SEEK_TO_ACTION = "com.oblezo.delivery.videoservice.SEEK_TO_ACTION"
        private const val CHANGE_SPEED_KEY = "com.oblezo.delivery.videoservice.CHANGE_SPEED_KEY"
        private const val CHANGE_QUALITY_ACTION = "com.oblezo.delivery.videoservice.CHANGE_QUALITY_ACTION"
        private const val CHANGE_SPEED_ACTION = "com.oblezo.delivery.videoservice.CHANGE_SPEED_ACTION"
        private const val QUALITY_KEY = "com.oblezo.delivery.videoservice.QUALITY_KEY"
        private const val DESTROY_SERVICE = "com.oblezo.delivery.videoservice.DESTROY_SERVICE"

        private const val TAG_MEDIA_SESSION = "com.oblezo.delivery.videoservice.TAG_MEDIA_SESSION"
    }

    /**
     * Snapshot held in playbackState; PLAY_ACTION replays it and the notification and reports read
     * its card.
     */
    data class VideoPlaybackState(
        val card: VideoCard,
        val quality: MediaQuality?,
        val speed: VideoSpeed?
    )
}
