/*
 * Phone variant of the header presenter. On top of the base subscriptions, it refreshes the label
 * and count on ticket-edited bus events and on every cart change. A tap on the header becomes
 * navigation to the cart screen. It also treats a card on the transaction as a current sale when
 * the base label would be empty.
 */
package com.squareup.ui.cart.header;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterTapName;
import com.squareup.badbus.BadBus;
import com.squareup.mortar.MortarScopes;
import com.squareup.orderentry.KeypadLogger;
import com.squareup.orderentry.LegacyOrderEntryScreenState;
import com.squareup.orderentry.R;
import com.squareup.payment.Transaction;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.tickets.TicketEdited;
import com.squareup.ui.cart.CartContainerScreen;
import com.squareup.util.ForegroundActivityProvider;
import com.squareup.util.Res;

import flow.Flow;

import javax.inject.Inject;

import mortar.MortarScope;

/**
 * Manages {@link CartHeaderPhoneView}.
 */
public class CartHeaderPhonePresenter extends CartHeaderBasePresenter<CartHeaderPhoneView> {

  private final BadBus bus;
  private final Analytics analytics;
  private final Flow flow;
  private final KeypadLogger keypadLogger;

  @Inject public CartHeaderPhonePresenter(Analytics analytics, BadBus bus, Transaction transaction,
      LegacyOrderEntryScreenState orderEntryScreenState,
      ForegroundActivityProvider foregroundActivityProvider, OpenTicketsSettings openTicketsSettings,
      Res res, Flow flow, KeypadLogger keypadLogger) {
    super(transaction, orderEntryScreenState, foregroundActivityProvider, openTicketsSettings, res);
    this.bus = bus;
    this.analytics = analytics;
    this.flow = flow;
    this.keypadLogger = keypadLogger;
  }

  /**
   * The ticket subscription is tied to the same scope as the base ones, so it ends when the scope
   * exits.
   */
  @Override protected void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);
    MortarScopes.disposeOnExit(scope,
        bus.events(TicketEdited.class)
            .subscribe(ticketEdited -> onTicketEdited()));
  }

  /**
   * Logs the keypad event, replaces the current screen with the cart screen, then records the tap
   * in analytics.
   */
  public void saleContainerClicked() {
    keypadLogger.onShowCart();
    flow.set(CartContainerScreen.INSTANCE);
    analytics.logTap(RegisterTapName.PAYMENT_PAD_SHOW_CART);
  }

  private void onTicketEdited() {
    updateSaleTextAndQuantity();
  }

  /**
   * Cart changes need no phone-specific handling beyond recomputing the label and count.
   */
  @Override void onCartUpdated() {
    updateSaleTextAndQuantity();
  }

  /**
   * Only a null base label is replaced, so a ticket or customer name still wins over the card.
   */
  @Override protected String getSaleText() {
    String superText = super.getSaleText();
    if (superText == null && transaction.hasCard()) {
      // A card on the transaction counts as a current sale, even with no items or discounts.
      return res.getString(R.string.current_sale);
    }
    return superText;
  }
}
