package unnamed

import kotlinx.serialization.Serializable

/** The published version.json: the newest version's code. */
@Serializable
data class VersionInfo(@JvmField val versionCode: Int)
