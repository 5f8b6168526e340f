/*
 * Keeps the open tickets master-detail screen in or out of a navigation history. The decision uses
 * the open tickets setting, the order entry interaction mode and the current transaction.
 * updateHomeForOpenTickets inserts the key after the entry matched by the caller's matcher,
 * removes it, or leaves the history unchanged. The other two methods answer whether a traversal
 * leaves the split ticket screen and whether a key is the open tickets home.
 */
package com.squareup.ui.ticket;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.Histories;
import com.squareup.container.Traversals;
import com.squareup.orderentry.LegacyOrderEntryScreenState;
import com.squareup.payment.Transaction;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.ui.ticket.api.OpenTicketsHomeScreenSplicer;

import flow.History;
import flow.Traversal;

import javax.inject.Inject;

import kotlin.jvm.functions.Function1;

public class RealOpenTicketsHomeScreenSplicer implements OpenTicketsHomeScreenSplicer {

  private final OpenTicketsSettings openTicketsSettings;
  private final LegacyOrderEntryScreenState orderEntryScreenState;
  private final Transaction transaction;

  @Inject RealOpenTicketsHomeScreenSplicer(
      OpenTicketsSettings openTicketsSettings,
      LegacyOrderEntryScreenState orderEntryScreenState,
      Transaction transaction) {
    this.openTicketsSettings = openTicketsSettings;
    this.orderEntryScreenState = orderEntryScreenState;
    this.transaction = transaction;
  }

  @Override
  public boolean leavingSplitTicketScreen(Traversal traversal) {
    return Traversals.leavingScreen(traversal, SplitTicketScreen.INSTANCE);
  }

  @Override
  public boolean isOpenTicketsHomeScreen(ContainerTreeKey screen) {
    // The comparison relies on equals, because forLoadTicket is called again each time.
    return openTicketsHomeScreen().equals(screen);
  }

  @Override public History updateHomeForOpenTickets(
      History currentHistory, Function1<? super ContainerTreeKey, Boolean> upstreamKeyMatcher) {
    // The three outcomes: insert when it is safe, remove when open tickets are not the home
    // screen, otherwise return the same history. The last case covers tickets being home while a
    // sale is in progress, a ticket is attached, or the mode is not SALE.
    if (safeToInsertOpenTicketsHomeScreen()) {
      return Histories.insertAfter(currentHistory, openTicketsHomeScreen(), upstreamKeyMatcher);
    } else if (!openTicketsSettings.isOpenTicketsAsHomeScreenEnabled()) {
      return Histories.removeAfter(currentHistory, openTicketsHomeScreen(), upstreamKeyMatcher);
    } else {
      return currentHistory;
    }
  }

  private boolean safeToInsertOpenTicketsHomeScreen() {
    // All four conditions must hold: the setting is on, the mode is SALE, the transaction is
    // empty, and no ticket is attached.
    return openTicketsSettings.isOpenTicketsAsHomeScreenEnabled()
        && orderEntryScreenState.getInteractionMode().equals(LegacyOrderEntryScreenState.InteractionMode.SALE)
        && transaction.isEmpty()
        && !transaction.hasTicket();
  }

  private ContainerTreeKey openTicketsHomeScreen() {
    return MasterDetailTicketScreen.forLoadTicket();
  }
}
