package com.squareup.accountstatus

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.util.Clock
import javax.inject.Inject

/**
 * Remembers when the server last answered with the account status: each answer sets the server
 * time that [PersistentAccountStatusService] publishes.
 */
@SingleIn(AppScope::class)
class AccountStatusUpdateTracker @Inject constructor(
  accountStatusService: PersistentAccountStatusService,
  private val clock: Clock
) {
  @Volatile private var lastUpdateElapsedRealtime: Long? = null

  init {
    accountStatusService.serverTimeMinusElapsedRealtime()
        .subscribe { lastUpdateElapsedRealtime = clock.elapsedRealtime }
  }

  /** How long ago the last status came from the server, or null when none has yet. */
  val elapsedMillisSinceLastUpdate: Long?
    get() = lastUpdateElapsedRealtime?.let { clock.elapsedRealtime - it }
}
