/*
 * Runs a started Android service that plays one audio card at a time and lets several sources
 * control it: start intents, media-session callbacks, audio focus changes, phone call state and
 * headphone unplugging. Speed and position are cached per card in a companion map that every
 * instance shares. The key hashes the card's guid and audio link with its post, training and task
 * ids, so leaving a card and coming back restores both values. Player listener callbacks start and
 * stop two handler loops: one publishes progress events on the bus, the other builds progress
 * reports that go through reportSubject before they are synced. onCreate must inject dependencies
 * before it wires up report pipelines and listeners.
 */
package com.oblezo.delivery.audioservice

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.session.MediaSessionManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.audio.AudioEventCallback
import app.audio.AudioParams
import bd.f0_2
import com.oblezo.delivery.app.SkillcupApp
import com.oblezo.domain.entity.cards.AudioCard
import com.oblezo.domain.entity.reports.BasicReport
import com.oblezo.domain.entity.reports.factory.ReportFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import app.progress.MediaType
import app.errors.ErrorCallback as ExceptionReporter
import app.engagement.ForwardingStudyStore as EventHubInteractor
import logging.Logger
import app.events.AudioStateEvent
import com.oblezo.delivery.audioservice.PlaybackState as PlaybackStatus
import app.reports.ReportSync as ReportsInteractor
import ru.oblezo.bmwstart.R
import app.ui.helpers.HashUtilsKt
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.Locale
import java.util.Queue
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ud.s_2
import ud.t_2
import vd.n0_2
import zb.i2_2
import zb.k2_2
import zb.l2_2
import zb.o_2
import zb.s1_2

/**
 * Implementing the focus listener lets requestAudioFocus pass this service itself;
 * AudioEventCallback supplies onAudioStarted, onAudioSeeked and onAudioFinished.
 */
