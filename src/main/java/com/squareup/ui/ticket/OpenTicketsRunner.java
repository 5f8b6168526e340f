/*
 * Decides where navigation lands when an open-ticket flow ends, such as create, edit, save, split,
 * delete, void, merge, move or transfer. Each finish method picks which screen types to pop, often
 * based on whether open tickets are the home screen. It then either calls Flows directly or hands
 * the types to one of three private helpers. With App Refresh enabled, those helpers leave the
 * history alone: they ask the checkout applet for the ticket home screen and activate the order
 * entry applet. Otherwise they set a CalculatedKey whose function pops the matching screens
 * through one shared loop. It then settles on the preferred home screen, which the open tickets
 * setting decides.
 */
package com.squareup.ui.ticket;

import com.squareup.badbus.BadEventSink;
import com.squareup.checkout.v2.data.opentickets.CheckoutAppletOpenTicketsInteractions;
import com.squareup.container.CalculatedKey;
import com.squareup.container.Command;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.Flows;
import com.squareup.crash.Breadcrumb;
import com.squareup.orderentry.LegacyOrderEntryAppletGateway;
import com.squareup.orderentry.OrderEntryScreen;
import com.squareup.payment.OrderEntryEvents;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.ui.cart.CartContainerScreen;
import com.squareup.util.Objects;
import com.squareup.util.Preconditions;

import flow.Direction;
import flow.Flow;
import flow.History;

import javax.inject.Inject;

public class OpenTicketsRunner {
  private final OpenTicketsSettings openTicketsSettings;
  private final CheckoutAppletOpenTicketsInteractions checkoutAppletOpenTicketsInteractions;
  private final RootContainerConfiguration rootContainerConfiguration;
  private final LegacyOrderEntryAppletGateway orderEntryAppletGateway;
  /**
   * Receives the TicketRemoved event that goToHomeScreenAndCloseCart posts.
   */
  private final BadEventSink eventSink;

  @Inject
  public OpenTicketsRunner(
      OpenTicketsSettings openTicketsSettings,
      CheckoutAppletOpenTicketsInteractions checkoutAppletOpenTicketsInteractions,
      RootContainerConfiguration rootContainerConfiguration,
      LegacyOrderEntryAppletGateway orderEntryAppletGateway,
      BadEventSink eventSink) {
    this.openTicketsSettings = openTicketsSettings;
    this.checkoutAppletOpenTicketsInteractions = checkoutAppletOpenTicketsInteractions;
    this.rootContainerConfiguration = rootContainerConfiguration;
    this.orderEntryAppletGateway = orderEntryAppletGateway;
    this.eventSink = eventSink;
  }

  /**
   * Pops ticket screens toward OrderEntryScreen.LAST_SELECTED rather than toward the preferred
   * home. If that key is not reached, it navigates to the preferred home instead.
   */
  void finishCreateNewEmptyTicketAndExit(Flow flow) {
    goBackPastAndEnsureDefaultHome(flow, TicketScreen.class);
  }

  /**
   * Pops ticket screens and always sets the remaining history backward, even when the preferred
   * home is not on top.
   */
  void finishEditTransactionTicketAndExit(Flow flow) {
    goBackPastTypesToPreferredHomeScreen(flow, TicketScreen.class);
  }

  /**
   * Goes back past the ticket screen without forcing any home screen and without checking App
   * Refresh.
   */
  void finishEditExistingTicketAndExit(Flow flow) {
    Flows.goBackPast(flow, TicketScreen.class);
  }

  /**
   * Without a bill to print, the result ends on whatever lies below the popped ticket screens.
   * With a bill, the home screen is ensured. On a phone the cart container is popped as well,
   * while on a tablet only TicketScreen is popped.
   */
  void finishSaveTransactionToNewTicket(
      Flow flow,
      boolean isPhone,
      boolean shouldPrintBill
  ) {
    if (!shouldPrintBill) {
      goBackPastTypesToPreferredHomeScreen(flow, TicketScreen.class);
    } else if (isPhone) {
      goBackPastAndEnsureHome(flow, TicketScreen.class, CartContainerScreen.class);
    } else {
      goBackPastAndEnsureHome(flow, TicketScreen.class);
    }
  }

  void finishSaveForSplitTicket(Flow flow) {
    // Goes back past TicketScreen and adds the SplitTicketScreen singleton in the same navigation
    // step.
    Flows.goBackPastAndAdd(flow, SplitTicketScreen.INSTANCE, TicketScreen.class);
  }

