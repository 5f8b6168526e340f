package com.squareup.ui.ticket.api

import com.squareup.container.ContainerTreeKey
import flow.History
import flow.Traversal

/**
 * Lets navigation code rewrite the home screen for Open Tickets. Implementations decide which
 * screens qualify and how history is spliced, stopping once the upstream matcher accepts a key.
 */
interface OpenTicketsHomeScreenSplicer {
  /**
   * Whether we're leaving a split ticket screen.
   *
   * @param traversal The navigation traversal to check
   * @return True if leaving a split ticket screen, false otherwise
   */
  fun leavingSplitTicketScreen(traversal: Traversal): Boolean

  /**
   * Whether or not the given screen is an Open Tickets home screen.
   *
   * @param screen The screen to check
   * @return True if the screen is an Open Tickets home screen, false otherwise
   */
  fun isOpenTicketsHomeScreen(screen: ContainerTreeKey): Boolean

  /**
   * Updates the given History with the appropriate Open Tickets home screen.
   *
   * @param currentHistory The app's current navigation History
   * @param upstreamKeyMatcher Used to tell the splicer when to stop splicing upstream
   * @return Updated History with home screen updated for open tickets
   */
  fun updateHomeForOpenTickets(
    currentHistory: History,
    upstreamKeyMatcher: (screenKey: ContainerTreeKey) -> Boolean
  ): History
}
