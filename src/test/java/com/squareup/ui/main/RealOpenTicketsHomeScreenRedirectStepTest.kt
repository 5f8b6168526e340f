/*
 * Checks when the open-tickets redirect step splices the tickets home screen into a forward
 * traversal. Single-screen histories and a splicer that always puts TicketsHome at the bottom keep
 * the result predictable. The timecards redirector never vetoes a redirect, so only the
 * destination screen decides.
 */
package com.squareup.ui.main

import com.squareup.cart.util.PartOfCartScope
import com.squareup.container.ContainerTreeKey
import com.squareup.container.MaybePersistent
import com.squareup.ui.ticket.api.OpenTicketsHomeScreenSplicer
import com.squareup.ui.timecards.api.TimecardsHomeScreenRedirector
import flow.Direction
import flow.History
import flow.Traversal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RealOpenTicketsHomeScreenRedirectStepTest {
  /**
   * Plain screen keys; none belongs to the cart scope.
   */
  private object Applet : ContainerTreeKey(), MaybePersistent
  private object Settings : ContainerTreeKey(), MaybePersistent
  private object TicketsHome : ContainerTreeKey(), MaybePersistent
  /**
   * Marked as part of the cart scope; CartDiscounts below names it as its parent.
   */
  private object CartScope : ContainerTreeKey(), MaybePersistent, PartOfCartScope
  private object CartDiscounts : ContainerTreeKey(), MaybePersistent {
    override fun getParentKey(): Any = CartScope
  }

  /** Puts the tickets home screen under whatever history it is given. */
  private val splicer = object : OpenTicketsHomeScreenSplicer {
    // No traversal is treated as leaving the split-ticket screen.
    override fun leavingSplitTicketScreen(traversal: Traversal) = false
    override fun isOpenTicketsHomeScreen(screen: ContainerTreeKey) = screen == TicketsHome
    // Ignores the matcher and returns a new history with TicketsHome at the bottom and the current
    // frames above it, in their bottom-to-top order.
    override fun updateHomeForOpenTickets(
      currentHistory: History,
      upstreamKeyMatcher: (screenKey: ContainerTreeKey) -> Boolean
    ): History = History.emptyBuilder().push(TicketsHome).addAll(currentHistory.framesFromBottom<Any>().toList()).build()
  }

  /**
   * The timecards redirector never asks to skip the redirect.
   */
  private val step = RealOpenTicketsHomeScreenRedirectStep(
    splicer,
    object : TimecardsHomeScreenRedirector {
      override fun shouldNotRedirectForOpenTicketsHomeScreen(
        traversal: Traversal,
        leavingOrderEntryScreen: Boolean
      ) = false
    }
  )

  /**
   * A forward traversal between two single-screen histories.
   */
  private fun traversal(from: Any, to: Any) = Traversal(
    History.single(from), History.single(to), Direction.FORWARD
  )

  @Test fun goingToAScreenOfTheCartKeepsItsHistoryElseTheTicketsHomeIsSplicedIn() {
    // Moving into a screen whose parent is in the cart scope gives no redirect.
    assertNull(step.redirectForOpenTicketsHomeScreen(traversal(Applet, CartDiscounts)))
    // Leaving that cart screen for a plain screen gives no redirect either.
    assertNull(step.redirectForOpenTicketsHomeScreen(traversal(CartDiscounts, Applet)))

    // Between two screens outside the cart scope, a redirect is returned and explains itself as
    // "OpenTicketsHomeScreen".
    val result = step.redirectForOpenTicketsHomeScreen(traversal(Applet, Settings))
    assertNotNull(result)
    assertEquals("OpenTicketsHomeScreen", result!!.explanation)
  }
}
