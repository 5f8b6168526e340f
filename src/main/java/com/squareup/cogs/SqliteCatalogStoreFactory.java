/*
 * Opens the SQLite-backed catalog store inside a given directory. The constructor deduplicates the
 * synthetic tables from all readers once. open then builds a schema-creating OpenHelper and a
 * lazily opening DBHelper, and hands each reader that helper through onRegistered. It then wraps
 * everything in a SqliteCatalogStore with the same readers registered. DBHelper checks the file
 * thread on every get and close through the factory's enforcer, which is why it is an inner,
 * non-static class.
 */
package com.squareup.cogs;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.squareup.FileThreadEnforcer;
import com.squareup.shared.catalog.CatalogStore;
import com.squareup.shared.catalog.MetadataTable;
import com.squareup.shared.catalog.ObjectsTable;
import com.squareup.shared.catalog.PendingWriteRequestsTable;
import com.squareup.shared.catalog.ReferencesTable;
import com.squareup.shared.catalog.SqliteCatalogStore;
import com.squareup.shared.catalog.SyntheticVersionsTable;
import com.squareup.shared.catalog.android.RealSQLDatabase;
import com.squareup.shared.catalog.connectv2.tables.ConnectV2ObjectsTable;
import com.squareup.shared.catalog.connectv2.tables.SyncedObjectTypesTable;
import com.squareup.shared.catalog.logging.CatalogLogger;
import com.squareup.shared.catalog.logging.Clock;
import com.squareup.shared.catalog.synthetictables.SyntheticTable;
import com.squareup.shared.catalog.synthetictables.SyntheticTableReader;
import com.squareup.shared.sql.DatabaseHelper;
import com.squareup.shared.sql.SQLDatabase;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class SqliteCatalogStoreFactory implements CatalogStore.Factory {
  /**
   * Combined with the ".db" suffix in open, the file is always catalog.db inside the given
   * directory.
   */
  private static final String DATABASE_NAME = "catalog";

  private final Context applicationContext;
  private final RealCatalogUpdateDispatcher realCatalogUpdateDispatcher;
  private final List<SyntheticTableReader> syntheticTableReaders;
  private final Clock clock;
  private final FileThreadEnforcer fileThreadEnforcer;
  /**
   * Unique synthetic tables in first-seen order, read-only; the same set drives schema creation
   * and every store opened by this factory.
   */
  private final Set<SyntheticTable> syntheticTables;

  SqliteCatalogStoreFactory(Application applicationContext, //
      RealCatalogUpdateDispatcher realCatalogUpdateDispatcher, //
      List<SyntheticTableReader> syntheticTableReaders, //
      Clock clock, //
      FileThreadEnforcer fileThreadEnforcer) {
    this.applicationContext = applicationContext;
    this.realCatalogUpdateDispatcher = realCatalogUpdateDispatcher;
    this.syntheticTableReaders = syntheticTableReaders;
    this.clock = clock;
    this.fileThreadEnforcer = fileThreadEnforcer;
    // Keyed by concrete class, so at most one table per class survives, and LinkedHashMap keeps
    // reader order. Example: reader A returns [T1] and reader B returns [the same T1, T2], giving
    // {T1, T2}; if B returned a different object of T1's class instead, the constructor throws.
    Map<Class<? extends SyntheticTable>, SyntheticTable> tables = new LinkedHashMap<>();
    for (SyntheticTableReader tableSet : syntheticTableReaders) {
      List<? extends SyntheticTable> tableList = //
          tableSet.sourceTables();
      // A reader returning null contributes no tables, but open still calls its onRegistered.
      if (tableList == null) {
        continue;
      }
      for (SyntheticTable table : tableList) {
        Class<? extends SyntheticTable> key = table.getClass();
        SyntheticTable previous = tables.get(key);
        if (previous == null) {
          tables.put(key, table);
        } else if (previous != table) {
          throw new IllegalArgumentException("Multiple instances of " + key.getName() + " registered");
        }
      }
    }
    this.syntheticTables = Collections.unmodifiableSet(new LinkedHashSet<>(tables.values()));
  }

  /**
   * Precondition: an existing directory. A null argument fails with the message "Invalid directory
   * null".
   */
  @Override public CatalogStore open(File catalogStoreDirectory) {
    if (catalogStoreDirectory == null || !catalogStoreDirectory.isDirectory()) {
      throw new IllegalArgumentException(
          String.format("Invalid directory %s", catalogStoreDirectory == null ? //
              null : catalogStoreDirectory.getPath()));
    }
    File fname = new File(catalogStoreDirectory, DATABASE_NAME + ".db");
    // Each open builds fresh helpers; the database file is not touched until a DBHelper getter is
    // first called.
    SQLiteOpenHelper openHelper = new OpenHelper(applicationContext, fname, syntheticTables);
    DBHelper helper = new DBHelper(openHelper);
    CatalogLogger.Logger.debug("Catalog: database in %s", fname.getPath());
    // Readers are notified with the helper before the store that uses them exists.
    for (SyntheticTableReader s : syntheticTableReaders) {
      s.onRegistered(helper);
    }
    SqliteCatalogStore store =
        new SqliteCatalogStore(helper, realCatalogUpdateDispatcher, syntheticTables, clock);
    store.registerSyntheticTableReaders(syntheticTableReaders);
    return store;
  }

  /**
   * Shared by every DBHelper method, so all database access and closing must happen on the file
   * thread.
   */
  private void enforceOnFileThread() {
    fileThreadEnforcer.enforceOnFileThread(
        "Catalog operations must be performed on the IO thread");
  }

  /**
   * Schema version 1 is passed to SQLiteOpenHelper, which calls onCreate only when the database
   * file is new.
   */
  private static final class OpenHelper extends SQLiteOpenHelper {
    private final Set<SyntheticTable> syntheticTables;

    OpenHelper(Context context, File file, Set<SyntheticTable> syntheticTables) {
      super(context, file.getPath(), null, /*version*/1);
      this.syntheticTables = syntheticTables;
    }

    /**
     * Creates the core tables, then the synthetic versions table given the whole set, then each
     * synthetic table, then the Connect V2 tables.
     */
    @Override public void onCreate(SQLiteDatabase db) {
      SQLDatabase sql = new RealSQLDatabase(db);
      ObjectsTable.instance().create(sql);
      ReferencesTable.instance().create(sql);
      PendingWriteRequestsTable.instance().create(sql);
      MetadataTable.instance().create(sql);
      SyntheticVersionsTable.instance().create(sql, syntheticTables);
      for (SyntheticTable syntheticTable : syntheticTables) {
        syntheticTable.create(sql);
      }
      ConnectV2ObjectsTable.instance().create(sql);
      SyncedObjectTypesTable.instance().create(sql);
    }

    /**
     * Raising the version passed to super without replacing this method makes opening an existing
     * database throw.
     */
    @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      // Only schema version 1 exists, so upgrades are not supported.
      throw new UnsupportedOperationException();
    }
  }

  /**
   * Caches one wrapper per access mode, so repeated calls return the same SQLDatabase until close.
   */
  private class DBHelper implements DatabaseHelper {
    private final SQLiteOpenHelper helper;
    private SQLDatabase writableDatabase;
    private SQLDatabase readableDatabase;

    DBHelper(SQLiteOpenHelper helper) {
      this.helper = helper;
    }

    /**
     * The first call opens the file, running OpenHelper.onCreate if the database is new.
     */
    @Override public SQLDatabase getWritableDatabase() {
      enforceOnFileThread();
      if (writableDatabase == null) {
        writableDatabase = new RealSQLDatabase(helper.getWritableDatabase());
      }
      return writableDatabase;
    }

    @Override public SQLDatabase getReadableDatabase() {
      enforceOnFileThread();
      if (readableDatabase == null) {
        readableDatabase = new RealSQLDatabase(helper.getReadableDatabase());
      }
      return readableDatabase;
    }

    /**
     * Clearing both caches means the next getter call reopens through the helper rather than
     * returning a wrapper over a closed database.
     */
    @Override public void close() {
      enforceOnFileThread();
      writableDatabase = null;
      readableDatabase = null;
      helper.close();
    }
  }
}
