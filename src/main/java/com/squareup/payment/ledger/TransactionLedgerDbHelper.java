/*
 * Stores encrypted ledger entries in a per-user SQLite database with one table (an auto-increment
 * id, a millisecond timestamp and a data blob) and an index on the timestamp. addEntry stamps each
 * blob with the current Clock time, and expireOldPayments deletes rows older than 30 days, running
 * at most once per hour. Every reader returns rows oldest first: as Base64 strings, as
 * TransactionLedgerEntry messages with ISO 8601 timestamps, or in batches of 15000 rows within a
 * time range. The batch path first counts the matching rows, then hands out one lazily opened
 * iterator per offset, and each iterator must be closed to release its cursor and database. The
 * read methods close the database when done, so the next call reopens it through the helper.
 */
package com.squareup.payment.ledger;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.squareup.phrase.Phrase;
import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.client.transaction_ledger.TransactionLedgerEntry;
import com.squareup.user.Users;
import com.squareup.util.Base64;
import com.squareup.util.Clock;
import com.squareup.util.Times;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okio.ByteString;

import timber.log.Timber;

public class TransactionLedgerDbHelper extends SQLiteOpenHelper {
  /**
   * Table and column names are spliced directly into every SQL string below, so renaming one
   * changes all queries at once.
   */
  static final private String LEDGER_TABLE_NAME = "ledger";
  static final private String ID = "id";
  static final private String TIMESTAMP = "timestamp";
  static final private String DATA = "data";

  static private final int DATABASE_VERSION = 1;
  static private final String DATABASE_DIR_NAME = "transaction-ledger";
  /**
   * The file is named after the table, giving ledger.db inside the transaction-ledger directory.
   */
  static private final String DATABASE_NAME = LEDGER_TABLE_NAME;

  /**
   * Rows whose timestamp is more than 30 days before the current clock time are deleted by
   * expireOldPayments.
   */
  static private final long EXPIRATION_TIME_MILLIS_TIME_UNIT = TimeUnit.DAYS.toMillis(30);
  /**
   * Minimum gap between two delete passes in expireOldPayments.
   */
  static private final long EXPIRE_INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(1);

  private static final String INDEX = "timestamp_index";

  /**
   * Number of entries read per batch when uploading the ledger.
   */
  private static final int NUMBER_OF_ELEMENTS_FOR_LEDGER_UPLOAD = 15000;

  public static TransactionLedgerDbHelper createDbHelper(
      Context context, Clock clock, File filesDir, String userId) {
    File usersDir = Users.getUserDirectory(filesDir, userId);
    File ledgerDir = new File(usersDir, DATABASE_DIR_NAME);
    // mkdir creates only this last directory level and its result is ignored, so a directory that
    // already exists is not an error.
    ledgerDir.mkdir();
    File ledgerFile = new File(ledgerDir, DATABASE_NAME + ".db");
    return new TransactionLedgerDbHelper(context, clock, ledgerFile);
  }

  private final Clock clock;
  /**
   * Held only in memory and starting at zero, so the first expireOldPayments call on a new helper
   * always runs the delete.
   */
  private long nextExpireTimeMillis;

  private TransactionLedgerDbHelper(Context context, Clock clock, File ledgerFile) {
    // Passing a full path as the name makes SQLiteOpenHelper open that exact file; null selects
    // the default cursor factory.
    super(context, ledgerFile.getPath(), null, DATABASE_VERSION);
    this.clock = clock;
    Timber.tag("TransactionLedgerDbHelper")
        .d("TransactionLedgerManager: database in %s", ledgerFile.getPath());
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // The timestamp column holds epoch milliseconds from the Clock, and AUTOINCREMENT keeps ids
    // increasing even after rows are deleted.
    db.execSQL("CREATE TABLE " + LEDGER_TABLE_NAME
        + "(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + TIMESTAMP + " INTEGER, "
        + DATA + " BLOB)");

    // The index serves the ORDER BY, range filters and expiry delete, all of which work on the
    // timestamp.
    db.execSQL("CREATE INDEX " + INDEX
        + " ON " + LEDGER_TABLE_NAME + " (" + TIMESTAMP + ")");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Only version 1 exists, so opening an older file after DATABASE_VERSION is raised would throw
    // here.
    throw new UnsupportedOperationException();
  }

