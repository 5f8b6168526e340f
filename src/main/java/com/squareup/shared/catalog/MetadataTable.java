/*
 * Stores catalog sync state and feature flags as columns of a one-row table in the given database.
 * create builds the table and inserts that row with default values. Every update rewrites one
 * column through an UPDATE that has no WHERE clause, and every select reads the first row
 * returned. Typed accessors turn booleans into 0 or 1 and dates into ISO 8601 text, then pass
 * through writeLong or writeString and readJavaLong or readString. Those helpers put the column
 * name into the Query templates. create must run before the other methods, or updates change no
 * rows and reads fall back to null or defaults.
 */
package com.squareup.shared.catalog;

import com.squareup.shared.catalog.utils.PhraseLite;
import com.squareup.shared.catalog.utils.TimeUtils;
import com.squareup.shared.sql.SQLCursor;
import com.squareup.shared.sql.SQLDatabase;
import com.squareup.shared.sql.SQLStatementBuilder;

import java.util.Date;

/**
 * Holds values related to a catalog instance.
 */
public class MetadataTable {
  /**
   * Created on the first call to instance() and reused after that. The object keeps no data of its
   * own; all state lives in the database passed to each method.
   */
  private static MetadataTable INSTANCE;

  public static final String NAME = "catalog_metadata";

  public static final String COLUMN_SESSION_ID = "session_id";
  public static final String COLUMN_COGS_APPLIED_SERVER_VERSION = "cogs_server_version";
  public static final String COLUMN_CLIENT_STATE_SEQ = "seq";
  public static final String COLUMN_LAST_SYNC_TIMESTAMP = "last_sync_timestamp";
  public static final String COLUMN_VERSION_SYNC_INCOMPLETE = "version_sync_incomplete";
  public static final String COLUMN_SHOULD_USE_CONNECT_CATEGORIES =
      "should_use_connect_categories";

  public static final String COLUMN_SHOULD_USE_ALTERNATE_SORT_FOR_ITEMS =
      "should_use_alternate_sort_for_items";

  public static final String COLUMN_SHOULD_USE_VERBOSE_SYNC_ANALYTICS =
      "should_use_verbose_sync_analytics";

  public static final String COLUMN_SHOULD_ENFORCE_MAIN_THREAD =
      "should_enforce_main_thread";

  public static final String COLUMN_SHOULD_USE_COGS_PAGINATION =
      "should_use_cogs_pagination";

  public static final String COLUMN_SHOULD_REBUILD_SYNTHETIC_TABLES =
      "should_rebuild_synthetic_tables";

  public static MetadataTable instance() {
    if (INSTANCE == null) {
      INSTANCE = new MetadataTable();
    }
    return INSTANCE;
  }

  /**
   * The order matters: the table must exist before the insert. The inserted row is the only row
   * that every later UPDATE and SELECT works on.
   */
  public void create(SQLDatabase db) {
    db.execSQL(Query.CREATE.getQuery());
    db.execSQL(Query.INSERT_INITIAL_ROW.getQuery());
  }

  // Session ID
  public void updateSessionId(long sesssionId, SQLDatabase db) {
    writeLong(sesssionId, COLUMN_SESSION_ID, db);
  }

  /**
   * This returns the boxed value, so it gives null while the session id is still null from the
   * initial row. Callers can therefore tell "never set" apart from 0.
   */
  public Long selectSessionId(SQLDatabase db) {
    return readJavaLong(COLUMN_SESSION_ID, db);
  }

  // Cogs applied server version
  public void updateCogsAppliedServerVersion(long serverVersion, SQLDatabase db) {
    writeLong(serverVersion, COLUMN_COGS_APPLIED_SERVER_VERSION, db);
  }

  public long selectCogsAppliedServerVersion(SQLDatabase db) {
    // Reads 0 until the first update, because the initial row stores 0 here.
    return readLong(COLUMN_COGS_APPLIED_SERVER_VERSION, db);
  }

  // Sync incomplete
  public void updateSyncIncomplete(boolean syncIncomplete, SQLDatabase db) {
    writeLong(syncIncomplete ? 1 : 0, COLUMN_VERSION_SYNC_INCOMPLETE, db);
  }

