/*
 * Meets PrintJobQueueProxy without a database: no migration runs, and the queue comes from
 * injection.
 */
package com.squareup.printers

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.print.PrintJobQueue
import com.squareup.print.db.PrintJobQueueProxy
import javax.inject.Inject

@SingleIn(LoggedInScope::class)
@ContributesBinding(LoggedInScope::class)
class NoOpPrintJobQueueProxy @Inject constructor(
  override val printJobQueue: PrintJobQueue
) : PrintJobQueueProxy {
  /**
   * No database exists, so there is nothing to migrate.
   */
  override fun migrateDatabase() = Unit
  override fun close() = Unit
}
