/*
 * Drives the cart's overflow menu. For each action (clear sale, edit, add or view customer, print
 * bill, merge, move, reprint, split and transfer ticket) it decides from the transaction, the
 * open-ticket and customer settings and the printer setup whether the row is visible and whether
 * it is enabled, and it carries out the action when the row is tapped. updateOptions pushes all
 * these flags to the view when the view loads. Every click handler closes the menu through the
 * listener, so setListener must be called first; the handlers then either navigate with Flow or
 * change the transaction. Print bill and reprint share a tail: print an optional void ticket, save
 * the cart into its ticket, reset the transaction and perhaps return to the open-tickets home
 * screen.
 */
package com.squareup.ui.cart.menu;

import android.os.Bundle;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.RegisterTapName;
import com.squareup.api.items.TicketGroup;
import com.squareup.api.items.TicketTemplate;
import com.squareup.badbus.BadEventSink;
import com.squareup.crash.Breadcrumb;
import com.squareup.crm.models.common.CrmScopeType;
import com.squareup.crm.models.customer.ContactValidationType;
import com.squareup.crm.resources.R;
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings;
import com.squareup.orderentry.KeypadLogger;
import com.squareup.orderentry.LegacyOrderEntryScreenState;
import com.squareup.payment.Order;
import com.squareup.payment.OrderEntryEvents;
import com.squareup.payment.Transaction;
import com.squareup.payment.TransactionDiscountAdapter;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.Permission;
import com.squareup.print.OrderPrintingDispatcher;
import com.squareup.print.PrinterStation;
import com.squareup.print.PrinterStations;
import com.squareup.protos.client.bills.Cart;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.tickets.TicketCountsCache;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.ui.cart.CartScreenFinisher;
import com.squareup.ui.crm.ChooseCustomerFlow;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.seller.SellerScope;
import com.squareup.ui.ticket.EditTicketScreen;
import com.squareup.ui.ticket.MasterDetailTicketScreen;
import com.squareup.ui.ticket.MoveTicketScreen;
import com.squareup.ui.ticket.SplitTicketScreen;
import com.squareup.ui.ticket.TicketDetailScreen;
import com.squareup.ui.ticket.TicketListScreen;
import com.squareup.ui.ticket.TicketSelectionInfo;
import com.squareup.ui.ticket.TicketTransferEmployeesScreen;
import com.squareup.util.Device;
import com.squareup.util.Res;

import flow.Flow;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mortar.ViewPresenter;

public class CartMenuPresenter extends ViewPresenter<CartMenuView> {

  private final Transaction transaction;
  private final TransactionDiscountAdapter transactionDiscountAdapter;
  private final Analytics analytics;

  private final CartScreenFinisher cartScreenFinisher;
  private final CustomerManagementSettings customerManagementSettings;
  private final Device device;
  private final Res res;
  private final LegacyOrderEntryScreenState orderEntryScreenState;
  private final Flow flow;
  private final TicketCountsCache ticketCountsCache;
  private final PrinterStations printerStations;
  private final VoidCompSettings voidCompSettings;
  private final OpenTicketsSettings openTicketsSettings;
  private final OrderPrintingDispatcher orderPrintingDispatcher;
  private final EmployeePermissionEnforcer employeePermissionEnforcer;
  private final BadEventSink eventSink;
  private final KeypadLogger keypadLogger;

  /**
   * Null until setListener is called; every click handler calls closeMenu on it, so it must be set
   * before any row can be tapped.
   */
  private CartMenuView.Listener listener;