  public boolean selectSyncIncomplete(SQLDatabase db) {
    // Any stored value other than exactly 1 reads as false.
    return readLong(COLUMN_VERSION_SYNC_INCOMPLETE, db) == 1;
  }

  // Last sync timestamp
  public void updateSyncTimestamp(Date timestamp, SQLDatabase db) {
    // Kept as ISO 8601 text in a column declared STRING, not as a number.
    writeString(TimeUtils.asIso8601(timestamp), COLUMN_LAST_SYNC_TIMESTAMP, db);
  }

  public Date selectSyncTimestamp(SQLDatabase db) {
    // The initial row leaves this column null, so readString passes null to the parser until a
    // timestamp is written.
    return TimeUtils.tryParseIso8601Date(readString(COLUMN_LAST_SYNC_TIMESTAMP, db));
  }

  // Client state sequence number
  public void updateClientStateSeq(long seq, SQLDatabase db) {
    writeLong(seq, COLUMN_CLIENT_STATE_SEQ, db);
  }

  public long selectClientStateSeq(SQLDatabase db) {
    return readLong(COLUMN_CLIENT_STATE_SEQ, db);
  }

  public void updateMigrationFlags(CogsMigrationFlags migrationFlags, SQLDatabase db) {
    // Only the connect-categories field of the migration flags is saved.
    writeLong(
        migrationFlags.shouldUseConnectCategories ? 1 : 0, COLUMN_SHOULD_USE_CONNECT_CATEGORIES, db);
  }

  public CogsMigrationFlags migrationFlags(SQLDatabase db) {
    // Rebuilt from the single saved field, which mirrors updateMigrationFlags.
    return new CogsMigrationFlags(selectShouldUseConnectCategories(db));
  }

  public boolean selectShouldUseConnectCategories(SQLDatabase db) {
    return readLong(COLUMN_SHOULD_USE_CONNECT_CATEGORIES, db) == 1L;
  }

  public void updateCatalogFeatureFlags(CatalogFeatureFlags flags, SQLDatabase db) {
    // Each write below is a separate UPDATE with no transaction around them. A failure partway
    // leaves the columns already written in their new state.
    updateMigrationFlags(flags.cogsMigrationFlags, db);
    // The rebuild-synthetic-tables flag is not part of CatalogFeatureFlags. It has its own writer
    // and reader.
    writeLong(flags.useAlternateSortNameForItems ? 1 : 0,
        COLUMN_SHOULD_USE_ALTERNATE_SORT_FOR_ITEMS, db);
    writeLong(flags.enforceMainThread ? 1 : 0,
        COLUMN_SHOULD_ENFORCE_MAIN_THREAD, db);
    writeLong(flags.useCogsPagination ? 1 : 0,
        COLUMN_SHOULD_USE_COGS_PAGINATION, db);
    writeLong(flags.verbosePosSyncAnalytics ? 1 : 0,
        COLUMN_SHOULD_USE_VERBOSE_SYNC_ANALYTICS, db);
  }

  public CatalogFeatureFlags catalogFeatureFlags(SQLDatabase db) {
    // Five separate single-column queries in total: one inside migrationFlags and four below.
    CogsMigrationFlags migrationFlags = migrationFlags(db);
    boolean useAlternateSortForItems = selectShouldUseAlternateSortForItems(db);
    boolean shouldEnforceMainThread = selectShouldEnforceMainThread(db);
    boolean shouldUseCogsPagination = selectUseCogsPagination(db);
    boolean shouldUseVerboseSyncAnalytics = selectShouldUseVerboseSyncAnalytics(db);

    return new CatalogFeatureFlags(
        migrationFlags,
        useAlternateSortForItems,
        shouldEnforceMainThread,
        shouldUseCogsPagination,
        shouldUseVerboseSyncAnalytics);
  }

  public boolean selectShouldUseAlternateSortForItems(SQLDatabase db) {
    return readLong(COLUMN_SHOULD_USE_ALTERNATE_SORT_FOR_ITEMS, db) == 1L;
  }

