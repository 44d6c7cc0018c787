package unnamed

/** Reads a table's columns, foreign keys and indices from the database's own description. */
object TableInfoReader {
    @JvmStatic
    fun read(connection: DbConnection, table: String): TableSchema {
        val columns = rows(connection, "PRAGMA table_info(`$table`)").associate {
            it["name"]!! to ColumnSchema(it["name"]!!, it["type"]!!, it["notnull"] == "1", it["pk"]!!.toInt(), it["dflt_value"], 2)
        }
        // A composite key spans rows sharing one id. Sorting by seq keeps the from and to columns
        // paired, and the first row gives the table and actions.
        val foreignKeys = rows(connection, "PRAGMA foreign_key_list(`$table`)").groupBy { it["id"] }.values.map { key ->
            val parts = key.sortedBy { it["seq"]!!.toInt() }
            ForeignKeyInfo(parts[0]["table"]!!, parts[0]["on_delete"]!!, parts[0]["on_update"]!!, parts.map { it["from"]!! }, parts.map { it["to"]!! })
        }.toSet()
        // Only indices made by CREATE INDEX count; those SQLite makes for constraints do not.
        val indices = rows(connection, "PRAGMA index_list(`$table`)").filter { it["origin"] == "c" }.map { index ->
            val keys = rows(connection, "PRAGMA index_xinfo(`${index["name"]}`)").filter { it["key"] == "1" }.sortedBy { it["seqno"]!!.toInt() }
            // Only key columns are kept. A desc of "1" gives DESC; anything else gives ASC.
            IndexInfo(index["name"]!!, index["unique"] == "1", keys.map { it["name"]!! }, keys.map { if (it["desc"] == "1") "DESC" else "ASC" })
        }.toSet()
        return TableSchema(table, columns, foreignKeys, indices)
    }

    /**
     * use closes the statement after the last row or on failure. Every value is read as text, so
     * flags compare as strings like "1".
     */
    private fun rows(connection: DbConnection, sql: String): List<Map<String, String?>> = connection.prepare(sql).use { statement ->
        buildList {
            while (statement.step()) add(statement.getColumnNames().withIndex().associate { (i, name) -> name to statement.getText(i) })
        }
    }
}
