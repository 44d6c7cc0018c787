package app.belsavio.service

import android.Manifest
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.media.AudioRecord
import android.os.IBinder
import android.os.Process
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import app.belsavio.MainActivity
import app.belsavio.R
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.math.log10
import kotlin.math.sqrt
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import unnamed.AudioFileWriter
import unnamed.BluetoothMicSelector
import unnamed.EntitlementChecker
import unnamed.EntitlementFeature
import unnamed.OnlineSpeechStream
import unnamed.RecognizerHolder
import unnamed.RecordMode
import unnamed.RecorderPhase
import unnamed.RecorderState
import unnamed.RecordingController
import unnamed.BelsavioRepository
import unnamed.SessionStatus
import unnamed.SettingsStore
import unnamed.TaskLambda
import unnamed.copy

/**
 * The recording lifecycle as a **foreground service**, so recording keeps running while
 * the UI is in the background.
 *
 * One run = one loop started by ACTION_START and left by ACTION_STOP.
 * Audio is read from the microphone, written to [AudioFileWriter] (the durable copy,
 * written first) and, in REALTIME mode, also sent to an unbounded channel whose consumer
 * feeds [OnlineSpeechStream]; finalized segments land in [BelsavioRepository].
 * RECORD_ONLY records without live transcription.
 */
@AndroidEntryPoint(Service::class)
class RecordingService : Hilt_RecordingService() {

