/*
 * The screen turns button presses into calls on the app's shared objects and renders all of their
 * state into one status text. Record does not record here: it sends start or stop to
 * RecordingService, chosen by the controller's current phase. Record-only and transcribe go
 * through ActionRunnable, which receives whether BATCH_MODE is missing; on FREE that raises
 * proNote. Every displayed value comes from one combine collected in MainScope, which onDestroy
 * cancels.
 */
package app.belsavio

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import app.belsavio.service.RecordingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActionRunnable
import unnamed.AudioChunk
import unnamed.AudioSource
import unnamed.CallbackLambda
import unnamed.EntitlementFeature
import unnamed.LazyHolder
import unnamed.MutableState
import unnamed.RecordMode
import unnamed.RecorderPhase
import unnamed.ScopeOwner
import unnamed.TaskLambda
import unnamed.TrackedItem

/**
 * The main screen: Record/Stop, model re-download, update check, the audio source, record-only,
 * batch transcription, and what they show.
 */
class MainActivity : Activity() {
    /**
     * MainScope runs on the main thread, so the collector below may set views directly. The click
     * handlers' launches also run here and stop with the screen.
     */
    private val scope = MainScope()
    /**
     * This holds whatever the last update check returned. It stays null, shown as empty text,
     * until the first check.
     */
    private val updateResult = MutableStateFlow<Any?>(null)
    // Raised by record-only and transcribe on FREE in place of their work.
    private val proNote = MutableState(false)
    /**
     * proNote is not a flow, so offer copies its value here after each action; that lets combine
     * re-render when it changes.
     */
    private val proNoteShown = MutableStateFlow(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val app = application as BelsavioApp
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 1)
        }
        val record = findViewById<Button>(R.id.record)!!
        val status = findViewById<TextView>(R.id.status)!!
        record.setOnClickListener {
            // Any phase other than IDLE counts as running, so a press then sends ACTION_STOP.
            val action = if (app.controller.state.value.phase == RecorderPhase.IDLE) {
                RecordingService.ACTION_START
            } else {
                RecordingService.ACTION_STOP
            }
            // The phase that the service moves the controller to comes back through
            // controller.state into the collector below.
            startService(Intent(this, RecordingService::class.java).setAction(action))
        }
        findViewById<Button>(R.id.redownload)!!.setOnClickListener { scope.launch { app.modelDownload.start() } }
        findViewById<Button>(R.id.check_updates)!!.setOnClickListener {
            scope.launch {
                // The check runs off the main thread, and whatever it returns is stored for the
                // status text.
                updateResult.value = withContext(Dispatchers.IO) { TaskLambda(LazyHolder(), null, 9).invoke(this, null) }
            }
        }
        val owner = ScopeOwner(scope, app.settings)
        findViewById<Button>(R.id.source)!!.setOnClickListener {
            // This steps through the sources in enum order and wraps around. For example,
            // BLUETOOTH_HEADSET has ordinal 2, (2 + 1) % 3 = 0, so the next source is DEFAULT.
            val next = AudioSource.entries[(app.settings.recordingConfig.value.source.ordinal + 1) % AudioSource.entries.size]
            CallbackLambda(owner, 5, next).invoke(true)
        }
        findViewById<Button>(R.id.record_only)!!.setOnClickListener {
            // Leaving REALTIME goes through ActionRunnable, whose first argument is true when
            // BATCH_MODE is not entitled. Returning to REALTIME is set directly, with no
            // entitlement check.
            if (app.settings.recordingConfig.value.requestedMode == RecordMode.REALTIME) {
                offer(ActionRunnable(!app.entitlements.isEntitled(EntitlementFeature.BATCH_MODE), owner, proNote, 0))
            } else {
                app.settings.setMode(RecordMode.REALTIME)
            }
        }
        findViewById<Button>(R.id.transcribe)!!.setOnClickListener {
            // With no session id in the controller state, there is nothing to transcribe and the
            // click does nothing.
            val id = app.controller.state.value.sessionId ?: return@setOnClickListener
            offer(ActionRunnable(!app.entitlements.isEntitled(EntitlementFeature.BATCH_MODE), TrackedItem(app.batch, id), proNote, 1))
        }
        scope.launch {
            // The batch items and the pro flag are paired in an inner combine, so the outer one
            // takes five flows. An emission from any of them redraws the button and the status.
            combine(
                app.controller.state,
                app.modelDownload.state,
                updateResult,
                app.settings.recordingConfig,
                combine(app.batch.items, proNoteShown, ::Pair),
            ) { state, download, update, config, (progress, pro) ->
                record.setText(if (state.phase == RecorderPhase.IDLE) R.string.record else R.string.stop)
                // Elapsed time is shown in whole seconds: 61500 ms gives 61. Batch progress
                // fractions become truncated percents: 0.457 gives "45 %".
                status.text = getString(
                    R.string.status,
                    state.phase,
                    state.elapsedMs / 1000,
                    state.routeName ?: "",
                    state.level,
                    state.partial,
                    state.segments.joinToString("\n") { (it as AudioChunk).text },
                    state.error ?: "",
                    download ?: "",
                    update ?: "",
                    config.source,
                    config.requestedMode,
                    if (pro) getString(R.string.pro_note) else "",
                    progress.entries.joinToString { "#${it.key} ${(it.value * 100).toInt()} %" },
                )
            }.collect()
        }
    }

    /**
     * proNote is read only after invoke, so the shown flag reflects what this action set.
     */
    private fun offer(action: ActionRunnable) {
        action.invoke()
        proNoteShown.value = proNote.value == true
    }

    override fun onDestroy() {
        // The scope is cancelled first, so the collector stops writing to views before the
        // activity is torn down.
        scope.cancel()
        super.onDestroy()
    }
}
