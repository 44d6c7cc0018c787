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
import unnamed.AudioChunk
import unnamed.LazyHolder
import unnamed.RecorderPhase
import unnamed.TaskLambda

/** The main screen: Record/Stop, model re-download, update check, and what they show. */
class MainActivity : Activity() {
    private val scope = MainScope()
    private val updateResult = MutableStateFlow<Any?>(null)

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
            val action = if (app.controller.state.value.phase == RecorderPhase.IDLE) {
                RecordingService.ACTION_START
            } else {
                RecordingService.ACTION_STOP
            }
            startService(Intent(this, RecordingService::class.java).setAction(action))
        }
        findViewById<Button>(R.id.redownload)!!.setOnClickListener { scope.launch { app.modelDownload.start() } }
        findViewById<Button>(R.id.check_updates)!!.setOnClickListener {
            scope.launch {
                updateResult.value = withContext(Dispatchers.IO) { TaskLambda(LazyHolder(), null, 9).invoke(this, null) }
            }
        }
        scope.launch {
            combine(app.controller.state, app.modelDownload.state, updateResult) { state, download, update ->
                record.setText(if (state.phase == RecorderPhase.IDLE) R.string.record else R.string.stop)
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
                )
            }.collect()
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
