// Stand-in for sqldelight's SqlDriver: runs SQL with bound parameters and keeps transactions.
package com.squareup.sqldelight.db

import com.squareup.sqldelight.Transacter
import java.io.Closeable

interface SqlDriver : Closeable {
  fun executeQuery(
    identifier: Int?,
    sql: String,
    parameters: Int,
    binders: (SqlPreparedStatement.() -> Unit)? = null
  ): SqlCursor

  fun execute(
    identifier: Int?,
    sql: String,
    parameters: Int,
    binders: (SqlPreparedStatement.() -> Unit)? = null
  )

  fun newTransaction(): Transacter.Transaction

  fun currentTransaction(): Transacter.Transaction?

  /** Creates a database's tables and moves them between versions. */
  interface Schema {
    val version: Int
    fun create(driver: SqlDriver)
    fun migrate(driver: SqlDriver, oldVersion: Int, newVersion: Int)
  }
}