  @Inject CartMenuPresenter(
      Transaction transaction,
      TransactionDiscountAdapter transactionDiscountAdapter,
      BadEventSink eventSink,
      OrderPrintingDispatcher orderPrintingDispatcher,
      PrinterStations printerStations,
      Device device,
      CustomerManagementSettings customerManagementSettings,
      OpenTicketsSettings openTicketsSettings,
      Res res,
      Analytics analytics,
      Flow flow,
      CartScreenFinisher cartScreenFinisher,
      LegacyOrderEntryScreenState orderEntryScreenState,
      EmployeePermissionEnforcer employeePermissionEnforcer,
      TicketCountsCache ticketCountsCache,
      VoidCompSettings voidCompSettings,
      KeypadLogger keypadLogger) {
    this.transaction = transaction;
    this.transactionDiscountAdapter = transactionDiscountAdapter;
    this.eventSink = eventSink;
    this.orderPrintingDispatcher = orderPrintingDispatcher;
    this.printerStations = printerStations;
    this.device = device;
    this.customerManagementSettings = customerManagementSettings;
    this.openTicketsSettings = openTicketsSettings;

    this.analytics = analytics;
    this.res = res;
    this.flow = flow;
    this.cartScreenFinisher = cartScreenFinisher;
    this.orderEntryScreenState = orderEntryScreenState;
    this.employeePermissionEnforcer = employeePermissionEnforcer;
    this.ticketCountsCache = ticketCountsCache;
    this.voidCompSettings = voidCompSettings;
    this.keypadLogger = keypadLogger;
  }

  /**
   * Mortar calls this once the view is attached, so getView inside updateOptions is non-null here;
   * the saved bundle is ignored because every flag is recomputed from live state.
   */
  @Override protected void onLoad(Bundle savedInstanceState) {
    updateOptions();
  }

  public void setListener(CartMenuView.Listener listener) {
    this.listener = listener;
  }

  /**
   * Joins the enabled checks with OR. The customer rows count through their visibility checks
   * because they have no separate enabled state.
   */
  boolean hasAtLeastOneEnabledOption() {
    return isClearSaleEnabled()
        || isEditTicketEnabled()
        || shouldShowAddCustomer()
        || shouldShowViewCustomer()
        || isPrintBillEnabled()
        || isMergeTicketEnabled()
        || isMoveTicketEnabled()
        || isSplitTicketEnabled();
  }

  // Clear Sale

  boolean isClearSaleEnabled() {
    // With open tickets, only items not yet locked on a saved ticket can be cleared.
    if (openTicketsSettings.isOpenTicketsEnabled()) {
      return transaction.hasNonLockedItems();
    }
    // Without open tickets there is no locking, so any non-empty cart can be cleared.
    return !transaction.isEmpty();
  }

  /**
   * With open tickets, only unlocked items are dropped and the ticket itself survives. Otherwise
   * the whole transaction is reset, keeping the customer. finishCartScreen runs in both cases.
   */
  void onClearSaleClicked() {
    keypadLogger.onClearCartFromCartScreen();
    listener.closeMenu();
    if (openTicketsSettings.isOpenTicketsEnabled()) {
      transaction.removeUnlockedItems(true);
    } else {
      // Must run before reset so that the reset keeps the attached customer for the next sale.
      transaction.preserveCustomerOnNextReset();
      analytics.logAction(RegisterActionName.ORDER_ENTRY_CLEAR_SALE);
      // Coupons are returned while the transaction still holds them; after reset they would be
      // gone.
      transaction.returnAllCoupons();
      transaction.reset("CartMenuPresenter#onClearSaleClicked");
    }
    cartScreenFinisher.finishCartScreen();
  }

  // Edit Ticket

  boolean shouldShowEditTicket() {
    return openTicketsSettings.isOpenTicketsEnabled();
  }

  /**
   * The row shows whenever open tickets are on, but it is enabled only once the transaction
   * belongs to a saved ticket.
   */
  boolean isEditTicketEnabled() {
    return shouldShowEditTicket() && transaction.hasTicket();
  }

  void onEditTicketClicked() {
    listener.closeMenu();
    flow.set(TicketDetailScreen.forEditingTransactionTicket());
  }

  // Add / View Customer

  boolean shouldShowAddCustomer() {
    // With before-checkout customer management on, exactly one of add and view is shown, chosen by
    // hasCustomer; with it off, neither is shown.
    return customerManagementSettings.isBeforeCheckoutEnabled() && !transaction.hasCustomer();
  }

