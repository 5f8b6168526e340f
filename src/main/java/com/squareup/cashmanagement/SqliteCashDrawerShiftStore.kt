/*
 * Stores cash drawer shifts in a per-user SQLite file, with one row per shift keyed by its client
 * shift id. Each row keeps the start time as epoch milliseconds, plus the description and the
 * numeric state in their own columns for filtering and sorting. The whole shift is also kept as an
 * encoded proto blob, which is what the single-shift lookups decode and return. All writes run
 * inside transactions, and a save replaces any row with the same id. The SQL text is built once in
 * the companion with Phrase, and any placeholders left open there are filled in on each call.
 */
package com.squareup.cashmanagement

import android.app.Application
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.phrase.Phrase
import com.squareup.protos.client.cashdrawers.CashDrawerShift
import com.squareup.user.UserDirectory
import com.squareup.util.ReadOnlyCursorList
import com.squareup.util.Times
import java.io.File
import java.io.IOException
import java.util.Date
import javax.inject.Inject
import timber.log.Timber

@SingleIn(LoggedInScope::class)
@ContributesBinding(
    scope = LoggedInScope::class,
    boundType = CashDrawerShiftStore::class
)
/**
 * There is one instance per logged-in scope, and the file lives in the user directory, so each
 * user has a separate store.
 */
