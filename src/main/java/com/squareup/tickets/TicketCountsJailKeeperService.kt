/*
 * Preloads ticket counts during startup: when open tickets are enabled, preload wraps the cache's
 * loadAndPost in a Completable that runs it on subscription, and reload simply repeats preload.
 */
package com.squareup.tickets

import com.squareup.jailkeeper.services.JailKeeperService
import io.reactivex.Completable
import javax.inject.Inject

class TicketCountsJailKeeperService @Inject constructor(
  private val openTicketsSettings: OpenTicketsSettings,
  private val ticketCountsCache: TicketCountsCache
) : JailKeeperService {

  override fun preload(): Completable {
    return if (openTicketsSettings.isOpenTicketsEnabled) {
      Completable.fromAction { ticketCountsCache.loadAndPost() }
    } else {
      Completable.complete()
    }
  }

  override fun reload(): Completable {
    return preload()
  }
}
