/*
 * Runs one task chosen by kind: kind 0 clears legacy data and repairs sessions, kind 1 forwards a
 * packed position, kind 2 loads segments on the IO dispatcher, and any other kind waits before
 * dispatching a trigger.
 */
package unnamed

import android.util.Log
import app.belsavio.BelsavioApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Kind 0 deletes the unencrypted belsavio.db left by pre-release builds, then repairs
 * interrupted sessions.
 */
internal class LegacyDbCleanup(
    private val kind: Int,
    private val timeMs: Long,
    private val owner: Any?,
) {
    internal suspend fun run() {
        when (kind) {
            0 -> {
                val app = owner as BelsavioApp
                if (app.getDatabasePath("belsavio.db").exists()) {
                    Log.i("BelsavioApp", "Deleting legacy unencrypted belsavio.db (pre-release data)")
                    app.deleteDatabase("belsavio.db")
                }
                val sessions = app.sessions
                // The repair runs as kind 3 of SessionAudioRepair on the IO dispatcher, with
                // timeMs as its cutoff.
                withContext(Dispatchers.IO) { SessionAudioRepair(3, timeMs, sessions, null).run(this) }
            }
            1 -> (owner as PositionReceiver).receive(PackedPosition(timeMs), PositionMode.d)
            2 -> withContext(Dispatchers.IO) { SegmentLoader(owner as SessionRepository, timeMs, null, 1).invoke(this, null) }
            else -> {
                // The two delays add up to timeMs. For example, 100 waits 92 ms then 8 ms. A
                // negative first delay returns at once, so 5 waits only 8 ms.
                delay(timeMs - 8L)
                delay(8L)
                (owner as TimedTrigger).target?.dispatch(TriggerEvent(TriggerTime(timeMs)))
            }
        }
    }
}
