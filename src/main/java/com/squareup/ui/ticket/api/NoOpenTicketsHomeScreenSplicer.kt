/*
 * Implements the open-tickets splicer as a no-op: it never detects split-ticket exits or
 * open-tickets home screens, and leaves history untouched.
 */
package com.squareup.ui.ticket.api

import com.squareup.container.ContainerTreeKey
import flow.History
import flow.Traversal
import javax.inject.Inject

class NoOpenTicketsHomeScreenSplicer @Inject constructor() : OpenTicketsHomeScreenSplicer {
  override fun leavingSplitTicketScreen(traversal: Traversal): Boolean = false
  override fun isOpenTicketsHomeScreen(screen: ContainerTreeKey): Boolean = false
  /**
   * Returns the same History instance; upstreamKeyMatcher is never invoked.
   */
  override fun updateHomeForOpenTickets(
    currentHistory: History,
    upstreamKeyMatcher: (screenKey: ContainerTreeKey) -> Boolean
  ): History = currentHistory
}
