/*
 * Serves checkout's library list through three delegates. The search-text check reads the
 * order-entry screen state, opening the items applet goes through a gateway, and both kinds of
 * item click start a transaction-interactions log under the same library-list view name.
 */
package com.squareup.orderentry;

import com.squareup.analytics.RegisterViewName;
import com.squareup.librarylist.LegacyLibraryListAssistant;
import com.squareup.log.cart.TransactionInteractionsLogger;
import com.squareup.ui.items.ItemsAppletGateway;

import javax.inject.Inject;

public class CheckoutLibraryListAssistant implements LegacyLibraryListAssistant {
  private final LegacyOrderEntryScreenState orderEntryScreenState;
  private final TransactionInteractionsLogger transactionInteractionsLogger;
  private final ItemsAppletGateway itemsAppletGateway;

  @Inject public CheckoutLibraryListAssistant(LegacyOrderEntryScreenState orderEntryScreenState,
      TransactionInteractionsLogger transactionInteractionsLogger,
      ItemsAppletGateway itemsAppletGateway) {
    this.orderEntryScreenState = orderEntryScreenState;
    this.transactionInteractionsLogger = transactionInteractionsLogger;
    this.itemsAppletGateway = itemsAppletGateway;
  }

  /**
   * True only while search is active and has text; text left in an inactive search counts as none.
   */
  @Override public boolean getHasSearchText() {
    return orderEntryScreenState.isLibrarySearchActive()
        && orderEntryScreenState.hasLibrarySearchText();
  }

  @Override public void openItemsApplet() {
    itemsAppletGateway.activateItemsApplet();
  }

  @Override public void logLibraryListItemClicked() {
    transactionInteractionsLogger.start(RegisterViewName.SELLER_FLOW_LIBRARY_LIST);
  }

  @Override public void logLibraryListItemLongClicked() {
    // A long click is logged exactly like a plain click, so the log cannot tell them apart.
    transactionInteractionsLogger.start(RegisterViewName.SELLER_FLOW_LIBRARY_LIST);
  }
}
