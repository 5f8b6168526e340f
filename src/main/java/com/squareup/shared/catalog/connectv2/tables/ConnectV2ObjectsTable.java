/*
 * Stores Connect v2 catalog objects in one SQL table keyed by object id, with the runtime class
 * name of the model and the object encoded by the CatalogObject adapter. Writes go through
 * insertOrReplace and delete. Reads filter on the stored class name and rebuild each model by
 * calling its constructor that takes a CatalogObject, so a model class read here needs such a
 * public constructor. create must have run on a database before the other methods use it.
 */
package com.squareup.shared.catalog.connectv2.tables;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2Object;
import com.squareup.shared.sql.SQLCursor;
import com.squareup.shared.sql.SQLDatabase;
import com.squareup.shared.sql.SQLStatementBuilder;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * The catalog's Connect v2 objects, one row each: the id, the model class that reads it and the
 * encoded object.
 */
public class ConnectV2ObjectsTable {
  private static ConnectV2ObjectsTable INSTANCE;

  public static final String NAME = "connect_v2_objects";

  public static final String COLUMN_ID = "object_id";
  public static final String COLUMN_MODEL = "model_class";
  public static final String COLUMN_OBJECT = "object_blob";

  /**
   * Makes the shared table object on the first call and returns that same object afterwards; it
   * holds no state beyond the constants.
   */
  public static ConnectV2ObjectsTable instance() {
    if (INSTANCE == null) {
      INSTANCE = new ConnectV2ObjectsTable();
    }
    return INSTANCE;
  }

  public void create(SQLDatabase db) {
    db.execSQL("CREATE TABLE " + NAME + " ("
        + COLUMN_ID + " TEXT PRIMARY KEY, "
        + COLUMN_MODEL + " TEXT NOT NULL, "
        + COLUMN_OBJECT + " BLOB NOT NULL)");
    // This index on the class-name column serves select and selectAll, which both filter on it.
    db.execSQL("CREATE INDEX " + NAME + "_model ON " + NAME + " (" + COLUMN_MODEL + ")");
  }

  /**
   * The id is the primary key, so a row with the same id is replaced, and its class name becomes
   * that of the object now written.
   */
  public void insertOrReplace(SQLDatabase db, CatalogConnectV2Object object) {
    SQLStatementBuilder.forStatement(db, "INSERT OR REPLACE INTO " + NAME + " ("
        + COLUMN_ID + ", " + COLUMN_MODEL + ", " + COLUMN_OBJECT + ") VALUES (?, ?, ?)")
        .bindString(object.getId())
        .bindString(object.getClass().getName())
        .bindBlob(CatalogObject.ADAPTER.encode(object.getBackingObject()))
        .execute();
  }

  public void delete(SQLDatabase db, String id) {
    SQLStatementBuilder.forStatement(db, "DELETE FROM " + NAME + " WHERE " + COLUMN_ID + " = ?")
        .bindString(id)
        .execute();
  }

  /** The object with {@code id} read as {@code type}, or null if there is none of that type. */
  public <T extends CatalogConnectV2Object> T select(SQLDatabase db, Class<T> type, String id) {
    // Matching the exact class name means an object saved under another model class, a subclass
    // included, is not found here.
    List<T> objects = read(type, db.rawQuery("SELECT " + COLUMN_OBJECT + " FROM " + NAME
        + " WHERE " + COLUMN_ID + " = ? AND " + COLUMN_MODEL + " = ?",
        new String[] {id, type.getName()}));
    return objects.isEmpty() ? null : objects.get(0);
  }

  public <T extends CatalogConnectV2Object> List<T> selectAll(SQLDatabase db, Class<T> type) {
    return read(type, db.rawQuery("SELECT " + COLUMN_OBJECT + " FROM " + NAME
        + " WHERE " + COLUMN_MODEL + " = ?", new String[] {type.getName()}));
  }

  private static <T extends CatalogConnectV2Object> List<T> read(Class<T> type, SQLCursor cursor) {
    List<T> objects = new ArrayList<>();
    try {
      // Only the blob column is selected, so it is column 0. A decoding or construction failure
      // stops the read and is rethrown as IllegalStateException, and the cursor is closed in
      // finally either way.
      for (boolean row = cursor.moveToFirst(); row; row = cursor.moveToNext()) {
        CatalogObject backing = CatalogObject.ADAPTER.decode(cursor.getBlob(0));
        objects.add(type.getConstructor(CatalogObject.class).newInstance(backing));
      }
    } catch (IOException | NoSuchMethodException | InstantiationException
        | IllegalAccessException | InvocationTargetException e) {
      throw new IllegalStateException("Cannot read a stored " + type.getSimpleName(), e);
    } finally {
      cursor.close();
    }
    return objects;
  }
}