  // Treated as enabled when the column is unset.
  public boolean selectShouldEnforceMainThread(SQLDatabase db) {
    // The initial row also stores 1 here, so a new table and a null value both read as enabled.
    return readLong(COLUMN_SHOULD_ENFORCE_MAIN_THREAD, db, 1) == 1L;
  }

  public boolean selectUseCogsPagination(SQLDatabase db) {
    return readLong(COLUMN_SHOULD_USE_COGS_PAGINATION, db) == 1L;
  }

  // Treated as enabled when the column is unset.
  public boolean selectShouldUseVerboseSyncAnalytics(SQLDatabase db) {
    // The initial row stores 0 in this column, so right after create this reads false. The default
    // of 1 applies only when the value is null or the table has no row.
    return readLong(COLUMN_SHOULD_USE_VERBOSE_SYNC_ANALYTICS, db, 1) == 1L;
  }

  public void writeShouldRebuildSyntheticTables(
      boolean shouldRebuildSyntheticTables, SQLDatabase db) {
    writeLong(shouldRebuildSyntheticTables ? 1 : 0, COLUMN_SHOULD_REBUILD_SYNTHETIC_TABLES, db);
  }

  public boolean selectShouldRebuildSyntheticTables(SQLDatabase db) {
    // False right after create, since the initial row stores 0.
    return readLong(COLUMN_SHOULD_REBUILD_SYNTHETIC_TABLES, db) == 1L;
  }

  // ------------------------------------------------------------------- //
  //                                                                     //
  //                            i n t e r n a l                          //
  //                                                                     //
  // ------------------------------------------------------------------- //

  private void writeLong(long value, String column, SQLDatabase db) {
    // The column name fills the %s slot through String.format, while the value is bound as a
    // parameter. Column names come only from the constants in this class.
    SQLStatementBuilder.forStatement(db, String.format(Query.UPDATE_COLUMN.getQuery(), column))
        .bindLong(value)
        .execute();
  }

  private long readLong(String column, SQLDatabase db) {
    // A default of 0 makes unset numeric columns read as 0 and unset flags read as false.
    return readLong(column, db, 0);
  }

  private long readLong(String column, SQLDatabase db, long defaultValue) {
    final Long result = readJavaLong(column, db);
    // Example: a null enforce-main-thread value with default 1 returns 1, and the caller compares
    // 1 == 1 to get true.
    return result == null ? defaultValue : result;
  }

  private Long readJavaLong(String column, SQLDatabase db) {
    // The null argument means no bind parameters. Only the first row is looked at.
    SQLCursor cursor = db.rawQuery(String.format(Query.SELECT_COLUMN.getQuery(), column), null);
    try {
      // An empty table and a SQL NULL both give null, so the callers' defaults cover both cases.
      if (!cursor.moveToFirst() || cursor.isNull(0)) {
        return null;
      }
      return cursor.getLong(0);
    } finally {
      // The finally block closes the cursor on every path, including the early null return.
      cursor.close();
    }
  }

  private void writeString(String value, String column, SQLDatabase db) {
    // Same as writeLong, except the value is bound as text.
    SQLStatementBuilder.forStatement(db, String.format(Query.UPDATE_COLUMN.getQuery(), column))
        .bindString(value)
        .execute();
  }

  private String readString(String column, SQLDatabase db) {
    // Same steps as readJavaLong, but it returns the column as a string.
    SQLCursor cursor = db.rawQuery(String.format(Query.SELECT_COLUMN.getQuery(), column), null);
    try {
      if (!cursor.moveToFirst() || cursor.isNull(0)) {
        return null;
      }
      return cursor.getString(0);
    } finally {
      cursor.close();
    }
  }

