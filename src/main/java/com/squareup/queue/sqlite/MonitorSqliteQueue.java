package com.squareup.queue.sqlite;

import com.squareup.queue.sqlite.shared.SqliteQueue;

/**
 * A queue backed by a {@link SqliteQueue} that also answers the monitoring queries (counts,
 * lookups) of its store; callers cast the monitor to the kind their queue keeps.
 */
public interface MonitorSqliteQueue {
  /** The SQLite queue, which implements the monitor interface of its store. */
  SqliteQueue<?> getSqliteQueueMonitor();
}