class AudioPlayerService : Service(), AudioManager.OnAudioFocusChangeListener, AudioEventCallback {
    /**
     * Set by inject in onCreate; every PlayerEvent this service produces is published through its
     * l method.
     */
    @Inject
    lateinit var audioPlayerEventBus: ym.c_2
    @Inject
    lateinit var eventHubInteractor: EventHubInteractor
    @Inject
    lateinit var reportFactory: ReportFactory
    @Inject
    lateinit var reportsInteractor: ReportsInteractor
    @Inject
    lateinit var exceptionReporter: ExceptionReporter
    private var player: o_2? = null
    /**
     * Together with currentCard, these ids form the identity that isSameCard compares and that
     * cacheKey hashes.
     */
    private var postId: String? = null
    private var taskId: String? = null
    private var trainingId: String? = null
    private var currentCard: AudioCard? = null
    /**
     * switchCard caches the outgoing card's speed and position only when this is false, so a card
     * that never started leaves no cache entry.
     */
    private var isNewCard = true //true until the opened report of the current card is sent
    /**
     * The no-argument Handler binds to the looper of the thread that creates the service, so both
     * runnables run there.
     */
    private val uiHandler = Handler()
    /**
     * Registered in onCreate for ACTION_AUDIO_BECOMING_NOISY and unregistered in onDestroy.
     */
    private val becomingNoisyReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            pausePlayer()
        }
    }

    //posts progress events while the player is active
    private val progressRunnable: Runnable = object : Runnable {
        // Reschedules itself only while player.n() is true, so the loop ends on its own. The delay
        // scales with speed: 2.0 gives 500 ms, 0.75 gives 1333 ms.
        override fun run() {
            if (player != null && player!!.n()) {
                val progressEvent: PlayerEvent = ProgressEvent()
                progressEvent.setCard(currentCard)
                progressEvent.setPostId(postId)
                progressEvent.setTaskId(taskId)
                progressEvent.setTrainingId(trainingId)
                val position = player?.h0() ?: 0L
                // Caps the reported position at the card duration: 61000 against a duration of
                // 60000 reports 60000. With no card the fallback is the position itself, so
                // nothing is capped.
                progressEvent.setSeekPosition(Math.min(position, currentCard?.audioDuration ?: position))
                progressEvent.setSpeed(playbackSpeed)
                audioPlayerEventBus.l(progressEvent)
                uiHandler.postDelayed(this, (1000L / playbackSpeed).toLong())
            }
        }
    }

    //sends a progress report every 5 seconds while playing
    private val reportRunnable: Runnable = object : Runnable {
        override fun run() {
            // The loop continues only while player.O() is true and a card is set; after it stops,
            // only PlayerListener.o1 posts it again.
            if (player != null && player!!.O() && currentCard != null) {
                reportProgress()
                uiHandler.postDelayed(this, 5000L)
            }
        }
    }

    private val phoneStateListener: PhoneStateListener = object : PhoneStateListener() {
        // On idle, playback resumes only if this listener paused it, so a pause the user made
        // before the call is kept.
        override fun onCallStateChanged(state: Int, incomingNumber: String?) {
            when (state) {
                TelephonyManager.CALL_STATE_IDLE -> if (player != null && interrupted) {
                    interrupted = false
                    resume()
                }
                TelephonyManager.CALL_STATE_OFFHOOK, TelephonyManager.CALL_STATE_RINGING -> if (player != null && player!!.O()) {
                    pausePlayer()
                    interrupted = true
                }
            }
        }
    }
    /**
     * Assigned in registerPhoneListener; unregisterPhoneListener depends on onCreate having run
     * first.
     */
    private lateinit var telephonyManager: TelephonyManager
    private var interrupted = false //paused by a phone call
    private var mediaSessionManager: MediaSessionManager? = null
    private var mediaSession: MediaSessionCompat? = null
    /**
     * Null until initMediaSession, so notification actions routed through handleAction do nothing
     * before the first play.
     */
    private var transportControls: MediaControllerCompat.TransportControls? = null //player from notification callback
    /**
     * resume seeks here before it restarts. A value of -1 can come from the cache, and play then
     * fetches the saved progress instead.
     */
    private var currentPosition: Long = 0 //current audio position
    /**
     * Set only by a transient focus loss while player.O() is true; pausePlayer and
     * pausePlayerWithState clear it.
     */
    private var resumeAfterFocusGain: Boolean = false //should playback resume after an interrupt?
    private var audioManager: AudioManager? = null //audiofocus manager
    /**
     * Changed by play from the cache and by the listener's j callback; onAudioStarted does not
     * write it directly.
     */
    private var playbackSpeed = 1.0f

    //reports data handling
    private val reportSubject: il.b_2<BasicReport> = il.b_2.g1()
    /**
     * Holds the saved-position request from requestSavedPosition; replaceCard and onDestroy call
     * d() on it.
     */
    private val playDisposables = mk.b_2()
    /**
     * Holds the report sync pipeline and the stop-event subscription; only onDestroy calls d() on
     * it.
     */
    private val reportDisposables = mk.b_2()

    override fun onAudioFocusChange(focusChange: Int)
    {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                // preparePlayer dereferences currentCard, so this branch needs a card to be set.
                if (player == null) {
                    preparePlayer()
                } else if (resumeAfterFocusGain && player != null && !player!!.O()) {
                    player!!.k() //resume playback
                }
                // Undoes the f(0.1f) applied in the CAN_DUCK branch.
                player?.f(1.0f)
            }

            // A permanent loss goes through pausePlayer, which clears resumeAfterFocusGain, so a
            // later gain does not restart playback.
            AudioManager.AUDIOFOCUS_LOSS -> {
                player?.let{
                    if (it.O()) {
                        pausePlayer()
                    }
                }
            }

            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                if (player != null && player!!.O()) {
                    resumeAfterFocusGain = true //need resume after interrupt (i.e. phone call)
                    player!!.h() //pause
                } else {
                    resumeAfterFocusGain = false
                }
            }

            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                if (player != null && player!!.O()) {
                    player!!.f(0.1f)
                }
            }
        }
    }
    /**
     * Not bindable; control arrives only through start intents and the media session.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
    override fun onCreate() {
        super.onCreate()
        // Must come first, because loadReports and subscribeReportEvents use injected interactors.
        SkillcupApp.getAppComponent().inject(this)
        loadReports()
        registerPhoneListener()
        registerNoisyReceiver()
        subscribeReportEvents()
    }
    /**
     * Undoes everything set up in onCreate and play: session, player, handler loops, foreground
     * notification, focus, call listener, noisy receiver and report subscriptions.
     */
    override fun onDestroy() {
        playDisposables.d()
        if (mediaSession != null) {
            mediaSession!!.release()
        }
        if (player != null) {
            player!!.a()
        }
        // A null token removes every pending callback, which ends both the progress loop and the
        // report loop.
        uiHandler.removeCallbacksAndMessages(null)
        hideNotification()
        abandonAudioFocus()
        unregisterPhoneListener()
        unregisterReceiver(becomingNoisyReceiver)
        reportDisposables.d()
        super.onDestroy()
    }
    //STICKY by default
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Handles intent.action, which notification buttons set, before the PLAYER_ACTION extra;
        // one intent may carry both.
        handleAction(intent)
        if (intent != null) {
            // ACTION_PLAY toggles the current card or loads a new one, ACTION_SPEED moves to the
            // next speed, and ACTION_SEEK passes -1 when POSITION is missing. The AudioCard cast
            // throws if that extra is absent.
            when (intent.getStringExtra("PLAYER_ACTION")) {
                "ru.skillcup.audioplayer.ACTION_PAUSE" -> pause()
                "ru.skillcup.audioplayer.ACTION_PLAY" -> play(
                    intent.getSerializableExtra("AUDIO_CARD") as AudioCard,
                    intent.getStringExtra("POST_ID"),
                    intent.getStringExtra("TRAINING_ID"),
                    intent.getStringExtra("TASK_ID")
                )
                "ru.skillcup.audioplayer.ACTION_SPEED" -> onAudioStarted(
                    intent.getSerializableExtra("AUDIO_CARD") as AudioCard,
                    intent.getStringExtra("POST_ID"),
                    intent.getStringExtra("TRAINING_ID"),
                    intent.getStringExtra("TASK_ID")
                )
                "ru.skillcup.audioplayer.ACTION_STOP" -> stopPlayback()
                "ru.skillcup.audioplayer.ACTION_SEEK" -> onAudioSeeked(
                    intent.getSerializableExtra("AUDIO_CARD") as AudioCard,
                    intent.getStringExtra("POST_ID"),
                    intent.getStringExtra("TRAINING_ID"),
                    intent.getStringExtra("TASK_ID"),
                    intent.getLongExtra("POSITION", -1L)
                )
                "ru.skillcup.audioplayer.DESTROY_SERVICE" -> stopSelfService()
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }
    override fun onUnbind(intent: Intent): Boolean {
        return true
    }

    /**
     * Reports progress while player.n() is true, then stops the player and caches its position
     * before the service stops.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        if (player != null && player!!.n()) {
            reportProgress()
        }
        pausePlayerWithState()
        stopSelf()
        super.onTaskRemoved(rootIntent)
    }
    private fun stopSelfService() {
        stopSelf()
    }
    private fun registerPhoneListener() {
        telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // From S onward no call listener is registered, so calls affect playback only through
        // audio focus.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
        }
    }
    private fun cacheKey(card: AudioCard, post: String?, training: String?, task: String?): Int {
        // The same card opened from a different post, training or task gets its own cache entry.
        return HashUtilsKt.combineHashCodes(card.guid, card.audioLink, training, task, post)
    }

    //switches to the next speed and notifies about it
    override fun onAudioStarted(card: AudioCard, post: String?, training: String?, task: String?) {
        // Speed cycling: cycleSpeedTo(x) leaves the queue so that nextSpeed returns the speed
        // after x. For the playing card at 1.0 this gives 1.25; at 2.0 it gives 0.75.
        val sameCard = isSameCard(card, post, training, task)
        val key = cacheKey(card, post, training, task)
        var seekPosition = 0L
        val speed: Float
        if (sameCard) {
            speed = nextSpeed()
            positionCache[key] = AudioParams(speed, player?.h0() ?: 0L)
            // Passes the new speed to the player; playbackSpeed follows only when the listener's j
            // callback fires.
            player?.c(k2_2(speed))
        } else {
            //if card changed preserve user speed choice
            val params = positionCache[key]
            cycleSpeedTo(params?.speed ?: 1.0f)
            //continue speeds from previous one
            speed = nextSpeed()
            cycleSpeedTo(playbackSpeed) //return the queue to the current speed
            positionCache[key] = AudioParams(speed, positionCache[key]?.position ?: -1L)
        }
        val cardChangedEvent = CardChangedEvent()

        cardChangedEvent.setSpeed(speed)
        cardChangedEvent.setTaskId(task)
        cardChangedEvent.setPostId(post)
        cardChangedEvent.setTrainingId(training)
        cardChangedEvent.setCard(card)
        if (sameCard) {
            // The playing card reports its live position; another card reports its cached one,
            // which may be -1.
            player?.let { seekPosition = it.h0() }
        } else {
            positionCache[key]?.let { seekPosition = it.position }
        }
        cardChangedEvent.setSeekPosition(seekPosition)

        audioPlayerEventBus.l(cardChangedEvent)
    }

    fun play(audioCard: AudioCard, postId: String?, trainingId: String?, taskId: String?) {
        // A matching card with an existing player only toggles. A new card goes through
        // replaceCard first. A matching card without a player falls through and loads it.
        if (isSameCard(audioCard, postId, trainingId, taskId)) {
            //same card: toggle playback without reloading
            if (player != null) {
                togglePlayback()
                return
            }

        } else {
            replaceCard(audioCard, postId, trainingId, taskId)
        }

        preparePlayer()

        //initialize mediasession
        if (mediaSessionManager == null) {
            initMediaSession()
        }

        //try to obtain audiofocus. stop self if obtain failed
        if (!requestAudioFocus()) {
            stopSelf()
        }

        clearMediaMetadata()
        // Applies the cached speed and aligns the queue to it, so the next speed press continues
        // from that speed.
        val params = positionCache[cacheKey(audioCard, postId, trainingId, taskId)]
        playbackSpeed = params?.speed ?: 1.0f
        cycleSpeedTo(playbackSpeed)
        player?.c(k2_2(playbackSpeed))
        // currentCard now matches, so this takes the same-card branch, which sets currentPosition
        // and seeks.
        onAudioSeeked(audioCard, postId, trainingId, taskId, params?.position ?: 0L)
        startPlayback()

        //load position if no cache available
        if (params == null || currentPosition == -1L) {
            requestSavedPosition(audioCard, taskId, trainingId, postId)
        }
    }

    //clear meta data
    private fun clearMediaMetadata() {
        // Replaces the session metadata with a builder holding only the artist key; it does
        // nothing before initMediaSession.
        if (mediaSession != null) {
            mediaSession!!.setMetadata(
                MediaMetadataCompat.Builder().putString(MediaMetadataCompat.METADATA_KEY_ARTIST, "").build()
            )
        }
    }

    //loads the saved progress percent and seeks to it
    private fun requestSavedPosition(card: AudioCard, task: String?, training: String?, post: String?) {
        // The fetched value is used as a fraction of the duration: 0.25 of 200000 gives 50000.
        // Errors and completion are ignored, and replaceCard can drop the request.
        playDisposables.b(
            ik.j_2(reportsInteractor.cardProgress(MediaType.Audio, task, training, post, card.guid))
                .D(hl.a_2.c())
                .v(lk.a_2.a())
                .B({ percent ->
                    currentPosition = (card.audioDuration.toDouble() * percent).toLong()
                    currentCard?.let {
                        onAudioSeeked(it, post, training, task, currentPosition)
                    }
                }, { }, { })
        )
    }

    //every new card call will reset previous position, so cache it
    private fun replaceCard(audioCard: AudioCard, postId: String?, trainingId: String?, taskId: String?) {
        // Drops a pending saved-position request so that a late result cannot seek the incoming
        // card.
        playDisposables.d()
        val current = player
        if (current != null && current.O()) {
            pausePlayer()
            current.stop()
        }
        switchCard(audioCard, postId, trainingId, taskId, 0L)
    }
    /**
     * The cache key must use the old ids, which is why the fields are overwritten only afterwards.
     * isNewCard is reset so startPlayback queues an opened report for the new card.
     */
    private fun switchCard(newCard: AudioCard, postId: String?, trainingId: String?, taskId: String?, seek: Long) {
        //skip when the current card has not been started
        if (!isNewCard) {
            val key = cacheKey(currentCard!!, this.postId, this.trainingId, this.taskId)
            val speed = player?.e()?.a ?: 1.0f
            val position = player?.h0() ?: 0L

            positionCache[key] = (AudioParams(speed, position))
        }

        currentCard = newCard
        this.postId = postId
        this.trainingId = trainingId
        this.taskId = taskId
        currentPosition = seek
        isNewCard = true
    }
    private fun initMediaSession() {
        // The guard checks the manager, which stays null below Lollipop.
        if (mediaSessionManager != null) return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mediaSessionManager = getSystemService(MEDIA_SESSION_SERVICE) as MediaSessionManager

        }
        mediaSession = MediaSessionCompat(
            applicationContext,
            "org.sampleapp.audioplayer.mediasession",
            ComponentName(applicationContext, AudioPlayerService::class.java),
            null
        )
        transportControls = mediaSession!!.controller.transportControls
        mediaSession!!.isActive = true

        clearMediaMetadata()

        // Transport controls from handleAction land here. Play resumes, pause pauses, and stop
        // publishes a stopped event, removes the notification and ends the service. onSeekTo only
        // calls super, so seeking from the session does not move the player.
        mediaSession?.setCallback(object : MediaSessionCompat.Callback() {
            override fun onPause() {
                super.onPause()
                pausePlayer()
            }

            override fun onPlay() {
                super.onPlay()
                resume()
            }

            override fun onSeekTo(position: Long) {
                super.onSeekTo(position)
            }

            override fun onStop() {
                super.onStop()
                emitStopped()
                hideNotification()
                stopSelf() //fully stop playback
            }
        })
    }

    fun stopPlayback() {
        // Unlike pause, this calls stop() and caches the position. It also publishes a PAUSED
        // audio state through eventHubInteractor.
        pausePlayerWithState()
    }

    private fun togglePlayback() {
        if (player != null && player!!.O()) {
            pause()
        } else {
            resume()
        }
    }

    private fun resume() {
        // Seeks to the position pausePlayer saved before it calls k(). The result of the focus
        // request is not checked here.
        if (player != null && !player!!.O()) {
            player?.let {
                it.o(currentPosition)
                it.k()
            }
            requestAudioFocus()
            emitPlayingState(PlaybackStatus.PLAYING)
        }
    }
    private fun startPlayback() {
        if (player != null && !player!!.O()) {
            // The first start of each card queues exactly one opened report; later toggles see
            // isNewCard false and skip it.
            if (isNewCard && currentCard != null) {
                isNewCard = false

                reportFactory
                    .createAudioOpened(
                        null,
                        currentCard!!.guid,
                        trainingId,
                        taskId,
                        postId,
                        System.currentTimeMillis(),
                        false
                    ).also {
                        subscribeReports(it)
                    }
            }
            player?.k()
            emitPlayingState(PlaybackStatus.PLAYING)
        }
    }
    private fun pausePlayerWithState() {
        player?.stop()
        resumeAfterFocusGain = false

        currentCard?.let{
            val key = cacheKey(it, postId, trainingId, taskId)
            // With no player, -1 is cached, so the next play fetches the saved progress.
            positionCache[key] = AudioParams(playbackSpeed, player?.h0() ?: -1L )
            eventHubInteractor.updateAudioState(
                key,
                AudioStateEvent(AudioStateEvent.AudioState.PAUSED, player?.h0() ?: -1L, playbackSpeed)
            )
        }
    }
    private fun pausePlayer() {
        if (player != null && player!!.O()) {
            player?.h()
            resumeAfterFocusGain = false
            // resume seeks back to this value.
            currentPosition = player?.h0() ?: 0L
            reportProgress()
            emitPlayingState(PlaybackStatus.PAUSED)
        }
    }

    private fun hideNotification() {
        val notificationManager : NotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The notification is removed with the id that emitPlayingState uses. Resetting the flag
        // makes the next PLAYING state enter the foreground again.
        stopForeground(true)
        isForegroundStarted = false
        notificationManager.cancel(1001)
    }

    private fun emitStopped() {
        val event : StoppedEvent = StoppedEvent()

        event.setCard(currentCard)
        event.setSpeed(playbackSpeed)
        event.setTaskId(taskId)
        event.setTrainingId(trainingId)
        event.setPostId(postId)
        // Stopped events always carry -1 rather than a real position.
        event.setSeekPosition( -1L )

        audioPlayerEventBus.l(event)

    }
    /**
     * True from startForeground in emitPlayingState until hideNotification runs or the listener's
     * state-3 branch runs with playWhenReady false.
     */
    private var isForegroundStarted = false

    //shows or updates the player notification
    private fun emitPlayingState(status: PlaybackStatus) {
        // PLAYING shows a pause icon bound to the pause intent, and PAUSED a play icon bound to
        // the play intent; any other status gets no intent. The builder needs currentCard, and the
        // media style also needs mediaSession.
        val isPlaying = status == PlaybackStatus.PLAYING
        var icon = android.R.drawable.ic_media_pause
        val pending: PendingIntent? = if (isPlaying) {
            buildActionIntent(1)
        } else if (status == PlaybackStatus.PAUSED) {
            icon = android.R.drawable.ic_media_play
            buildActionIntent(0)
        } else {
            null
        }
        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, "1001")
                .setOngoing(true)
                .setColor(ContextCompat.getColor(this, R.color.alert_avon_dialog_title_bg))
                .setSmallIcon(R.drawable.skillcup_logo)
                .setContentTitle(currentCard!!.label)
                .setContentText(buildTitle())
                .setOnlyAlertOnce(isPlaying)
                .addAction(icon, "pausePlayer", pending).also {
                    if (!(Build.MANUFACTURER.lowercase(Locale.getDefault())
                            .contains("huawei")) &&
                        Build.VERSION.SDK_INT > Build.VERSION_CODES.M
                    ) {
                        it.setStyle(
                            androidx.media.app.NotificationCompat.MediaStyle()
                                .setMediaSession(mediaSession!!.sessionToken)
                                .setShowActionsInCompactView(0)
                        )
                    }
                }
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel whose id already exists keeps the existing channel, so calling this
        // on every update is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "1001",
                "org.sampleapp.audioplayer.channel",
                NotificationManager.IMPORTANCE_LOW
            )
            manager.createNotificationChannel(channel)
        }
        val notification: Notification = builder.build()

        // Only the first PLAYING state promotes the service to the foreground; every later state
        // replaces notification 1001 through notify.
        if (isPlaying && !isForegroundStarted) {
            isForegroundStarted = true
            val servIntent: Intent = Intent(applicationContext, AudioPlayerService::class.java)
            ContextCompat.startForegroundService(applicationContext, servIntent)
            startForeground(1001, notification)
        }
        else {
            manager.notify(1001, notification)
        }
    }

    private fun buildTitle(): String {
        // Each non-null id adds its section name and a colon before the audio title; with a task
        // and a post set, the result is tasks, feed, then the audio title.
        val stringBuilder = StringBuilder()
        if (taskId != null) {
            stringBuilder.append(resources.getString(R.string.sc_profile_my_tasks))
            stringBuilder.append(":")
        }
        if (trainingId != null) {
            stringBuilder.append(resources.getString(R.string.training_title))
            stringBuilder.append(":")
        }
        if (postId != null) {
            stringBuilder.append(resources.getString(R.string.feed))
            stringBuilder.append(":")
        }
        return stringBuilder.append(resources.getString(R.string.sc_training_audio_title)).toString()
    }

    /**
     * Called from the listener's state-3 branch; the event carries the player's current h0
     * position, or 0 when there is no player.
     */
    private fun emitPlayingStateEvent(isPlaying: Boolean) {
        val evContinue : PlayerEvent
        if (isPlaying){
            evContinue = PlayingEvent()
        }
        else {
            evContinue = PausedEvent()
        }

        evContinue.setCard(currentCard)
        evContinue.setSpeed(playbackSpeed)
        evContinue.setTaskId(taskId)
        evContinue.setTrainingId(trainingId)
        evContinue.setPostId(postId)
        evContinue.setSeekPosition( player?.h0() ?: 0L )

        audioPlayerEventBus.l(evContinue)
    }

    //0 - play action, 1 - pause action
    private fun buildActionIntent(actionCode: Int): PendingIntent? {
        val intent = Intent(this, AudioPlayerService::class.java)
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_IMMUTABLE
        } else 0
        val action = when (actionCode) {
            0 -> {
                "ru.skillcup.audioplayer.ACTION_PLAY"
            }
            1 -> {
                "ru.skillcup.audioplayer.ACTION_PAUSE"
            }
            else -> return null
        }
        intent.action = action
        return PendingIntent.getService(this, actionCode, intent, flag)
    }

    private fun preparePlayer() {
        // The player and its listener are built once; every call then sets a new media source for
        // currentCard's link and calls l().
        if (player == null) {
            player = o_2.b_2(this)
                .n(DefaultTrackSelector(this))
                .f()

            player?.u(PlayerListener())

        }
        val audioUri: Uri = Uri.parse(currentCard!!.audioLink)
        val dataSourceFactory: t_2.b_2 =
            t_2.b_2().d(n0_2.h0(applicationContext, "org.sampleapp"))

        val audioDataSourceFactory = s_2.a_2(applicationContext, dataSourceFactory)

        val audioSource = s1_2.c_2().e(audioUri).a()

        val extractorsFactory = fc.i_2()

        val mediaSource: f0_2 =
            f0_2.b_2(audioDataSourceFactory, extractorsFactory)
                .b(audioSource)

        player?.i0(mediaSource, /* resetPosition= */ false)
        player?.l()
    }

    /**
     * Keeps the manager so abandonAudioFocus can release the same listener; returns true only when
     * focus is granted.
     */
    private fun requestAudioFocus(): Boolean {
        this.audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val result: Int = this.audioManager!!.requestAudioFocus(
            this,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == result
    }
    private fun abandonAudioFocus(): Boolean {
        val manager = this.audioManager
        // Returns false when focus was never requested.
        return manager != null && AudioManager.AUDIOFOCUS_REQUEST_GRANTED == manager.abandonAudioFocus(this)
    }
    private fun unregisterPhoneListener() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        }
    }
    private fun registerNoisyReceiver() {
        val filter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        registerReceiver(becomingNoisyReceiver, filter)
    }
    override fun onAudioSeeked(audioCard: AudioCard, postId: String?, trainingId: String?, taskId: String?, position: Long) {
        // For another card the position is cached with that card's speed, or 1.0. It is played at
        // once only if the current player.O() is true. Example: seeking card B to 30000 while A
        // plays pauses A and plays B, which then starts from 30000.
        if (isSameCard(audioCard, postId, trainingId, taskId)) {
            currentPosition = position
            player?.o(position)
        } else {
            val params = positionCache[cacheKey(audioCard, postId, trainingId, taskId)]
            positionCache[cacheKey(audioCard, postId, trainingId, taskId)] = AudioParams(
                if (params != null) params.speed else 1.0f, position
            )
            if (player != null && player!!.O()) {
                pausePlayer()
                player?.stop()
                play(audioCard, postId, trainingId, taskId)
            }
        }
    }

    fun pause() {
        pausePlayer()
    }

    //a finished card stops the playback of that card
    override fun onAudioFinished(card: AudioCard, trainingItemId: String?, trainingId: String?, taskId: String?) {
        // The second argument is compared against postId.
        if (isSameCard(card, trainingItemId, trainingId, taskId)) {
            stopPlayback()
        }
    }

    private fun handleAction(intent: Intent?) {
        // Matches actions ignoring case; play, pause and stop go through the media session
        // callbacks.
        val action = intent?.action ?: return
        if (action.equals("ru.skillcup.audioplayer.ACTION_PLAY", ignoreCase = true)) {
            transportControls?.play()
        } else if (action.equals("ru.skillcup.audioplayer.ACTION_PAUSE", ignoreCase = true)) {
            transportControls?.pause()
        } else if (action.equals("ru.skillcup.audioplayer.ACTION_STOP", ignoreCase = true)) {
            transportControls?.stop()
        } else if (action.equals("ru.skillcup.audioplayer.DESTROY_SERVICE", ignoreCase = true)) {
            stopSelf()
        }
    }

    //rotates the queue until the given speed is at its head, then takes it
    private fun cycleSpeedTo(startSpeed: Float): Float {
        // The loop ends only when startSpeed is one of the queued values.
        while (speedQueue.peek() != startSpeed) {
            nextSpeed()
        }
        return nextSpeed()
    }
    private fun nextSpeed(): Float {
        // Each poll puts the speed back at the tail, so the queue always keeps its five values.
        val speed = speedQueue.poll() ?: 1.0f
        speedQueue.add(speed)
        return speed
    }
    private fun isSameCard(audioCard: AudioCard, postId: String?, trainingId: String?, taskId: String?): Boolean {
        // Kotlin's nullable equals treats two null ids as equal. With no current card this returns
        // false for any card whose guid is non-null.
        return currentCard?.guid.equals(audioCard.guid) && postId.equals(this.postId) && trainingId.equals(this.trainingId) && taskId.equals(this.taskId)
    }

    private fun subscribeReports(repor: BasicReport) {
        reportSubject.d(repor)
    }
    private fun loadReports() {
        // Calls i(300L, MILLISECONDS, 2) on the subject and keeps only non-empty lists, which are
        // synced through reportsInteractor.syncReports. Errors go to exceptionReporter.
        reportDisposables.b(reportSubject.i(300L, TimeUnit.MILLISECONDS, /* count = */2)
            .O { list -> list.isNotEmpty() }
            .V { list -> ik.b_2.of(reportsInteractor.syncReports(list))
                    .D(hl.a_2.c()) }
            .v(hl.a_2.c())
            .B({ Logger.log("onComplete") },
                { throwable -> exceptionReporter.accept(throwable) }
            ))
    }

    private fun subscribeReportEvents() {
        // Any audio stop event from eventHubInteractor ends the service.
        reportDisposables.b(
            eventHubInteractor.audioStopEvents()
                .M0(hl.a_2.c())
                .u0(lk.a_2.a())
                .H0 { stopSelfService() }
        )
    }

    private fun reportCompleted(card: AudioCard) {
        // Reports the full duration as the position, for the end-of-playback case.
        val completedReport: BasicReport = reportFactory
            .createAudioCompleted(
                null,
                card.guid,
                trainingId,
                taskId,
                postId,
                System.currentTimeMillis(),
                false,
                card.audioDuration,
                card.audioDuration
            )
        subscribeReports(completedReport)
    }

    private fun reportProgress() {
        if (player != null) {
            val position = player!!.h0()
            // Reports at or above 90 percent count as completed: 54000 of 60000 is 90.0, which
            // gives a completed report, while 53999 stays in progress.
            val percent = position.toDouble() * 100.0 / player!!.W().toDouble()
            if (currentCard != null) {
                val createAudioReport: BasicReport = if (percent < 90.0) {
                    reportFactory
                        .createAudioInProgress(
                            null,
                            currentCard!!.guid,
                            trainingId,
                            taskId,
                            postId,
                            System.currentTimeMillis(),
                            false,
                            position,
                            currentCard!!.audioDuration
                        )
                } else {
                    reportFactory
                        .createAudioCompleted(
                            null,
                            currentCard!!.guid,
                            trainingId,
                            taskId,
                            postId,
                            System.currentTimeMillis(),
                            false,
                            position,
                            currentCard!!.audioDuration
                        )
                }
                subscribeReports(createAudioReport)
            }
        }
    }

    companion object {
        /**
         * Kept in the companion, so the queue order and the cache outlive any single service
         * instance in the process; the first nextSpeed returns 1.25.
         */
        private val speedQueue: Queue<Float> =
            LinkedList(listOf(*arrayOf(1.25f, 1.5f, 2.0f, 0.75f, 1.0f)))
        /**
         * Entries are never removed; a position of -1 means no usable position.
         */
        private val positionCache: MutableMap<Int, AudioParams> = LinkedHashMap()

        /**
         * Returns the same map instance, so writes through it change what play restores.
         */
        val savedParams: MutableMap<Int, AudioParams>
            get() = positionCache

    }

    /**
     * Subscribers tell event kinds apart by type only; all of them carry the same fields.
     */
    class CardChangedEvent  : PlayerEvent()
    //player error
    inner class ErrorEvent  : PlayerEvent()
    class ProgressEvent  : PlayerEvent()
    class PlayingEvent  : PlayerEvent()
    class StoppedEvent  : PlayerEvent()
    class PausedEvent  : PlayerEvent()

    /**
     * The setters fill every field before publishing; an unset event has seek 0 and speed 1.0.
     */
    abstract class PlayerEvent {
        private var postId: String? = null
        private var taskId: String? = null
        private var trainingId: String? = null
        private var card: AudioCard? = null
        private var seek: Long = 0
        private var speed = 1.0f
        fun setCard(currentCard: AudioCard?) {
            card = currentCard
        }

        fun setSpeed(speed: Float) {
            this.speed = speed
        }

        fun setTaskId(taskId: String?) {
            this.taskId = taskId
        }

        fun setPostId(postId: String?) {
            this.postId = postId
        }

        fun setTrainingId(trainingId: String?) {
            this.trainingId = trainingId
        }

        fun setSeekPosition(seekPosition: Long) {
            seek = seekPosition
        }

        fun getSpeed():Float{ return speed}
        fun getSeekPosition():Long{ return seek}
        fun getCard(): AudioCard?{ return card}
        fun getPostId() : String?{ return postId }
        fun getTrainingId() : String?{ return trainingId }
        fun getTaskId() : String? { return taskId }

        override fun toString(): String {
            // Leaves speed out of the text.
            return "PlayerEvent(postId=" + postId +
                    ", taskId=" + taskId +
                    ", trainingId=" + trainingId +
                    ", currentCard=" + card +
                    ", seek=" + seek +
                    ")"
        }
    }


    /**
     * Attached once, when preparePlayer builds the player.
     */
    private inner class PlayerListener  : l2_2.d_2  {

        override fun o1(isPlaying: Boolean) {
            super.o1(isPlaying)
            // The progress loop starts at once, while the report loop first fires after 5 seconds.
            if (isPlaying) {
                uiHandler.post(progressRunnable)
                uiHandler.postDelayed(reportRunnable, 5000L)
            } else {
                uiHandler.removeCallbacks(progressRunnable)
                uiHandler.removeCallbacks(reportRunnable)
            }
        }

        override fun E0(playWhenReady: Boolean, playbackState: Int) {
            // Only states 3 and 4 are handled; others are ignored.
            when (playbackState) {
                3 -> { //ready
                    emitPlayingStateEvent(playWhenReady)
                    if (!playWhenReady) {
                        //leave foreground so the paused service can be swiped away
                        stopForeground(false)
                        isForegroundStarted = false
                    }
                }
                // Caching -1 makes the next play of this card fetch its saved progress instead of
                // restarting from a stale position.
                4 -> { //ended
                    currentCard?.let {
                        reportCompleted(it)

                        val key = cacheKey(it, postId, trainingId, taskId)
                        savedParams[key] = AudioParams(
                            playbackSpeed, -1L
                        )
                    }

                    emitStopped()

                    stopSelf()
                }
            }
        }

        override fun j(playbackParameters: k2_2) {
            // Keeps playbackSpeed in step with the player, which onAudioStarted and the events
            // depend on.
            playbackSpeed = playbackParameters.a
        }

        override fun O(error: i2_2) {
            // Only logs the error and publishes an ErrorEvent; playback state is not changed here.
            Logger.log("Player Error: " + error.a() + " " + error.message)

            //notify the view
            val evError : ErrorEvent = ErrorEvent()
            evError.setPostId(postId)
            evError.setTaskId(taskId)
            evError.setTrainingId(trainingId)
            evError.setCard(currentCard)
            evError.setSpeed(playbackSpeed)
            audioPlayerEventBus.l(evError)
        }
    }
}
