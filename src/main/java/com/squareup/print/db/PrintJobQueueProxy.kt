package com.squareup.print.db

import com.squareup.print.PrintJobQueue

/**
 * Holds the print job queue of the signed-in session: it moves the queue's stored jobs to the
 * current database layout first, and closes the queue when the session ends.
 */
interface PrintJobQueueProxy {
  val printJobQueue: PrintJobQueue

  fun migrateDatabase()

  fun close()
}
