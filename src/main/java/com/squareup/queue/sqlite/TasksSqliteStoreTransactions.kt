package com.squareup.queue.sqlite

/*
 * The bodies of the tasks store's write transactions; each runs inside the store's
 * transactionWithResult and returns what the store's Single emits.
 */

/** Inserts the entry; true once written. */
internal fun TasksSqliteStore.insertEntryTransaction(entry: TasksEntry): Boolean {
  db.tasksQueries.insertTask(entry.entryId, entry.timestampMs, entry.isLocalPayment, entry.data)
  return true
}

/** Deletes the first entry; returns how many rows went (0 when the queue was empty). */
internal fun TasksSqliteStore.deleteFirstEntryTransaction(): Int {
  val before = db.tasksQueries.count().executeAsOne()
  db.tasksQueries.deleteFirstEntry()
  return (before - db.tasksQueries.count().executeAsOne()).toInt()
}

/** Deletes every entry; returns how many rows went. */
internal fun TasksSqliteStore.deleteAllEntriesTransaction(): Int {
  val before = db.tasksQueries.count().executeAsOne()
  db.tasksQueries.deleteAllEntries()
  return (before - db.tasksQueries.count().executeAsOne()).toInt()
}