class SqliteCashDrawerShiftStore @Inject constructor(
  context: Application,
  @UserDirectory userDir: File
) : SQLiteOpenHelper(
    context,
    File(userDir, "cash_drawer_shifts.db").getPath(), null,
    DATABASE_VERSION
), CashDrawerShiftStore {

  /**
   * Creates the table used to store information about local cash drawers in SQLite and two indexes
   * to optimize reading of local cash drawer entries.
   */
  override fun onCreate(db: SQLiteDatabase) {
    db.execSQL(CREATE)
    Timber.tag("SqliteCashDrawerShiftStore").d("onCreate() - created table with query:\n"
        + "%s", CREATE)
    // The state index serves the WHERE filters on state, and the start-date index serves the DESC
    // ordering and the date cutoff used in deletes.
    db.execSQL(CREATE_STATE_INDEX)
    db.execSQL(CREATE_START_DATE_INDEX)
  }

  override fun onUpgrade(
    db: SQLiteDatabase,
    oldVersion: Int,
    newVersion: Int
  ) {
    // This runs only when the stored file's version is below DATABASE_VERSION; with version 1 that
    // cannot happen yet, and any such case throws.
    throw UnsupportedOperationException()
  }

  /**
   * Returns only the id, description and start date columns, newest first; the proto blob is not
   * read here.
   */
  override fun getCashDrawerShifts(state: CashDrawerShift.State): ReadOnlyCursorList<CashDrawerShiftRow> {
    val readableDatabase = writableDatabase
    // The numeric state value is written into the SQL text itself; for a state whose value is 2,
    // the query becomes "... WHERE state IS 2 ORDER BY started_date DESC".
    val query = QUERY_CASH_DRAWER_SHIFTS_BY_STATE.put("state", state.value)
        .format()
        .toString()
    return CashDrawerShiftCursor(readableDatabase.rawQuery(query, null))
  }

  override fun getOpenCashDrawerShift(): CashDrawerShift? {
    val db = writableDatabase

    Timber.tag("SqliteCashDrawerShiftStore").d("getOpenCashDrawerShift() - "
        + "Executing raw query:\n%s", GET_OPEN_CASH_DRAWER_SHIFT)

    var cursor: Cursor? = null
    try {
      // The query has no ORDER BY, so if several rows are OPEN, the first row SQLite returns is
      // the one decoded.
      cursor = db.rawQuery(GET_OPEN_CASH_DRAWER_SHIFT, null)

      // When no row is OPEN the method returns null, and the finally block still closes the cursor
      // on this early return.
      if (!cursor.moveToFirst()) {
        Timber.tag("SqliteCashDrawerShiftStore").d("No rows, closing cursor.")
        return null
      }

      Timber.tag("SqliteCashDrawerShiftStore").d("Got a Cursor for the query - isOpen = %s",
          !cursor.isClosed
      )
      Timber.tag("SqliteCashDrawerShiftStore").d(
          "Found %d rows, there are %d total columns."
              + " Getting blob at column 0 (name=%s).", cursor.count, cursor.columnCount,
          cursor.getColumnName(0)
      )

      // Column 0 is the data column, the only column the query selects.
      val blob = cursor.getBlob(0)
      return protoFromByteArray(blob)
    } finally {
      Timber.tag("SqliteCashDrawerShiftStore").d("Done, closing the cursor.")
      if (cursor != null) {
        cursor.close()
      }
    }
  }

  override fun getCashDrawerShift(shiftId: String): CashDrawerShift? {
    val readableDatabase = writableDatabase
    // The id placeholder is a literal ? left in the text, so format() has no keys to fill.
    val query = RETRIEVE_CASH_DRAWER_SHIFT_BY_ID
        .format()
        .toString()
    // The id is bound as an argument rather than inserted into the SQL text.
    val cursor = readableDatabase.rawQuery(query, arrayOf(shiftId))
    // An unknown id returns null after the cursor is closed.
    if (!cursor.moveToFirst()) {
      cursor.close()
      return null
    }

    val blob = cursor.getBlob(0)
    val payload = protoFromByteArray(blob)
    cursor.close()
    return payload
  }

  override fun saveCashDrawerShift(cashDrawerShift: CashDrawerShift) {
    val db = writableDatabase
    db.beginTransaction()
    try {
      // CONFLICT_REPLACE on the shift_id primary key makes this an upsert: saving a shift whose
      // client id is already stored overwrites that row.
      db.insertWithOnConflict(
          TABLE_NAME, null, buildCashDrawerShiftContentValues(
          cashDrawerShift
      ), SQLiteDatabase.CONFLICT_REPLACE
      )
      db.setTransactionSuccessful()
    } finally {
      db.endTransaction()
    }
  }

  override fun repopulateCashDrawerShifts(cashDrawerShifts: List<CashDrawerShift>) {
    val db = writableDatabase

    // Clearing runs and commits in its own transaction before the insert transaction starts; an
    // empty list leaves the table empty.
    dropAllCashDrawerShifts()

    db.beginTransaction()
    try {
      // If the list holds two shifts with the same client id, the later one replaces the earlier
      // one.
      for (cashDrawerShift in cashDrawerShifts) {
        db.insertWithOnConflict(
            TABLE_NAME, null,
            buildCashDrawerShiftContentValues(cashDrawerShift),
            SQLiteDatabase.CONFLICT_REPLACE
        )
      }
      db.setTransactionSuccessful()
    } finally {
      db.endTransaction()
    }
  }

  override fun dropCashDrawerShifts(
    state: CashDrawerShift.State,
    latestDate: Date
  ) {
    val db = writableDatabase
    // Deletes rows of the given state whose start is strictly before latestDate; with
    // latestDate.time = 5000, a row started at 4999 is deleted and one started at 5000 stays.
    val deleteWhere =
      WHERE_CLAUSE_FOR_STATE_AND_DATE.put("state", state.value)
          .put("started_date", latestDate.time.toString())
          .format()
          .toString()

    db.beginTransaction()
    try {
      db.delete(TABLE_NAME, deleteWhere, null)
      db.setTransactionSuccessful()
    } finally {
      db.endTransaction()
    }
  }

  override fun dropAllCashDrawerShifts() {
    val db = writableDatabase
    db.beginTransaction()
    try {
      // A null where clause deletes every row in the table.
      db.delete(TABLE_NAME, null, null)
      db.setTransactionSuccessful()
    } finally {
      db.endTransaction()
    }
  }

  @Synchronized
  override fun close() {
    Timber.tag("SqliteCashDrawerShiftStore").d("close()")
    super.close()
  }

  private fun protoFromByteArray(blob: ByteArray): CashDrawerShift {
    try {
      // Decode failures are rethrown as an unchecked RuntimeException, so the lookup methods
      // declare no checked exception.
      return CashDrawerShift.ADAPTER.decode(blob)
    } catch (e: IOException) {
      throw RuntimeException(e)
    }
  }

  companion object {
    private const val DATABASE_VERSION = 1
    const val DATABASE_NAME = "cash_drawer_shifts"

    private const val TABLE_NAME = "cash_drawer_shifts_table"

    const val SHIFT_ID = "shift_id" // column name in table

    const val START_DATE = "started_date" // column name in table

    const val DESCRIPTION = "description" // column name in table

    const val STATE = "state" // column name in table

    const val SHIFT_PROTO_BLOB = "data" // column name in table

    const val INDEX_STATE = "index_state"
    const val INDEX_START_DATE = "index_start_date"

    /**
     * This is the numeric value of the OPEN state, and it is fixed into GET_OPEN_CASH_DRAWER_SHIFT
     * when the class loads.
     */
    private val OPEN = CashDrawerShift.State.OPEN.value
    private val CREATE = Phrase.from(
        "CREATE TABLE {table} ( "
            + "{id} STRING PRIMARY KEY, "
            + "{start_date} LONG NOT NULL, "
            + "{description} STRING, "
            + "{state} INT NOT NULL, "
            + "{proto_blob} BLOB )"
    )
        .put("table", TABLE_NAME)
        .put("id", SHIFT_ID)
        .put("start_date", START_DATE)
        .put("description", DESCRIPTION)
        .put("state", STATE)
        .put("proto_blob", SHIFT_PROTO_BLOB)
        .format()
        .toString()

    private val CREATE_STATE_INDEX = Phrase.from("CREATE INDEX {index} ON {table} ({state})")
        .put("index", INDEX_STATE)
        .put("table", TABLE_NAME)
        .put("state", STATE)
        .format()
        .toString()

    private val CREATE_START_DATE_INDEX =
      Phrase.from("CREATE INDEX {index} ON {table} ({start_date})")
          .put("index", INDEX_START_DATE)
          .put("table", TABLE_NAME)
          .put("start_date", START_DATE)
          .format()
          .toString()

    private val GET_OPEN_CASH_DRAWER_SHIFT = Phrase.from(
        "SELECT {data} FROM {table} WHERE {state_column} "
            + "IS {state}"
    )
        .put("data", SHIFT_PROTO_BLOB)
        .put("table", TABLE_NAME)
        .put("state_column", STATE)
        .put("state", OPEN)
        .format()
        .toString()

    private val RETRIEVE_CASH_DRAWER_SHIFT_BY_ID = Phrase.from(
        "SELECT {data} FROM {table} WHERE {id_column} IS ?"
    )
        .put("data", SHIFT_PROTO_BLOB)
        .put("table", TABLE_NAME)
        .put("id_column", SHIFT_ID)

    /**
     * The state placeholder is left unfilled here and is put by getCashDrawerShifts before each
     * format().
     */
    private val QUERY_CASH_DRAWER_SHIFTS_BY_STATE = Phrase.from(
        "SELECT {id}, {description}, {start_date} "
            + "FROM {table} WHERE {state_column} IS {state} "
            + "ORDER BY {start_date} DESC"
    )
        .put("id", SHIFT_ID)
        .put("description", DESCRIPTION)
        .put("start_date", START_DATE)
        .put("table", TABLE_NAME)
        .put("state_column", STATE)

    /**
     * Both state and started_date are left unfilled here for dropCashDrawerShifts to put;
     * started_date takes epoch milliseconds, matching how rows store their start.
     */
    private val WHERE_CLAUSE_FOR_STATE_AND_DATE = Phrase.from(
        " {state_column} IS {state} AND {date_column} " +
            "< {started_date}"
    )
        .put("state_column", STATE)
        .put("date_column", START_DATE)

    /**
     * Maps a shift to a row, converting opened_at's ISO-8601 date string to epoch milliseconds; a
     * null opened_at or date_string throws through !!.
     */
    private fun buildCashDrawerShiftContentValues(cashDrawerShift: CashDrawerShift): ContentValues {
      return ContentValues().apply {
        put(SHIFT_ID, cashDrawerShift.client_cash_drawer_shift_id)
        put(
            START_DATE,
            Times.requireIso8601Date(cashDrawerShift.opened_at!!.date_string!!).time
        )
        put(DESCRIPTION, cashDrawerShift.description)
        put(STATE, cashDrawerShift.state.value)
        // The blob holds the whole encoded shift, so every proto field is kept even though only a
        // few fields get their own columns.
        put(SHIFT_PROTO_BLOB, CashDrawerShift.ADAPTER.encode(cashDrawerShift))
      }
    }
  }
}
