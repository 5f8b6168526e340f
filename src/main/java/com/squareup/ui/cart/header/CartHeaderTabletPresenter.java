/*
 * Tablet variant of the header presenter. Cart changes and ticket-edited bus events refresh the
 * label and count. In landscape they also enable or disable the header according to the cart menu
 * drop-down. The drop-down state is applied as soon as a view loads as well. While a view is
 * attached, a customer added in open-tickets mode is announced with a flyout animation.
 */
package com.squareup.ui.cart.header;

import android.os.Bundle;
import android.view.View;

import com.squareup.badbus.BadBus;
import com.squareup.mortar.MortarScopes;
import com.squareup.orderentry.LegacyOrderEntryScreenState;
import com.squareup.orderentry.R;
import com.squareup.payment.Transaction;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.tickets.TicketEdited;
import com.squareup.ui.cart.menu.CartMenuDropDownPresenter;
import com.squareup.util.Device;
import com.squareup.util.ForegroundActivityProvider;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import mortar.MortarScope;

/**
 * Manages {@link CartHeaderTabletView}.
 */
public class CartHeaderTabletPresenter extends CartHeaderBasePresenter<CartHeaderTabletView> {

  private final BadBus bus;
  private final CartMenuDropDownPresenter cartMenuDropDownPresenter;
  private final OpenTicketsSettings openTicketsSettings;
  private final Device device;

  @Inject
  public CartHeaderTabletPresenter(BadBus bus, Transaction transaction,
      LegacyOrderEntryScreenState orderEntryScreenState,
      ForegroundActivityProvider foregroundActivityProvider,
      CartMenuDropDownPresenter cartMenuDropDownPresenter, OpenTicketsSettings openTicketsSettings,
      Res res, Device device) {
    super(transaction, orderEntryScreenState, foregroundActivityProvider, openTicketsSettings, res);
    this.bus = bus;
    this.cartMenuDropDownPresenter = cartMenuDropDownPresenter;
    this.openTicketsSettings = openTicketsSettings;
    this.device = device;
  }

  @Override protected void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);
    MortarScopes.disposeOnExit(scope,
        bus.events(TicketEdited.class)
            .subscribe(ticketEdited -> onTicketEdited()));
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    CartHeaderTabletView view = getView();

    // Sets the enabled state at once instead of waiting for the first cart or ticket event.
    updateDropDownState();

    Rx2Views.disposeOnDetach(view, () -> {
      // The flag stays false during subscribe, so any customer event delivered while subscribing
      // does not trigger the flyout; only later changes do.
      AtomicBoolean ab = new AtomicBoolean(false);
      Disposable s = transaction.onCustomerChanged()
          .subscribe(o -> {
            // When attaching a customer in tickets mode, animate the customer's attachment
            // in the flyout area.
            if (openTicketsSettings.isOpenTicketsEnabled() && ab.get() && transaction.hasCustomer()) {
              // The customer's display name fills the name placeholder of the format string, and a
              // blank name still shows the message.
              view.animateFlyout(res.phrase(R.string.crm_customer_added_format)
                  .put("name", transaction.getCustomerDisplayNameOrBlank())
                  .format()
                  .toString());
            }
          });
      ab.set(true);
      return s;
    });
  }

  private void onTicketEdited() {
    updateState();
  }

  @Override void onCartUpdated() {
    updateState();
  }

  /**
   * Label and count are updated first, then the enabled state driven by the drop-down.
   */
  private void updateState() {
    updateSaleTextAndQuantity();
    updateDropDownState();
  }

  /** In landscape, disables the header when the cart menu drop down has no enabled option. */
  private void updateDropDownState() {
    if (device.isLandscape()) {
      View menu = getView();
      // getView is null when no view is taken, for example when a cart change arrives while the
      // header is detached, so the update is skipped.
      if (menu != null) {
        menu.setEnabled(cartMenuDropDownPresenter.hasAtLeastOneEnabledOption());
      }
    }
  }
}
