// Stand-in for sqldelight's Query: a SELECT whose rows are mapped to RowType, and whose listeners
// are told when a statement changes the tables it reads.
package com.squareup.sqldelight

import com.squareup.sqldelight.db.SqlCursor
import java.util.concurrent.CopyOnWriteArrayList

abstract class Query<out RowType : Any>(
  private val queries: MutableList<Query<*>>,
  val mapper: (SqlCursor) -> RowType
) {
  private val listeners = CopyOnWriteArrayList<Listener>()

  abstract fun execute(): SqlCursor

  fun executeAsList(): List<RowType> {
    val result = mutableListOf<RowType>()
    execute().use { cursor -> while (cursor.next()) result += mapper(cursor) }
    return result
  }

  fun executeAsOne(): RowType =
    executeAsOneOrNull() ?: throw NullPointerException("ResultSet returned null for $this")

  fun executeAsOneOrNull(): RowType? = execute().use { cursor ->
    if (!cursor.next()) return null
    val value = mapper(cursor)
    check(!cursor.next()) { "ResultSet returned more than 1 row for $this" }
    value
  }

  fun addListener(listener: Listener) {
    synchronized(queries) {
      if (listeners.isEmpty()) queries.add(this)
      listeners.add(listener)
    }
  }

  fun removeListener(listener: Listener) {
    synchronized(queries) {
      listeners.remove(listener)
      if (listeners.isEmpty()) queries.remove(this)
    }
  }

  fun notifyDataChanged() {
    listeners.forEach { it.queryResultsChanged() }
  }

  interface Listener {
    fun queryResultsChanged()
  }
}