  /**
   * Deletes every row but keeps the table and index, and leaves the database open.
   */
  void clearLedger() {
    SQLiteDatabase db = getWritableDatabase();
    db.execSQL("DELETE FROM " + LEDGER_TABLE_NAME);
  }

  void expireOldPayments() {
    long now = clock.getCurrentTimeMillis();
    // Throttles the delete: if a call at 10:00 runs it, the next run is set for 11:00, and calls
    // before then return at once.
    if (now > nextExpireTimeMillis) {
      // The cutoff comes from a second clock read, and the comparison is strict, so a row stamped
      // exactly at the cutoff is kept.
      long expireBefore = clock.getCurrentTimeMillis() - EXPIRATION_TIME_MILLIS_TIME_UNIT;
      SQLiteDatabase db = getWritableDatabase();
      db.execSQL("DELETE FROM " + LEDGER_TABLE_NAME
          + " WHERE " + TIMESTAMP + " < " + expireBefore);
      // The next run is scheduled from the first clock read, not from when the delete finished.
      nextExpireTimeMillis = now + EXPIRE_INTERVAL_MILLIS;
    }
  }

  /**
   * The blob is stored unchanged. The timestamp is the insertion time, not the time of the logged
   * event, and insert's failure result is ignored.
   */
  void addEntry(byte[] encryptedLogEntry) {
    ContentValues values = new ContentValues();
    values.put(TIMESTAMP, clock.getCurrentTimeMillis());
    values.put(DATA, encryptedLogEntry);
    getWritableDatabase().insert(LEDGER_TABLE_NAME, null, values);
  }

  /**
   * Only the data column is read, so the returned strings carry no timestamps; an empty table
   * gives an empty list.
   */
  List<String> getAllEntries() {
    List<String> returnValue = new ArrayList<>();

    SQLiteDatabase db = getReadableDatabase();
    Cursor cursor = db.rawQuery(SELECT_ALL_DATA_QUERY, null /* selectionArgs */);
    try {
      if (cursor.moveToFirst()) {
        do {
          String entryString = Base64.encodeToString(cursor.getBlob(0), 2);
          returnValue.add(entryString);
        } while (cursor.moveToNext());
      }
    } finally {
      // Closing the database here means the next call through this helper reopens it.
      cursor.close();
      db.close();
    }

    return returnValue;
  }

  /**
   * Returns a list holding at most the oldest entry, or an empty list when the table is empty.
   */
  List<TransactionLedgerEntry> getOneEntry() {
    List<TransactionLedgerEntry> returnValue = new ArrayList<>();
    SQLiteDatabase db = getReadableDatabase();
    Cursor cursor = db.rawQuery(SELECT_ONE_QUERY, null);
    try {
      if (cursor.moveToFirst()) {
        // Column 0 is the timestamp and column 1 the blob, matching the column order in
        // SELECT_ONE_QUERY.
        TransactionLedgerEntry tle = new TransactionLedgerEntry.Builder()
            .timestamp(new ISO8601Date.Builder()
                .date_string(Times.asIso8601(new Date(cursor.getLong(0))))
                .build())
            .encrypted_data(ByteString.of(cursor.getBlob(1)))
            .build();
        returnValue.add(tle);
      }
    } finally {
      cursor.close();
      db.close();
    }
    return returnValue;
  }

  /**
   * Holds every row in memory at once; the range iterators instead read rows one at a time from a
   * cursor.
   */
  List<TransactionLedgerEntry> getAllTransactionLedgerEntries() {
    List<TransactionLedgerEntry> returnValue = new ArrayList<>();

    iterateAllTransactionLedgerEntries(entry -> {
      returnValue.add(entry);
      // Unit.INSTANCE satisfies the return type of Kotlin's Function1.
      return Unit.INSTANCE;
    });

    return returnValue;
  }

