/*
 * Stores each entity's encoded bytes in one table keyed by token, and caches the decoded list in a
 * relay. The first subscriber to employees() loads the table. Each write re-reads the whole table
 * into the relay, so subscribers see the full list after every change. Loads and writes lock on
 * the store object, so a load and a write never interleave.
 */
package com.squareup.permissions

import android.app.Application
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.server.account.status.EmployeesEntity
import com.squareup.user.UserDirectory
import io.reactivex.Completable
import io.reactivex.Observable
import java.io.File
import javax.inject.Inject

/**
 * Keeps the employees in a SQLite database in the user's directory, each one as its encoded
 * [EmployeesEntity] under its token.
 */
class SqliteEmployeesStore @Inject constructor(
  context: Application,
  @UserDirectory userDir: File
) : EmployeesStore {
  /**
   * The database file lives in userDir. At VERSION 1, onUpgrade does nothing.
   */
  private val helper = object : SQLiteOpenHelper(
      context, File(userDir, DATABASE_NAME).path, null, VERSION
  ) {
    override fun onCreate(db: SQLiteDatabase) {
      db.execSQL("CREATE TABLE employees (token TEXT PRIMARY KEY NOT NULL, entity BLOB NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
  }

  /** Holds what was last read or written; the first subscriber loads the table. */
  private val stored = BehaviorRelay.create<List<EmployeesEntity>>()

  override fun employees(): Observable<List<EmployeesEntity>> =
    Observable.defer {
      // Checked under the lock, so two subscribers arriving first together still load the table
      // only once.
      synchronized(this) { if (!stored.hasValue()) stored.accept(readAll()) }
      stored
    }

  override fun replaceAll(employees: Collection<EmployeesEntity>): Completable =
    Completable.fromAction {
      synchronized(this) {
        val db = helper.writableDatabase
        db.beginTransaction()
        // The delete and the inserts share one transaction. If an insert fails, for example on two
        // entities with the same token, endTransaction rolls back and the old rows stay. The
        // exception also skips readAll, so the relay is not updated.
        try {
          db.delete(TABLE, null, null)
          employees.forEach { db.insertOrThrow(TABLE, null, it.toValues()) }
          db.setTransactionSuccessful()
        } finally {
          db.endTransaction()
        }
        stored.accept(readAll())
      }
    }

  override fun update(employee: EmployeesEntity): Completable =
    Completable.fromAction {
      synchronized(this) {
        // CONFLICT_REPLACE swaps out the row whose token matches, or inserts a new row when none
        // does.
        helper.writableDatabase.insertWithOnConflict(
            TABLE, null, employee.toValues(), SQLiteDatabase.CONFLICT_REPLACE
        )
        stored.accept(readAll())
      }
    }

  override fun close() {
    synchronized(this) { helper.close() }
  }

  /**
   * Rows come back ordered by token. A blob that fails to decode throws out of readAll.
   */
  private fun readAll(): List<EmployeesEntity> =
    helper.readableDatabase.query(TABLE, arrayOf("entity"), null, null, null, null, "token")
        .use { cursor ->
          buildList {
            while (cursor.moveToNext()) add(EmployeesEntity.ADAPTER.decode(cursor.getBlob(0)))
          }
        }

  private fun EmployeesEntity.toValues() = ContentValues().apply {
    // The token goes in its own column as the key, beside the full encoded entity.
    put("token", token)
    put("entity", EmployeesEntity.ADAPTER.encode(this@toValues))
  }

  private companion object {
    const val DATABASE_NAME = "employees.db"
    const val TABLE = "employees"
    const val VERSION = 1
  }
}
