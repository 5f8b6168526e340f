/*
 * Drives the portrait tablet payment pad, where the cart lives in a drop-down. Bus events for cart
 * changes, saved tickets and removed tickets are subscribed for the scope's lifetime. Cart changes
 * refresh a formatted amount-due total when open tickets are enabled, and saved or removed tickets
 * close the drop-down. On load it prepares the view and registers a drop-down listener that
 * toggles the view's bottom sale border and logs cart showings.
 */
package com.squareup.orderentry;

import android.os.Bundle;
import android.view.View;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterTapName;
import com.squareup.badbus.BadBus;
import com.squareup.container.DropDownContainer;
import com.squareup.mortar.MortarScopes;
import com.squareup.payment.OrderEntryEvents;
import com.squareup.payment.Transaction;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.cart.CartRecyclerViewPresenter;

import javax.inject.Inject;

import mortar.MortarScope;

/** Provides cart for portrait tablet pad. */
public class PaymentPadTabletPortraitPresenter extends PaymentPadPresenter<PaymentPadTabletPortraitView> {

  private final Analytics analytics;
  private final BadBus bus;
  private final CartDropDownPresenter cartDropDownPresenter;
  private final CartRecyclerViewPresenter cartRecyclerViewPresenter;
  private final Formatter<Money> moneyFormatter;
  private final OpenTicketsSettings openTicketsSettings;
  private final Transaction transaction;
  private final KeypadLogger keypadLogger;

  @Inject public PaymentPadTabletPortraitPresenter(
      LegacyOrderEntryScreenState orderEntryScreenState,
      Analytics analytics,
      BadBus bus,
      Transaction transaction,
      Formatter<Money> moneyFormatter,
      CartRecyclerViewPresenter cartRecyclerViewPresenter,
      OpenTicketsSettings openTicketsSettings,
      CartDropDownPresenter cartDropDownPresenter,
      TutorialCore tutorialCore,
      KeypadLogger keypadLogger
  ) {
    super(orderEntryScreenState, tutorialCore);
    this.analytics = analytics;
    this.bus = bus;
    this.transaction = transaction;
    this.moneyFormatter = moneyFormatter;
    this.cartRecyclerViewPresenter = cartRecyclerViewPresenter;
    this.openTicketsSettings = openTicketsSettings;
    this.cartDropDownPresenter = cartDropDownPresenter;
    this.keypadLogger = keypadLogger;
  }

  @Override protected void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);

    // These subscriptions last as long as the scope, which can outlive the view, so the handlers
    // check for a view before using it.
    MortarScopes.disposeOnExit(scope,
        bus.events(OrderEntryEvents.CartChanged.class).subscribe(e -> onCartChanged()));
    MortarScopes.disposeOnExit(scope,
        bus.events(OrderEntryEvents.TicketSaved.class).subscribe(e -> onTicketSave()));
    MortarScopes.disposeOnExit(scope,
        bus.events(OrderEntryEvents.TicketRemoved.class).subscribe(e -> onTicketRemoved()));
  }

  @SuppressWarnings("ConstantConditions")
  @Override
  public void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    // The total is kept current only with open tickets enabled. With the setting off, the view is
    // never initialized for it and onCartChanged skips updates too.
    if (openTicketsSettings.isOpenTicketsEnabled()) {
      getView().initializeForOpenTickets();
      updateOpenTicketsTotalAmount(getView());
    }
    cartDropDownPresenter.setDropDownListener(new DropDownContainer.DropDownListenerAdapter() {
      @Override
      public void onDropDownHidden(View dropDownContent) {
        if (hasView()) {
          getView().showBottomSaleBorder();
        }
      }

      @Override
      public void onDropDownOpening(View dropDownContent) {
        if (hasView()) {
          keypadLogger.onShowCart();
          getView().removeBottomSaleBorder();
        }
      }
    });
  }

  private void onCartChanged() {
    if (hasView() && openTicketsSettings.isOpenTicketsEnabled()) {
      updateOpenTicketsTotalAmount(getView());
    }
  }

  private void onTicketSave() {
    closeCartIfVisible();
  }

  private void onTicketRemoved() {
    closeCartIfVisible();
  }

  private void closeCartIfVisible() {
    if (hasView()) {
      // Closing is requested only when the drop-down reports itself visible. Without a view,
      // nothing happens.
      if (cartDropDownPresenter.isVisible()) {
        cartDropDownPresenter.closeCart();
      }
    }
  }

  @Override void onCurrentSaleClicked() {
    // Taps are ignored unless the drop-down is visible. Each handled tap toggles it and logs
    // PAYMENT_PAD_SHOW_CART, whether it opens or closes.
    if (cartDropDownPresenter.isVisible()) {
      if (!cartDropDownPresenter.isShowing()) {
        cartRecyclerViewPresenter.snapToLastRow(); // if we are opening, show the last item.
      }
      cartDropDownPresenter.toggleCart();
      analytics.logTap(RegisterTapName.PAYMENT_PAD_SHOW_CART);
    }
  }

  private void updateOpenTicketsTotalAmount(PaymentPadTabletPortraitView view) {
    // Formats the transaction's current amount due with the money formatter and passes the text to
    // the view as a String.
    CharSequence formatted = moneyFormatter.format(transaction.getAmountDue());
    view.setTotalAmount(formatted.toString());
  }
}