  boolean shouldShowViewCustomer() {
    return customerManagementSettings.isBeforeCheckoutEnabled() && transaction.hasCustomer();
  }

  /**
   * Branches on hasCustomer just as the two visibility checks do, so one handler serves both rows.
   */
  void onCustomerClicked() {
    listener.closeMenu();
    if (transaction.hasCustomer()) {
      flow.set(CrmScope.newViewInTransactionCrmScreen(
          SellerScope.INSTANCE, transaction, transactionDiscountAdapter));
    } else {
      // The three trailing booleans are positional; their meaning comes from
      // ChooseCustomerFlow.start.
      flow.set(ChooseCustomerFlow.start(
          SellerScope.INSTANCE,
          ChooseCustomerFlow.ChooseCustomerResultKey.ORDER_ENTRY,
          R.string.crm_add_customer_title,
          ContactValidationType.REQUIRE_AT_LEAST_ONE_FIELD,
          CrmScopeType.ADD_CUSTOMER_TO_SALE_IN_TRANSACTION,
          true,
          true,
          false));
    }
  }

  // Print Bill / Pay

  boolean shouldShowPrintBill() {
    // Needs both an enabled receipt-role printer station and open tickets.
    return hasReceiptPrinter()
        && openTicketsSettings.isOpenTicketsEnabled();
  }

  boolean isPrintBillEnabled() {
    return shouldShowPrintBill()
        && !transaction.isEmpty();
  }

  /**
   * The receipt-printer check is repeated at tap time. Without a receipt printer the handler only
   * closes the menu and perhaps goes home.
   */
  void onPrintBillClicked() {
    if (hasReceiptPrinter()) {
      Order order = transaction.getOrder();
      // A cart with no ticket is sent to ticket creation with PRINT_BILL as the after-action. The
      // early return skips printing, saving and the home-screen jump.
      if (!transaction.hasTicket()) {
        // unsaved ticket: navigate to Open Ticket screen
        EditTicketScreen.Builder bob =
            EditTicketScreen.forSavingTransactionToNewTicket()
                .afterAction(EditTicketScreen.AfterAction.PRINT_BILL);
        // With predefined tickets on, a new-ticket screen is opened; otherwise the ticket detail
        // screen. Split uses the same choice.
        if (openTicketsSettings.isPredefinedTicketsEnabled()) {
          flow.set(bob.buildNewTicketScreen());
        } else {
          flow.set(bob.buildTicketDetailScreen());
        }
        listener.closeMenu();
        return;
      }
      // Printing must happen before saveCartToTicket, which resets the transaction that the order
      // came from.
      orderPrintingDispatcher.printBillStubAndTicket(order, order.getDisplayName());
      printVoidTicketIfEnabled();
      saveCartToTicket();
    }

    listener.closeMenu();
    maybeShowOpenTicketsHomeScreen();
  }

  // Merge Ticket

  boolean shouldShowMergeTicket() {
    return openTicketsSettings.isMergeTicketsAllowed();
  }

  boolean isMergeTicketEnabled() {
    // Needs a current ticket and a total ticket count above 1; with a count of 1, only this ticket
    // exists and there is nothing to merge with.
    return shouldShowMergeTicket() && transaction.hasTicket()
        && ticketCountsCache.getAllTicketsCount() > 1;
  }

  void onMergeTicketClicked() {
    analytics.logTap(RegisterTapName.OPEN_TICKETS_VIEW_MERGE);
    listener.closeMenu();
    flow.set(TicketListScreen.forMergeTransactionTicket());
  }

  // Move Ticket

  boolean shouldShowMoveTicket() {
    return openTicketsSettings.isMoveTicketsAllowed();
  }

  boolean isMoveTicketEnabled() {
    return shouldShowMoveTicket() && transaction.hasTicket();
  }

