/*
 * Manages recording sessions, their transcript segments and their audio files across two stores:
 * an encrypted vault used while the vault feature is entitled, and a plain store otherwise. Each
 * public method asks currentStore at call time and then works only on that store. Audio lives
 * under filesDir/sessions, named by the store's prefix plus the session id.
 * migratePlainTextSessions moves finished plain sessions into the vault for PRO plans.
 */
package unnamed

import android.content.Context
import android.util.Log
import app.belsavio.data.db.Session
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File

/**
 * One place for session lifecycle — create, save, update, delete, read.
 * Routes every call to the encrypted vault store when the vault is entitled,
 * otherwise to the plain store, and migrates plain sessions into the vault.
 */
class BelsavioRepository(
  val context: Context,
  val entitlements: EntitlementChecker,
  val sessionDao: SessionRepository,
  val transcriptDao: VaultRepository,
) {
  /**
   * Overlapping calls to migratePlainTextSessions run one after another, so a later run re-reads
   * the plain store after the earlier run has deleted what it moved.
   */
  val migrationMutex = Mutex()

  /**
   * This is checked again on every call, so a method uses the current entitlement and not the
   * store where the session was created.
   */
  suspend fun currentStore(): SessionStorage =
    if (entitlements.isEntitled(EntitlementFeature.ENCRYPTED_VAULT)) transcriptDao else sessionDao

  suspend fun createSession(mode: RecordMode, source: AudioSource, startedAtMs: Long): Session {
    val store = currentStore()
    val base = Session(
      audioPath = "",
      mode = mode,
      source = source,
      startedAt = startedAtMs,
    )
    // The row is inserted before the path is built because the path needs the generated id; for
    // example, id 7 gives filesDir/sessions/<prefix>7.wav.
    val id = store.insertSession(base) as Long
    val saved = store.findSessionById(id)!!
    val dir = File(context.filesDir, "sessions")
    dir.mkdirs()
    val path = File(dir, "${store.audioFilePrefix()}${id}.wav").absolutePath
    val updated = saved.copy(audioPath = path)
    store.updateSession(updated)
    return updated
  }

  suspend fun addSegment(
    sessionId: Long,
    startMs: Long,
    endMs: Long,
    text: String,
  ) = currentStore().insertSegment(sessionId, startMs, endMs, text)

  suspend fun updateStatus(sessionId: Long, status: SessionStatus) =
    currentStore().updateSessionAt(sessionId, status)

  suspend fun updateSessionStatus(
    sessionId: Long,
    endedAtMs: Long,
    durationMs: Long,
    status: SessionStatus,
  ) {
    val store = currentStore()
    // An unknown id returns without any change.
    val session = store.findSessionById(sessionId) ?: return
    val updated = session.copy(
      endedAt = endedAtMs,
      durationMs = durationMs,
      status = status,
    )
    store.updateSession(updated)
    // The audio file is deleted only for realtime sessions in the plain store that end DONE; vault
    // sessions and other modes keep their audio.
    if (store === sessionDao && session.mode == RecordMode.REALTIME && status == SessionStatus.DONE) {
      withContext(Dispatchers.IO) {
        File(session.audioPath).delete()
      }
    }
  }

  suspend fun getSession(sessionId: Long): Session? =
    currentStore().findSessionById(sessionId)

  suspend fun deleteSession(sessionId: Long) =
    currentStore().deleteSession(sessionId)

  /** Returns a [TranscriptFile] for the plain store, a [TranscriptText] for the vault, or null. */
  suspend fun getTranscript(sessionId: Long): Any? {
    val store = currentStore()
    if (store === sessionDao) {
      val file = sessionDao.getTranscriptFile(sessionId)
      // A file that is missing or has zero length counts as no transcript.
      if (file.exists() && file.length() > 0L) {
        return TranscriptFile(file)
      }
      return null
    }
    val segments = store.getSegments(sessionId)
    if (!segments.isEmpty()) {
      // Segments "Hi" and "there" give the text "Hi\nthere".
      return TranscriptText(segments.joinToString("\n") { it.text })
    }
    return null
  }

  suspend fun migratePlainTextSessions() {
    migrationMutex.withLock {
      // This waits for the first non-null plan tier, and any tier other than PRO skips migration.
      if (entitlements.planTier.filterNotNull().first() != PlanTier.PRO) return
      // The call passes every status with a Long.MAX_VALUE cutoff, and sessions still RECORDING
      // are left in the plain store.
      val stalePlain = sessionDao.findSessionsByStatusBefore(SessionStatus.entries, Long.MAX_VALUE)
        .filter { it.status != SessionStatus.RECORDING }
      if (stalePlain.isEmpty()) return
      Log.i("BelsavioRepo", "Migrating ${stalePlain.size} plain-text sessions into the vault")
      stalePlain.forEach { session ->
        val segments = sessionDao.getSegments(session.id)
        val sourceFile = File(session.audioPath)
        // The lambda maps the new vault id to its audio path, using the same layout as
        // createSession.
        val vaultId = transcriptDao.runInTransaction(session, segments) { File(File(context.filesDir, "sessions"), "${transcriptDao.audioFilePrefix()}$it.wav").absolutePath } as Long
        withContext(Dispatchers.IO) {
          // The copy overwrites any existing vault file, and the source is deleted whether or not
          // it existed.
          if (sourceFile.exists()) sourceFile.copyTo(File(transcriptDao.findSessionById(vaultId)!!.audioPath), true)
          sourceFile.delete()
        }
        // The plain row is removed last, after the vault already holds the session, its segments
        // and its audio.
        sessionDao.deleteSession(session.id)
      }
    }
  }
}
