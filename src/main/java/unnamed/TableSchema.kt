package unnamed

/** A table as the code expects it or as the database holds it; equal when they match. */
data class TableSchema(
    val name: String,
    val columns: Map<String, ColumnSchema>,
    val foreignKeys: Set<ForeignKeyInfo>,
    val indices: Set<IndexInfo>,
)

data class ColumnSchema(
    val name: String,
    val type: String,
    val notNull: Boolean,
    val primaryKeyPosition: Int,
    val defaultValue: String?,
) {
    /** createdFrom says where the description came from (1 the code, 2 the database); it takes no part in the comparison. */
    constructor(name: String, type: String, notNull: Boolean, primaryKeyPosition: Int, defaultValue: String?, createdFrom: Int) :
        this(name, type, notNull, primaryKeyPosition, defaultValue)
}

data class ForeignKeyInfo(
    val referenceTable: String,
    val onDelete: String,
    val onUpdate: String,
    val columnNames: List<String>,
    val referenceColumnNames: List<String>,
)

data class IndexInfo(val name: String, val unique: Boolean, val columns: List<String>, val orders: List<String>)

data class FtsTableSchema(val columns: Set<*>, val options: Set<*>)

/** The outcome of a schema check; on a mismatch the message holds what was expected and found. */
data class SchemaCheckResult(val expectedFoundMsg: String?, val isValid: Boolean)
