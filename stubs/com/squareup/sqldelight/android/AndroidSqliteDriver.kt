// Stand-in for sqldelight's AndroidSqliteDriver: a SqlDriver on Android's SQLite through
// androidx.sqlite's open helper; the schema creates and migrates the database file.
package com.squareup.sqldelight.android

import android.content.Context
import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.db.SqlPreparedStatement

class AndroidSqliteDriver private constructor(
  private val openHelper: SupportSQLiteOpenHelper?,
  database: SupportSQLiteDatabase?
) : SqlDriver {
  private val transactions = ThreadLocal<Transacter.Transaction?>()
  private val database: SupportSQLiteDatabase by lazy {
    openHelper?.writableDatabase ?: database!!
  }

  /** A driver on the database file `name` (in memory when null). */
  @JvmOverloads
  constructor(
    schema: SqlDriver.Schema,
    context: Context,
    name: String? = null,
    factory: SupportSQLiteOpenHelper.Factory = FrameworkSQLiteOpenHelperFactory(),
    callback: SupportSQLiteOpenHelper.Callback = Callback(schema),
  ) : this(
      factory.create(
          SupportSQLiteOpenHelper.Configuration.builder(context)
              .name(name)
              .callback(callback)
              .build()
      ),
      null
  )

  constructor(openHelper: SupportSQLiteOpenHelper) : this(openHelper, null)

  /** A driver on an open database, as the schema's callbacks get. */
  constructor(database: SupportSQLiteDatabase) : this(null, database)

  /**
   * Each call begins its own SQLite transaction, nested ones included, and each end closes one.
   * Sqldelight's driver begins and ends the database transaction only for the outermost one.
   */
  override fun newTransaction(): Transacter.Transaction {
    val enclosing = transactions.get()
    val transaction = object : Transacter.Transaction() {
      override val enclosingTransaction: Transacter.Transaction? = enclosing

      override fun endTransaction(successful: Boolean) {
        if (successful) database.setTransactionSuccessful()
        database.endTransaction()
        transactions.set(enclosing)
      }
    }
    transactions.set(transaction)
    database.beginTransactionNonExclusive()
    return transaction
  }

  override fun currentTransaction(): Transacter.Transaction? = transactions.get()

  /**
   * The identifier is ignored here and the statement is compiled anew on every call. Sqldelight's
   * driver instead keeps compiled statements in a cache keyed by the identifier.
   */
  override fun execute(
    identifier: Int?,
    sql: String,
    parameters: Int,
    binders: (SqlPreparedStatement.() -> Unit)?
  ) {
    val statement = database.compileStatement(sql)
    try {
      if (binders != null) Binder(statement).binders()
      statement.execute()
    } finally {
      statement.close()
    }
  }

  override fun executeQuery(
    identifier: Int?,
    sql: String,
    parameters: Int,
    binders: (SqlPreparedStatement.() -> Unit)?
  ): SqlCursor {
    val query = object : SupportSQLiteQuery {
      override val sql: String = sql
      override val argCount: Int = parameters
      override fun bindTo(statement: SupportSQLiteProgram) {
        if (binders != null) Binder(statement).binders()
      }
    }
    return AndroidCursor(database.query(query))
  }

  override fun close() {
    openHelper?.close() ?: database.close()
  }

  /** Creates the schema in a new database and migrates an older one. */
  open class Callback(private val schema: SqlDriver.Schema) :
    SupportSQLiteOpenHelper.Callback(schema.version) {
    override fun onCreate(db: SupportSQLiteDatabase) {
      schema.create(AndroidSqliteDriver(db))
    }

    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
      schema.migrate(AndroidSqliteDriver(db), oldVersion, newVersion)
    }
  }

  private class Binder(private val program: SupportSQLiteProgram) : SqlPreparedStatement {
    override fun bindBytes(index: Int, bytes: ByteArray?) =
      if (bytes == null) program.bindNull(index) else program.bindBlob(index, bytes)

    override fun bindLong(index: Int, long: Long?) =
      if (long == null) program.bindNull(index) else program.bindLong(index, long)

    override fun bindDouble(index: Int, double: Double?) =
      if (double == null) program.bindNull(index) else program.bindDouble(index, double)

    override fun bindString(index: Int, string: String?) =
      if (string == null) program.bindNull(index) else program.bindString(index, string)
  }

  private class AndroidCursor(private val cursor: Cursor) : SqlCursor {
    override fun next(): Boolean = cursor.moveToNext()
    override fun getString(index: Int) = if (cursor.isNull(index)) null else cursor.getString(index)
    override fun getLong(index: Int) = if (cursor.isNull(index)) null else cursor.getLong(index)
    override fun getBytes(index: Int) = if (cursor.isNull(index)) null else cursor.getBlob(index)
    override fun getDouble(index: Int) = if (cursor.isNull(index)) null else cursor.getDouble(index)
    override fun close() = cursor.close()
  }
}