  /**
   * Builds a one-entry selection list describing the current ticket, for the move screen.
   */
  void onMoveTicketClicked() {
    analytics.logTap(RegisterTapName.OPEN_TICKETS_VIEW_MOVE);

    Cart.FeatureDetails.OpenTicket.PredefinedTicket predefinedTicket =
        transaction.getPredefinedTicket();
    TicketTemplate ticketTemplate = null;
    TicketGroup ticketGroup = null;
    // Template and group stay null when the ticket was not made from a predefined ticket.
    if (predefinedTicket != null) {
      ticketGroup = predefinedTicket.ticket_group;
      ticketTemplate = predefinedTicket.ticket_template;
    }
    List<TicketSelectionInfo> tickets = new ArrayList<>(1);
    String ticketName = transaction.getOpenTicketName();
    tickets.add(TicketSelectionInfo.Companion.createOccupiedTicketInfo(transaction.getTicketId(),
        ticketName,
        transaction.getOpenTicketNote(),
        transaction.getCartItemCount(),
        ticketTemplate,
        ticketGroup));
    listener.closeMenu();
    flow.set(new MoveTicketScreen(tickets));
  }

  // Reprint Ticket

  boolean shouldShowReprintTicket() {
    // Visible when the transaction has a ticket and a tickets-role printer station is enabled;
    // enabled only when the cart also holds at least one item.
    return transaction.hasTicket() && hasTicketPrinter();
  }

  boolean isReprintTicketEnabled() {
    return shouldShowReprintTicket()
        && transaction.getCartItemCount() > 0;
  }

  /**
   * The saved ticket is reprinted, then the stub and ticket for the current order, then any void
   * ticket. The save-and-reset comes last because the earlier calls read the transaction that it
   * clears.
   */
  void onReprintTicketClicked() {
    if (hasTicketPrinter()) {
      orderPrintingDispatcher.reprintSavedTicketFromTransaction(transaction);
      orderPrintingDispatcher.printStubAndTicket(
          transaction.getOrder(), transaction.getDisplayNameOrDefault());
      printVoidTicketIfEnabled();
      saveCartToTicket();
    }

    listener.closeMenu();
    maybeShowOpenTicketsHomeScreen();
  }

  // Split Ticket

  boolean shouldShowSplitTicket() {
    return openTicketsSettings.isSplitTicketsAllowed();
  }

  boolean isSplitTicketEnabled() {
    // Unlike move or merge, split does not need an existing ticket; the handler saves the cart to
    // a new ticket first.
    return shouldShowSplitTicket()
        && transaction.getCartItemCount() > 0;
  }

  void onSplitTicketClicked() {
    analytics.logAction(RegisterActionName.SPLIT_TICKET_START);
    listener.closeMenu();

    // A saved ticket goes straight to splitting. Otherwise the user first creates a ticket, with
    // SPLIT_TICKET as the after-action.
    if (transaction.hasTicket()) {
      flow.set(SplitTicketScreen.INSTANCE);
    } else {
      EditTicketScreen.Builder bob =
          EditTicketScreen.forSavingTransactionToNewTicket()
              .afterAction(EditTicketScreen.AfterAction.SPLIT_TICKET);
      if (openTicketsSettings.isPredefinedTicketsEnabled()) {
        flow.set(bob.buildNewTicketScreen());
      } else {
        flow.set(bob.buildTicketDetailScreen());
      }
    }
  }

  // Transfer Ticket

  boolean shouldShowTransferTicket() {
    return openTicketsSettings.isTicketTransferAllowed();
  }

  boolean isTransferTicketEnabled() {
    return shouldShowTransferTicket() && transaction.hasTicket();
  }

  /**
   * The menu closes at once, but navigation happens only in the success callback, that is once
   * OPEN_TICKET_MANAGE_ALL access is granted.
   */
  void onTransferTicketClicked() {
    analytics.logTap(RegisterTapName.OPEN_TICKETS_VIEW_TRANSFER);
    listener.closeMenu();
    employeePermissionEnforcer.runWhenAccessGranted(Permission.OPEN_TICKET_MANAGE_ALL,
        new EmployeePermissionEnforcer.When() {
          @Override public void success() {
            flow.set(TicketTransferEmployeesScreen.forTransaction());
          }
        });
  }