  /**
   * Both bounds are inclusive. With 31000 matching rows, offsets 0, 15000 and 30000 give three
   * iterators; zero rows give an empty list. The count and the batch queries run at different
   * times, so rows added or expired in between shift what each batch returns.
   */
  List<TransactionLedgerEntryIterable> transactionLedgerEntriesIterators(long startEpochMillis, long endEpochMillis) {
    List<TransactionLedgerEntryIterable> iterators = new ArrayList<>();
    int numberOfElementsForLedgerUpload = getNumberOfElementsForLedgerUpload(startEpochMillis, endEpochMillis);
    for (int offset = 0; offset < numberOfElementsForLedgerUpload; offset += NUMBER_OF_ELEMENTS_FOR_LEDGER_UPLOAD) {
      // Each iterator opens no cursor until its first hasNext call.
      iterators.add(new DbTransactionLedgerEntryIterator(this, offset, startEpochMillis, endEpochMillis));
    }
    return iterators;
  }

  /**
   * Iterates over all transaction ledger entries and calls onEntry for each one.
   */
  private void iterateAllTransactionLedgerEntries(Function1<TransactionLedgerEntry, Unit> onEntry) {
    SQLiteDatabase db = getReadableDatabase();
    Cursor cursor = db.rawQuery(SELECT_ALL_TIMESTAMP_DATA_QUERY, null /* selectionArgs */);
    try {
      if (cursor.moveToFirst()) {
        do {
          TransactionLedgerEntry entry =
              new TransactionLedgerEntry.Builder()
                  .timestamp(new ISO8601Date.Builder().date_string(
                      Times.asIso8601(new Date(cursor.getLong(0)))).build())
                  .encrypted_data(ByteString.of(cursor.getBlob(1)))
                  .build();
          onEntry.invoke(entry);
        } while (cursor.moveToNext());
      }
    } finally {
      // The cursor and database are closed even if onEntry throws.
      cursor.close();
      db.close();
    }
  }

  /**
   * Phrase fills each braced key; this and the other final strings are formatted once, when the
   * class loads.
   */
  private static final String SELECT_ALL_DATA_QUERY = Phrase.from("SELECT {data} FROM {table} ORDER BY {time_stamp} ASC")
      .put("data", DATA)
      .put("table", LEDGER_TABLE_NAME)
      .put("time_stamp", TIMESTAMP)
      .format()
      .toString();

  /**
   * The same template as above, but {data} becomes "timestamp,data", so column 0 is the timestamp
   * and column 1 the blob.
   */
  private static final String SELECT_ALL_TIMESTAMP_DATA_QUERY =
      Phrase.from("SELECT {data} FROM {table} ORDER BY {time_stamp} ASC")
        .put("data", String.format("%s,%s", TIMESTAMP, DATA))
        .put("table", LEDGER_TABLE_NAME)
        .put("time_stamp", TIMESTAMP)
        .format()
        .toString();
  /**
   * Left unformatted so the start and end times can be put in on each call.
   */
  private static Phrase SELECT_ALL_IN_DATE_RANGE_QUERY =
      Phrase.from("SELECT {data} FROM {table} WHERE {time_stamp} >= {start_time} AND {time_stamp} <= {end_time} " +
          "ORDER BY {time_stamp} ASC")
          .put("data", String.format("%s,%s", TIMESTAMP, DATA))
          .put("table", LEDGER_TABLE_NAME)
          .put("time_stamp", TIMESTAMP);
  /**
   * The LIMIT is fixed at the batch size here, while the offset and time bounds are put in per
   * iterator.
   */
  private static final Phrase SELECT_RANGE_TIMESTAMP_DATA_QUERY =
      Phrase.from("SELECT {data} FROM {table} WHERE {time_stamp} >= {start_time} AND {time_stamp} <= {end_time} " +
          "ORDER BY {time_stamp} ASC LIMIT {count} OFFSET {offset}")
          .put("data", String.format("%s,%s", TIMESTAMP, DATA))
          .put("table", LEDGER_TABLE_NAME)
          .put("time_stamp", TIMESTAMP)
          .put("count", NUMBER_OF_ELEMENTS_FOR_LEDGER_UPLOAD);
  /**
   * LIMIT 1 with ascending order returns the oldest row.
   */
  private static final String SELECT_ONE_QUERY = Phrase.from("SELECT {data} FROM {table} ORDER BY {time_stamp} ASC LIMIT {limit}")
      .put("data", String.format("%s,%s", TIMESTAMP, DATA))
      .put("table", LEDGER_TABLE_NAME)
      .put("time_stamp", TIMESTAMP)
      .put("limit", 1)
      .format()
      .toString();

