package unnamed

import app.belsavio.data.db.Session
import kotlinx.serialization.Serializable

/** What sessions.json holds. */
@Serializable
data class SessionStore(val sessions: List<Session> = emptyList())