  /**
   * Assumes an attached view. Each ticket row gets a visible flag and an enabled flag; the
   * customer rows get only visibility; clear sale gets its enabled state and its label.
   */
  void updateOptions() {
    CartMenuView view = getView();

    view.setClearSaleEnabled(isClearSaleEnabled());
    view.setClearSaleText(getClearSaleText());

    view.setEditTicketVisible(shouldShowEditTicket());
    view.setEditTicketEnabled(isEditTicketEnabled());

    view.setAddCustomerVisible(shouldShowAddCustomer());
    view.setViewCustomerVisible(shouldShowViewCustomer());

    view.setPrintBillVisible(shouldShowPrintBill());
    view.setPrintBillEnabled(isPrintBillEnabled());

    view.setMergeTicketVisible(shouldShowMergeTicket());
    view.setMergeTicketEnabled(isMergeTicketEnabled());

    view.setMoveTicketVisible(shouldShowMoveTicket());
    view.setMoveTicketEnabled(isMoveTicketEnabled());

    view.setReprintTicketVisible(shouldShowReprintTicket());
    view.setReprintTicketEnabled(isReprintTicketEnabled());

    view.setSplitTicketVisible(shouldShowSplitTicket());
    view.setSplitTicketEnabled(isSplitTicketEnabled());

    view.setTransferTicketVisible(shouldShowTransferTicket());
    view.setTransferTicketEnabled(isTransferTicketEnabled());
  }

  /**
   * Open tickets take precedence over customer management, which takes precedence over the default
   * label.
   */
  private String getClearSaleText() {
    if (openTicketsSettings.isOpenTicketsEnabled()) {
      return res.getString(com.squareup.orderentry.R.string.open_tickets_clear_new_items);
    }
    if (customerManagementSettings.isBeforeCheckoutEnabled()) {
      return res.getString(com.squareup.orderentry.R.string.clear_items);
    }
    return res.getString(com.squareup.orderentry.R.string.clear_sale);
  }

  /**
   * Print bill depends on receipt-role stations, and reprint depends on ticket-role stations.
   */
  private boolean hasReceiptPrinter() {
    return printerStations.hasEnabledStationsForAnyRoleIn(PrinterStation.Role.RECEIPTS);
  }

  private boolean hasTicketPrinter() {
    return printerStations.hasEnabledStationsForAnyRoleIn(PrinterStation.Role.TICKETS);
  }

  /**
   * Passes the transaction's unsaved voided items, so it must run before saveCartToTicket resets
   * the transaction.
   */
  private void printVoidTicketIfEnabled() {
    if (voidCompSettings.isVoidEnabled()) {
      orderPrintingDispatcher.printVoidTicket(
          transaction.getOrder(),
          transaction.getCurrentTicket(),
          transaction.getUnsavedVoidedItems());
    }
  }

  /**
   * The cart is written into the current ticket before reset, or the saved ticket would miss it.
   * Phones also queue a ticket-saved alert for order entry. A TicketSaved event and a crash
   * breadcrumb are emitted before the reset.
   */
  private void saveCartToTicket() {
    transaction.updateCurrentTicketBeforeReset();
    if (device.isPhone()) {
      orderEntryScreenState.setPendingTicketSavedAlert();
    }
    eventSink.post(new OrderEntryEvents.TicketSaved());
    Breadcrumb.drop(OrderEntryEvents.TicketSaved.class.getSimpleName());
    transaction.reset("CartMenuPresenter#saveCartToTicket");
  }

  /**
   * Runs after print and reprint; when the setting is off, the user stays on the current screen.
   */
  private void maybeShowOpenTicketsHomeScreen() {
    if (openTicketsSettings.isOpenTicketsAsHomeScreenEnabled()) {
      flow.set(MasterDetailTicketScreen.forLoadTicket());
    }
  }
}