  /**
   * Counts the entries between the given times, so that they can be read in batches of
   * NUMBER_OF_ELEMENTS_FOR_LEDGER_UPLOAD.
   */
  private int getNumberOfElementsForLedgerUpload(long startEpochMillis, long endEpochMillis) {
    // The matching rows are queried in full only to be counted; getCount makes SQLite step through
    // the whole result.
    SQLiteDatabase db = getReadableDatabase();
    Cursor cursor = db.rawQuery(SELECT_ALL_IN_DATE_RANGE_QUERY
            .put("start_time", Long.valueOf(startEpochMillis).toString())
            .put("end_time", Long.valueOf(endEpochMillis).toString())
            .format()
            .toString(),
        null);
    int count = cursor.getCount();
    cursor.close();
    db.close();
    return count;
  }

  /**
   * Being both Iterable and Closeable, it can drive a for-each loop and then be closed.
   */
  public interface TransactionLedgerEntryIterable extends Iterable<TransactionLedgerEntry>, Closeable {}

  /**
   * Returns itself from iterator(), so it can be walked only once; a second for-each resumes from
   * the cursor's current position.
   */
  static class DbTransactionLedgerEntryIterator implements TransactionLedgerEntryIterable, Iterator<TransactionLedgerEntry> {
    private Cursor cursor;
    private SQLiteDatabase db;
    private final SQLiteOpenHelper dbHelper;
    private final int firstElementOffset;
    private long startTime;
    private long endTime;

    private DbTransactionLedgerEntryIterator(SQLiteOpenHelper dbHelper, int offset, long startTime, long endTime) {
      this.dbHelper = dbHelper;
      this.firstElementOffset = offset;
      this.startTime = startTime;
      this.endTime = endTime;
    }

    @Override public boolean hasNext() {
      // hasNext advances the cursor, so calling it twice without next skips a row.
      return !myCursor().isClosed() && myCursor().moveToNext();
    }

    @Override public TransactionLedgerEntry next() {
      // Reads the current row of the cursor field without advancing, so it must follow a hasNext
      // that returned true.
      return new TransactionLedgerEntry.Builder()
          .timestamp(new ISO8601Date.Builder()
              .date_string(Times.asIso8601(new Date(cursor.getLong(0))))
              .build())
          .encrypted_data(ByteString.of(cursor.getBlob(1)))
          .build();
    }

    @Override public void close() {
      // A second close does nothing, because the cursor is set to null after the first.
      if (cursor != null) {
        cursor.close();
        db.close();
        cursor = null;
      }
    }

    @Override public Iterator<TransactionLedgerEntry> iterator() {
      return this;
    }

    private Cursor myCursor() {
      // The query runs on first use, so building iterators costs nothing until they are read.
      if (this.cursor == null) {
        this.db = dbHelper.getReadableDatabase();
        // The cursor stays before the first row, so the first hasNext() moves onto it.
        this.cursor = db.rawQuery(ledgerQuery(), null);
      }

      return this.cursor;
    }

    private String ledgerQuery() {
      return SELECT_RANGE_TIMESTAMP_DATA_QUERY
          .put("offset", firstElementOffset) // Limit is configured when the phrase is prepared
          .put("start_time", Long.valueOf(startTime).toString())
          .put("end_time", Long.valueOf(endTime).toString())
          .format()
          .toString();
    }
  }
}