  /**
   * With tickets as home, only ticket screens are popped and home is ensured. Otherwise the cart
   * is closed as well and TicketRemoved is posted.
   */
  void finishDeleteTicketsFromCartMenu(Flow flow) {
    if (openTicketsSettings.isOpenTicketsAsHomeScreenEnabled()) {
      goBackPastAndEnsureHome(flow, TicketScreen.class);
    } else {
      goToHomeScreenAndCloseCart(flow);
    }
  }

  /**
   * With tickets as home, only the bulk delete dialog is dismissed. Otherwise everything back past
   * TicketScreen goes.
   */
  void finishDeleteTicketsFromDialog(Flow flow) {
    if (openTicketsSettings.isOpenTicketsAsHomeScreenEnabled()) {
      Flows.goBackPast(flow, TicketBulkDeleteDialogScreen.class);
    } else {
      Flows.goBackPast(flow, TicketScreen.class);
    }
  }

  void finishVoidTicketFromCartMenu(Flow flow) {
    if (openTicketsSettings.isOpenTicketsAsHomeScreenEnabled()) {
      goBackPastAndEnsureHome(flow, TicketScreen.class);
    } else {
      goToHomeScreenAndCloseCart(flow);
    }
  }

  void finishBulkVoidTicketsFromEditBar(Flow flow) {
    if (openTicketsSettings.isOpenTicketsAsHomeScreenEnabled()) {
      Flows.goBackPast(flow, TicketBulkVoidScreen.class);
    } else {
      Flows.goBackPast(flow, TicketScreen.class);
    }
  }

  /**
   * From the cart menu, the ticket list screen is popped together with the merge screen. The
   * edit-bar variant below pops only the merge screen.
   */
  void finishMergeTicketsFromCartMenu(Flow flow) {
    if (openTicketsSettings.isOpenTicketsAsHomeScreenEnabled()) {
      goBackPastAndEnsureHome(flow, TicketListScreen.class, MergeTicketScreen.class);
    } else {
      Flows.goBackPast(flow, TicketScreen.class);
    }
  }

  void finishMergeTicketsFromEditBar(Flow flow) {
    if (openTicketsSettings.isOpenTicketsAsHomeScreenEnabled()) {
      goBackPastAndEnsureHome(flow, MergeTicketScreen.class);
    } else {
      Flows.goBackPast(flow, TicketScreen.class);
    }
  }

  void finishMoveTicketsFromCartMenu(Flow flow) {
    if (openTicketsSettings.isOpenTicketsAsHomeScreenEnabled()) {
      goBackPastAndEnsureHome(flow, TicketListScreen.class, MoveTicketScreen.class);
    } else {
      Flows.goBackPast(flow, TicketScreen.class);
    }
  }

  void finishMoveTicketsFromEditBar(Flow flow) {
    if (openTicketsSettings.isOpenTicketsAsHomeScreenEnabled()) {
      goBackPastAndEnsureHome(flow, MoveTicketScreen.class);
    } else {
      Flows.goBackPast(flow, TicketScreen.class);
    }
  }

  /**
   * Uses the same split as merge and move from the edit bar, with the employee transfer screen as
   * the type to pop.
   */
  void finishTicketTransfer(Flow flow) {
    if (openTicketsSettings.isOpenTicketsAsHomeScreenEnabled()) {
      goBackPastAndEnsureHome(flow, TicketTransferEmployeesScreen.class);
    } else {
      Flows.goBackPast(flow, TicketScreen.class);
    }
  }

  /**
   * Calls Flows directly, so App Refresh is not checked here. The breadcrumb text is the event's
   * simple class name, "TicketRemoved".
   */
  private void goToHomeScreenAndCloseCart(Flow flow) {
    Flows.goBackPast(flow, TicketScreen.class, CartContainerScreen.class);
    eventSink.post(new OrderEntryEvents.TicketRemoved());
    Breadcrumb.drop(OrderEntryEvents.TicketRemoved.class.getSimpleName());
  }

  private void goBackPastAndEnsureHome(
      Flow flow,
      Class... screenTypes
  ) {
    // This early return must come before flow.set. Without it, calculateAndSetToHomeScreen and
    // getPreferredHomeScreen fail their state checks when App Refresh is enabled.
    if (rootContainerConfiguration.isAppRefreshEnabled()) {
      checkoutAppletOpenTicketsInteractions.userRequestedTicketHomeScreen();
      orderEntryAppletGateway.activateApplet();
      return;
    }
    flow.set(new CalculatedKey("goBackPastAndEnsureHome",
        history -> {
          // Works on a builder made from the history the key's function receives, then returns a
          // command built from it.
          History.Builder builder = history.buildUpon();
          if (popTypesToPreferredHomeScreen(builder, screenTypes)) {
            // Popping stopped on the preferred home, so that history is set as a backward move.
            return Command.setHistory(builder.build(), Direction.BACKWARD);
          } else {
            return calculateAndSetToHomeScreen(builder.build());
          }
        }));
  }