    @Inject lateinit var controller: RecordingController
    @Inject lateinit var sessions: BelsavioRepository
    @Inject lateinit var settings: SettingsStore
    @Inject lateinit var entitlements: EntitlementChecker
    @Inject lateinit var router: BluetoothMicSelector
    @Inject lateinit var asr: RecognizerHolder

    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val stopRequested = AtomicBoolean(false)
    private var recordingJob: Job? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        stopRequested.set(true)
        // The capture loop checks only stopRequested, set just above, so it ends after the current
        // read. Joining here lets teardown complete the session before serviceScope is cancelled.
        recordingJob?.let { job -> runBlocking { job.cancelAndJoin() } }
        TaskLambda(this, null, 4).invoke(serviceScope, null) // restoreAudio: routing back as it was
        serviceScope.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_START -> {
                if (recordingJob != null) return START_NOT_STICKY // already live: one command, one run
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    controller.update { RecorderState(1) }
                    stopSelf()
                    return START_NOT_STICKY
                }
                // Foreground with the microphone type is entered only after RECORD_AUDIO is
                // confirmed above.
                startForegroundCompat()
                // Cleared before launch so that an earlier STOP does not end the new run at once.
                stopRequested.set(false)
                recordingJob = serviceScope.launch {
                    try {
                        runRecordingSession()
                    } catch (e: Exception) {
                        if (e is CancellationException) throw e
                        // A microphone that won't open or fails mid-run ends the run with its
                        // error shown, not with a crash.
                        controller.update { it.copy(phase = RecorderPhase.IDLE, error = e.message) }
                    } finally {
                        // Runs on every exit, including a thrown error, so the notification and
                        // the service never outlive the run.
                        stopForegroundCompat()
                        stopSelf()
                    }
                }
            }
            ACTION_STOP -> {
                stopRequested.set(true) // recording loop checks this → finalize + exit
                if (recordingJob == null) { // nothing live: just go away
                    stopForegroundCompat()
                    stopSelf()
                }
            }
        }
        return START_NOT_STICKY
    }

    // ───────────────────────────────── lifecycle ─────────────────────────────────

    private suspend fun runRecordingSession() {
        val requestedConfig = settings.recordingConfig.first()
        // Without the BATCH_MODE entitlement, a RECORD_ONLY request falls back to REALTIME, and
        // that mode is what the session is stored with.
        val config = if (
            requestedConfig.requestedMode == RecordMode.RECORD_ONLY &&
            !entitlements.isEntitled(EntitlementFeature.BATCH_MODE)
        ) {
            Log.w("RecordingService", "RECORD_ONLY refused on FREE; recording in REALTIME")
            requestedConfig.copy(requestedMode = RecordMode.REALTIME)
        } else {
            requestedConfig
        }

        val input = router.selectInput(config.source)
        val startedAt = System.currentTimeMillis()
        val session = sessions.createSession(config.requestedMode, input.source, startedAt)

        // Phase → STARTING before any capture starts; the last session's text and error go.
        controller.update {
            it.copy(
                phase = RecorderPhase.STARTING,
                sessionId = session.id,
                mode = config.requestedMode,
                routeName = input.displayName,
                segments = emptyList(),
                partial = "",
                error = null,
            )
        }

        // Bluetooth SCO bridging can take a beat; ask for generous headroom.
        val minBuffer = AudioRecord.getMinBufferSize(
            SAMPLE_RATE,
            android.media.AudioFormat.CHANNEL_IN_MONO,
            android.media.AudioFormat.ENCODING_PCM_16BIT,
        )
        // 16_000 bytes is 8_000 mono 16-bit samples, or 500 ms at 16 kHz, unless the platform
        // minimum is larger.
        val recorder = AudioRecord(
            /* audioSource = */ input.audioSource,
            /* sampleRateInHz = */ SAMPLE_RATE,
            /* channelConfig = */ android.media.AudioFormat.CHANNEL_IN_MONO,
            /* audioFormat = */ android.media.AudioFormat.ENCODING_PCM_16BIT,
            /* bufferSizeInBytes = */ maxOf(minBuffer, 16_000),
        )
        if (recorder.state != AudioRecord.STATE_INITIALIZED) {
            recorder.release()
            // The session row exists already, so it is closed as FAILED with a 0 duration before
            // the error ends the run.
            sessions.updateSessionStatus(session.id, System.currentTimeMillis(), 0, SessionStatus.FAILED)
            error("Could not open the microphone")
        }
        input.preferredDevice?.let { recorder.preferredDevice = it }

        val realtime = config.requestedMode == RecordMode.REALTIME
        // Unlimited capacity means trySend fails only after close, which happens after the loop
        // ends. A slow recognizer therefore never stalls or drops capture.
        val chunks = Channel<ShortArray>(Channel.UNLIMITED)
        // Launched in serviceScope, not as a child of recordingJob, so cancelling the recording
        // does not cancel it. It ends once the closed channel is drained.
        val transcription = if (realtime) {
            serviceScope.launch { runTranscription(session.id, chunks) }
        } else {
            null
        }
        val writer = AudioFileWriter(File(session.audioPath))
        // 16_000 / 50 = 320 samples, which is 640 bytes.
        val readBuffer = ShortArray(SAMPLE_RATE / 50) // 20 ms per read

        var failed = false
        try {
            recorder.startRecording()
            controller.update { it.copy(phase = RecorderPhase.RECORDING) }
            // responsive enough to never drop samples
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO)

            while (!stopRequested.get()) {
                val read = recorder.read(readBuffer, 0, readBuffer.size)
                when {
                    read > 0 -> {
                        // readBuffer is reused by every read, so the channel gets a copy trimmed
                        // to read. Queuing readBuffer itself would let the next read overwrite
                        // audio still waiting in the channel.
                        writer.write(readBuffer, read) // durable copy first, always
                        // in RECORD_ONLY nothing is transcribed, so nothing is buffered.
                        if (realtime) chunks.trySend(readBuffer.copyOf(read))
                        val rms = rmsDbfs(readBuffer, read)
                        // Bytes / 2 gives 16-bit samples. For example, 32_000 bytes is 16_000
                        // samples, which at 16 kHz is 1_000 ms.
                        controller.update {
                            it.copy(
                                elapsedMs = writer.writtenBytes / 2 * 1000L / SAMPLE_RATE,
                                level = normalizeLevel(rms),
                            )
                        }
                    }
                    read < 0 -> error("Microphone read failed ($read)")
                    // read == 0: nothing yet; the stop flag alone decides the stop
                }
            }
        } catch (e: Exception) {
            failed = true
            throw e
        } finally {
            // Dispatchers.IO threads are pooled, so the urgent-audio priority set on this thread
            // is reset before the thread is reused.
            Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT)

            controller.update { it.copy(phase = RecorderPhase.STOPPING, level = 0f) }

            // Teardown order: mic silent first, then the file and the channel close,
            // then the transcriber's drain finishes.
            try {
                // stop can throw if recording never started, for example when startRecording
                // itself failed. The throw is ignored so release and the closes below still run.
                recorder.stop()
            } catch (ignored: Throwable) {
            }
            recorder.release()
            writer.close()
            // Closing lets the transcriber's for loop finish the queued chunks and then reach
            // finish().
            chunks.close()

            // Wait out the transcriber's drain before the session is completed.
            withContext(NonCancellable) {
                transcription?.join()
                val writtenBytes = writer.writtenBytes
                sessions.updateSessionStatus(
                    session.id,
                    endedAtMs = System.currentTimeMillis(),
                    durationMs = writtenBytes / 2 * 1000L / SAMPLE_RATE,
                    status = if (failed) {
                        SessionStatus.FAILED
                    } else if (realtime && asr.failed) {
                        SessionStatus.DEGRADED
                    } else {
                        SessionStatus.COMPLETED
                    },
                )
            }
            controller.update { it.copy(phase = RecorderPhase.IDLE, partial = "") }
        }
    }

    // ───────────────────────── recording consumers ──────────────────────────

    /**
     * Live transcription of the captured chunks. Finalized segments are stored and
     * appended to the state; otherwise a changed partial is published. When the
     * channel closes, the unfinished tail is finalized as one more segment.
     * If the model cannot be loaded, the error is published and the chunks are discarded.
     */
    private suspend fun runTranscription(
        sessionId: Long,
        chunks: Channel<ShortArray>,
    ) {
        controller.update { it.copy(asrLoading = true) }
        try {
            asr.ensureLoaded()
        } catch (e: Exception) {
            controller.update {
                it.copy(asrLoading = false, error = "Live transcription unavailable: ${e.message}")
            }
            // Draining keeps consuming chunks, so the loop returns only once the channel closes
            // and the join in teardown completes.
            for (chunk in chunks) {
                // discarded: drain until recording closes the channel
            }
            return
        }
        controller.update { it.copy(asrLoading = false) }
        val recognizer = asr.recognizer ?: error("call ensureLoaded() first")
        OnlineSpeechStream(asr, recognizer).use { speechStream ->
            for (chunk in chunks) {
                val update = speechStream.acceptSamples(chunk, chunk.size)
                val segment = update.segment
                if (segment != null) {
                    sessions.addSegment(sessionId, segment.startMs, segment.endMs, segment.text)
                    controller.update { it.copy(segments = it.segments + segment, partial = "") }
                } else if (update.partial != controller.state.value.partial) {
                    controller.update { it.copy(partial = update.partial) }
                }
            }
            // The buffered audio is fully decoded. Now finalize the unfinished tail.
            val tail = speechStream.flush()
            if (tail != null) {
                sessions.addSegment(sessionId, tail.startMs, tail.endMs, tail.text)
                controller.update { it.copy(segments = it.segments + tail, partial = "") }
            }
        }
    }

    /** Level of the first [count] samples in dBFS; -90 for silence. */
    private fun rmsDbfs(samples: ShortArray, count: Int): Double {
        var sumSquares = 0.0
        for (i in 0 until count) {
            val sample = samples[i].toDouble()
            sumSquares += sample * sample
        }
        // count is always > 0 here, because the caller passes only read > 0. A constant amplitude
        // of 3277 gives rms ≈ 0.1, which is -20 dBFS and maps to a level of (−20 + 60) / 60 ≈
        // 0.67.
        val rms = sqrt(sumSquares / count) / 32768.0
        // log10(0) would give negative infinity, so silence is clamped to -90.
        return if (rms > 0.0) log10(rms) * 20.0 else -90.0
    }

    /** Maps -60..0 dBFS onto 0..1. */
    private fun normalizeLevel(dbfs: Double): Float =
        ((dbfs + 60.0) / 60.0).toFloat().coerceIn(0f, 1f)

    // ─────────────────────────────── platform glue ───────────────────────────────

    private fun startForegroundCompat() {
        // Request codes 0 and 1 keep the two PendingIntents distinct.
        val contentIntent = PendingIntent.getActivity(
            this,
            0,
            Intent(this, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
            PendingIntent.FLAG_IMMUTABLE,
        )
        val stopIntent = PendingIntent.getService(
            this,
            1,
            Intent(this, RecordingService::class.java).setAction(ACTION_STOP),
            PendingIntent.FLAG_IMMUTABLE,
        )
        val notification = NotificationCompat.Builder(this, "recording")
            .setSmallIcon(R.drawable.ic_stat_mic)
            .setContentTitle("Belsavio is recording")
            .setContentText("Audio stays on this device")
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setOngoing(true)
            .setWhen(System.currentTimeMillis())
            .setUsesChronometer(true)
            .setContentIntent(contentIntent)
            .addAction(
                R.drawable.ic_stat_mic,
                "Stop",
                stopIntent,
            )
            .build()
        ServiceCompat.startForeground(
            this,
            NOTIFICATION_ID,
            notification,
            ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE,
        )
    }

    private fun stopForegroundCompat() {
        stopForeground(STOP_FOREGROUND_REMOVE)
    }

    companion object {
        const val ACTION_START = "app.belsavio.action.START"
        const val ACTION_STOP = "app.belsavio.action.STOP"
        private const val NOTIFICATION_ID = 1
        private const val SAMPLE_RATE = 16_000
    }
}