  /**
   * Each SQL string is built once, when the enum is initialized. The {key} placeholders are
   * replaced by the column constants, and the %s in UPDATE_COLUMN and SELECT_COLUMN is filled for
   * each call by String.format.
   */
  public enum Query implements HasQuery {
    CREATE(PhraseLite.from("CREATE TABLE {table} ({session_id} INTEGER, {seq} INTEGER, "
        + "{cogs_server_version} INTEGER, {timestamp} STRING, "
        + "{sync_incomplete} INTEGER, {should_use_connect_categories} INTEGER, "
        + "{should_use_alternate_sort_for_items} INTEGER, {should_enforce_main_thread} INTEGER, "
        + "{should_use_cogs_pagination} INTEGER, {should_use_verbose_sync_analytics} INTEGER, "
        + "{should_rebuild_synthetic_tables} INTEGER)")
        .put("table", NAME)
        .put("session_id", COLUMN_SESSION_ID)
        .put("seq", COLUMN_CLIENT_STATE_SEQ)
        .put("cogs_server_version", COLUMN_COGS_APPLIED_SERVER_VERSION)
        .put("timestamp", COLUMN_LAST_SYNC_TIMESTAMP)
        .put("sync_incomplete", COLUMN_VERSION_SYNC_INCOMPLETE)
        .put("should_use_connect_categories", COLUMN_SHOULD_USE_CONNECT_CATEGORIES)
        .put("should_use_alternate_sort_for_items", COLUMN_SHOULD_USE_ALTERNATE_SORT_FOR_ITEMS)
        .put("should_enforce_main_thread", COLUMN_SHOULD_ENFORCE_MAIN_THREAD)
        .put("should_use_cogs_pagination", COLUMN_SHOULD_USE_COGS_PAGINATION)
        .put("should_use_verbose_sync_analytics", COLUMN_SHOULD_USE_VERBOSE_SYNC_ANALYTICS)
        .put("should_rebuild_synthetic_tables", COLUMN_SHOULD_REBUILD_SYNTHETIC_TABLES)
        .format()
        .toString()),
    /**
     * The values line up with the column list: session id null, seq 0, server version 0, timestamp
     * null, sync incomplete 0, connect categories 0, alternate sort 0, enforce main thread 1,
     * pagination 0, verbose analytics 0, rebuild synthetic tables 0.
     */
    INSERT_INITIAL_ROW(PhraseLite.from("INSERT INTO {table} ({session_id}, {seq}, {cogs_server_version}, "
        + "{timestamp}, {sync_incomplete}, {should_use_connect_categories}, "
        + "{should_use_alternate_sort_for_items}, {should_enforce_main_thread}, "
        + "{should_use_cogs_pagination}, {should_use_verbose_sync_analytics}, "
        + "{should_rebuild_synthetic_tables}) VALUES "
        + "(null, 0, 0, null, 0, 0, 0, 1, 0, 0, 0)")
        .put("table", NAME)
        .put("session_id", COLUMN_SESSION_ID)
        .put("seq", COLUMN_CLIENT_STATE_SEQ)
        .put("cogs_server_version", COLUMN_COGS_APPLIED_SERVER_VERSION)
        .put("timestamp", COLUMN_LAST_SYNC_TIMESTAMP)
        .put("sync_incomplete", COLUMN_VERSION_SYNC_INCOMPLETE)
        .put("should_use_connect_categories", COLUMN_SHOULD_USE_CONNECT_CATEGORIES)
        .put("should_use_alternate_sort_for_items", COLUMN_SHOULD_USE_ALTERNATE_SORT_FOR_ITEMS)
        .put("should_use_verbose_sync_analytics", COLUMN_SHOULD_USE_VERBOSE_SYNC_ANALYTICS)
        .put("should_enforce_main_thread", COLUMN_SHOULD_ENFORCE_MAIN_THREAD)
        .put("should_use_cogs_pagination", COLUMN_SHOULD_USE_COGS_PAGINATION)
        .put("should_rebuild_synthetic_tables", COLUMN_SHOULD_REBUILD_SYNTHETIC_TABLES)
        .format()
        .toString()),
    /**
     * The ? is bound by the caller, and with no WHERE clause every row in the table is updated.
     */
    UPDATE_COLUMN(PhraseLite.from("UPDATE {table} SET %s = ?").put("table", NAME).format().toString()),
    SELECT_COLUMN(PhraseLite.from("SELECT %s FROM {table}").put("table", NAME).format().toString());

    /**
     * The finished SQL text, fixed when the constant is built.
     */
    private final String query;

    Query(String query) {
      this.query = query;
    }

    @Override public String getQuery() {
      return query;
    }
  }
}
