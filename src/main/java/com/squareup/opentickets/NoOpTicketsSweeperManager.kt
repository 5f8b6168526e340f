package com.squareup.opentickets

/** For apps without open tickets: there are no sweepers to start or stop. */
internal object NoOpTicketsSweeperManager : TicketsSweeperManager {
  override fun schedulePeriodicSync() {}
  override fun stopSyncing() {}
}