  private void goBackPastAndEnsureDefaultHome(
      Flow flow,
      Class... screenTypes
  ) {
    // Same App Refresh branch as goBackPastAndEnsureHome; only the backstop below differs.
    if (rootContainerConfiguration.isAppRefreshEnabled()) {
      checkoutAppletOpenTicketsInteractions.userRequestedTicketHomeScreen();
      orderEntryAppletGateway.activateApplet();
      return;
    }
    flow.set(new CalculatedKey("finishCreateNewEmptyTicketAndExit",
        history -> {
          History.Builder builder = history.buildUpon();
          // The backstop here is fixed to LAST_SELECTED, whatever the open tickets setting says.
          if (popTypesToBackstop(builder, OrderEntryScreen.LAST_SELECTED, screenTypes)) {
            return Command.setHistory(builder.build(), Direction.BACKWARD);
          } else {
            return calculateAndSetToHomeScreen(builder.build());
          }
        }));
  }

  private void goBackPastTypesToPreferredHomeScreen(
      Flow flow,
      Class... screenTypes
  ) {
    if (rootContainerConfiguration.isAppRefreshEnabled()) {
      checkoutAppletOpenTicketsInteractions.userRequestedTicketHomeScreen();
      orderEntryAppletGateway.activateApplet();
      return;
    }
    flow.set(new CalculatedKey("goBackPastTypesToBackstop",
        history -> {
          History.Builder builder = history.buildUpon();
          // The result is ignored, so the history is set backward even if the preferred home was
          // never reached.
          popTypesToPreferredHomeScreen(builder, screenTypes);
          return Command.setHistory(builder.build(), Direction.BACKWARD);
        }));
  }

  /**
   * Pops screens of the given types until the preferred home screen is on top.
   *
   * Returns true if the preferred home screen ends up on top of the history.
   */
  @SuppressWarnings("WeakerAccess")
  private boolean popTypesToPreferredHomeScreen(
      History.Builder builder, Class... screenTypes) {
    // The backstop is recomputed on every call, so it follows the current setting.
    return popTypesToBackstop(builder, getPreferredHomeScreen(), screenTypes);
  }

  /**
   * Pops consecutive screens of the given types, stopping at the backstop.
   *
   * Returns true if the backstop ends up on top of the history.
   */
  private boolean popTypesToBackstop(
      History.Builder builder,
      ContainerTreeKey backstop,
      Class... screenTypes
  ) {
    // Example, top first: [TicketScreen A, TicketScreen B, K] with types {TicketScreen}. A and B
    // are popped and the loop stops at K because K matches no type. The method returns true only
    // if K equals the backstop. A backstop that itself matches a type is never popped, because the
    // equality check stops the loop on it.
    while (Objects.isInstance(builder.peek(), screenTypes)
        && !backstop.equals(builder.peek())) {
      builder.pop();
    }

    // This is also true when nothing was popped and the backstop was already on top.
    return backstop.equals(builder.peek());
  }

  /**
   * Only called when App Refresh is disabled!
   */
  private Command calculateAndSetToHomeScreen(History history) {
    // The check runs inside the key's function, so every caller must have left through the App
    // Refresh branch before calling flow.set.
    Preconditions.checkState(!rootContainerConfiguration.isAppRefreshEnabled(),
        "Don't navigate to legacy Order Entry screen when App Refresh is enabled!");

    // Can catch a case the default-home helper missed: with tickets as home, popping to
    // LAST_SELECTED fails, but a preferred-home key left on top is kept here with REPLACE rather
    // than navigated to again.
    if (getPreferredHomeScreen().equals(history.peek(0))) {
      return Command.setHistory(history, Direction.REPLACE);
    }
    return Command.set(history, getPreferredHomeScreen());
  }

  /**
   * Only called when App Refresh is disabled!
   */
  private ContainerTreeKey getPreferredHomeScreen() {
    Preconditions.checkState(!rootContainerConfiguration.isAppRefreshEnabled(),
        "Don't navigate to legacy Order Entry screen when App Refresh is enabled!");
    // With tickets as home this returns the ticket master-detail key for loading a ticket;
    // otherwise it returns the last selected order entry screen.
    if (openTicketsSettings.isOpenTicketsAsHomeScreenEnabled()) {
      return MasterDetailTicketScreen.forLoadTicket();
    }
    return OrderEntryScreen.LAST_SELECTED;
  }
}
