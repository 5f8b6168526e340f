/*
 * Refreshes the comp discounts, void reasons and ticket groups caches, each gated by its own
 * setting. The three loads are merged Completables, so they start together and finish
 * independently. preload waits for each gated load's completion callback, except ticket groups
 * when open tickets are not the home screen. reload finishes as soon as each load call returns,
 * without awaiting any callback.
 */
package com.squareup.tickets

import com.squareup.jailkeeper.services.JailKeeperService
import com.squareup.tickets.voidcomp.CompDiscountsCache
import com.squareup.tickets.voidcomp.VoidCompSettings
import com.squareup.tickets.voidcomp.VoidReasonsCache
import io.reactivex.Completable
import javax.inject.Inject

class OpenTicketsJailKeeperService @Inject constructor(
  private val voidCompSettings: VoidCompSettings,
  private val compDiscountsCache: CompDiscountsCache,
  private val voidReasonsCache: VoidReasonsCache,
  private val ticketGroupsCache: TicketGroupsCache,
  private val openTicketsSettings: OpenTicketsSettings
) : JailKeeperService {

  override fun preload(): Completable {
    // mergeArray subscribes to all three sources at once and completes only after every one has
    // completed; an error from any one terminates the merge.
    return Completable.mergeArray(
      Completable.create { emitter ->
        if (voidCompSettings.shouldSyncCompDiscounts()) {
          // The emitter completes only inside the cache callback, so if that callback never runs,
          // preload never completes.
          compDiscountsCache.loadAndPost {
            emitter.onComplete()
          }
        } else {
          emitter.onComplete()
        }
      },
      Completable.create { emitter ->
        if (voidCompSettings.shouldSyncVoidReasons()) {
          voidReasonsCache.loadAndPost {
            emitter.onComplete()
          }
        } else {
          emitter.onComplete()
        }
      },
      Completable.create { emitter ->
        if (!openTicketsSettings.isPredefinedTicketsEnabled()) {
          // Without predefined tickets there are no ticket groups, so this branch completes at
          // once.
          emitter.onComplete()
        } else if (openTicketsSettings.isOpenTicketsAsHomeScreenEnabled()) {
          ticketGroupsCache.loadAndPost {
            emitter.onComplete()
          }
        } else {
          // The load is started but not awaited, so preload does not wait on ticket groups when
          // another screen is the home screen.
          ticketGroupsCache.loadAndPost()
          emitter.onComplete()
        }
      }
    )
  }
  override fun reload(): Completable {
    return Completable.mergeArray(
      Completable.fromAction {
        if (voidCompSettings.shouldSyncCompDiscounts()) {
          compDiscountsCache.loadAndPost()
        }
      },
      Completable.fromAction {
        if (voidCompSettings.shouldSyncVoidReasons()) {
          voidReasonsCache.loadAndPost()
        }
      },
      Completable.fromAction {
        // Unlike preload, this ignores the home-screen setting and reloads groups whenever
        // predefined tickets are on.
        if (openTicketsSettings.isPredefinedTicketsEnabled()) {
          ticketGroupsCache.loadAndPost()
        }
      }
    )
  }
}
