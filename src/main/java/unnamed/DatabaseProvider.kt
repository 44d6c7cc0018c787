package unnamed

import android.content.Context
import app.belsavio.data.db.VaultDatabase
import app.belsavio.data.db.VaultDatabase_Impl

/** Opens the vault on first use and hands out that one instance. */
class DatabaseProvider(private val context: Context) {
    private var database: VaultDatabase? = null

    @Synchronized
    fun get(): VaultDatabase =
        database ?: VaultDatabase_Impl(context.getDatabasePath("belsavio_vault.db")).also { database = it }
}
