package app.belsavio

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.BelsavioRepository
import unnamed.EntitlementChecker
import unnamed.ItemHolder
import unnamed.LegacyDbCleanup
import unnamed.ModelDownload
import unnamed.RecordingController
import unnamed.SettingsStore

/** The app: Hilt builds its objects (AppModule); start-up makes the channel and cleans up. */
@HiltAndroidApp(Application::class)
class BelsavioApp : Hilt_BelsavioApp() {
    @Inject lateinit var sessions: BelsavioRepository
    @Inject lateinit var controller: RecordingController
    @Inject lateinit var modelDownload: ModelDownload
    @Inject lateinit var settings: SettingsStore
    @Inject lateinit var entitlements: EntitlementChecker
    @Inject lateinit var batch: ItemHolder

    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onCreate() {
        super.onCreate()
        // RecordingService posts its foreground notification to this channel.
        getSystemService(NotificationManager::class.java).createNotificationChannel(
            NotificationChannel("recording", "Recording", NotificationManager.IMPORTANCE_LOW),
        )
        // Sessions started before this moment were interrupted by the previous process's end.
        val startedAt = System.currentTimeMillis()
        appScope.launch {
            LegacyDbCleanup(0, startedAt, this@BelsavioApp).run()
            // Repaired sessions are settled; on PRO the plain ones then move into the vault.
            sessions.migratePlainTextSessions()
        }
    }
}
