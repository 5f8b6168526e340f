/*
 * Runs the split-ticket screen. It builds one ticket view for each SplitState held by
 * SplitTicketCoordinator, sets up the action bar with cancel, save-all and (when receipt printing
 * is available) print-all, and turns row, footer and menu taps into coordinator calls followed by
 * view refreshes. The coordinator owns all ticket state. The presenter reads it back by ticket id
 * for its own refreshes and for the row getters at the bottom, which the view calls while drawing
 * entries. The presenter persists only the id of the ticket being edited. Flow handles leaving the
 * screen: going back, opening a CRM scope for customers, or showing EditSplitTicketScreen.
 */
package com.squareup.ui.ticket;

import android.os.Bundle;
import android.view.View;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.api.items.TicketGroup;
import com.squareup.api.items.TicketTemplate;
import com.squareup.checkout.CartItem;
import com.squareup.checkout.Discount;
import com.squareup.crm.models.common.CrmScopeType;
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.mortar.MortarScopes;
import com.squareup.orderentry.R;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.Permission;
import com.squareup.print.PrinterStation;
import com.squareup.print.PrinterStations;
import com.squareup.protos.client.bills.Cart.FeatureDetails.OpenTicket.PredefinedTicket;
import com.squareup.protos.common.Money;
import com.squareup.splitticket.SplitState;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.ui.cart.CartEntryViewModelFactory;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.ticket.analytics.SplitTicketCancelEvent;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.rx2.Rx2Views;

import flow.Flow;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;
import mortar.bundler.BundleService;

class SplitTicketPresenter extends ViewPresenter<SplitTicketView> {
  /**
   * Bundle key under which onSave writes editingSplitTicketId and onLoad reads it back.
   */
  private static final String EDITING_SPLIT_TICKET_ID_KEY = "editingSplitTicketId";

  private final MarinActionBar actionBar;
  private final Res res;
  private final Analytics analytics;
  private final SplitTicketCoordinator coordinator;
  private final VoidCompSettings voidCompSettings;
  private final EmployeePermissionEnforcer employeePermissionEnforcer;
  private final CustomerManagementSettings customerManagementSettings;
  /**
   * True when any enabled printer station has the RECEIPTS role. It decides whether the action bar
   * gets a print-all button and is passed to every ticket view build and refresh.
   */
  private final boolean usePrinters;
  private final Flow flow;
  /**
   * Id of the split ticket opened for editing. It is set by onEditTicketClicked, kept across
   * process death through the saved bundle, and null until a ticket is edited.
   */
  private String editingSplitTicketId;
  private CartEntryViewModelFactory cartEntryViewModelFactory;

  @Inject SplitTicketPresenter(CartEntryViewModelFactory cartEntryViewModelFactory,
      MarinActionBar actionBar, Res res, PrinterStations printerStations, Analytics analytics,
      SplitTicketCoordinator coordinator, VoidCompSettings voidCompSettings,
      EmployeePermissionEnforcer employeePermissionEnforcer,
      CustomerManagementSettings customerManagementSettings,
      Flow flow) {
    this.cartEntryViewModelFactory = cartEntryViewModelFactory;
    this.actionBar = actionBar;
    this.res = res;
    this.analytics = analytics;
    this.coordinator = coordinator;
    this.voidCompSettings = voidCompSettings;
    this.employeePermissionEnforcer = employeePermissionEnforcer;
    this.customerManagementSettings = customerManagementSettings;
    // Evaluated once here, so printer stations enabled or disabled later do not change the buttons
    // of this presenter.
    this.usePrinters = printerStations.hasEnabledStationsForAnyRoleIn(PrinterStation.Role.RECEIPTS);
    this.flow = flow;
  }

  CartEntryViewModelFactory getCartEntryViewModelFactory() {
    return cartEntryViewModelFactory;
  }

  @Override protected void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);
    // Registering the coordinator as a bundler lets it save and restore its split state with the
    // scope, independently of the presenter's own bundle.
    BundleService.getBundleService(scope).register(coordinator);
    // Each async change emitted by the coordinator redraws only that ticket's view. The
    // subscription is tied to the scope, not to a view, and is disposed when the scope exits.
    MortarScopes.disposeOnExit(scope, coordinator.onAsyncStateChange()
        .subscribe(this::refreshTicketView));
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    // On a first load the bundle is null and editingSplitTicketId keeps its current value.
    if (savedInstanceState != null) {
      editingSplitTicketId = savedInstanceState.getString(EDITING_SPLIT_TICKET_ID_KEY);
    }

    // onLoad runs each time a view is taken, so existing ticket views are cleared before every
    // state is re-added; without this, tickets would appear twice.
    getView().removeAllTicketViews();
    // Order them the same way they were created.
    for (SplitState splitState : coordinator.splitStatesByViewIndex()) {
      addTicketView(splitState);
    }

    // Footer buttons depend on selections across all tickets, so they are set only after every
    // ticket view exists.
    refreshAllTicketFooterButtons();
    // The up button is an X labelled with the parent ticket's base name, and tapping it goes
    // through onCancelClicked.
    MarinActionBar.Config.Builder builder = new MarinActionBar.Config.Builder()
        .showUpButton(this::onCancelClicked)
        .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X,
            res.phrase(R.string.split_ticket_ticket_name_action_bar)
            .put("ticket_name", coordinator.getParentTicketBaseName())
            .format())
        .setPrimaryButtonText(res.getString(R.string.split_ticket_save_all))
        .showPrimaryButton(this::onSaveAllClicked);
    // Print-all appears only when receipt printing is available.
    if (usePrinters) {
      builder.setSecondaryButtonTextNoGlyph(res.getString(R.string.split_ticket_print_all))
        .showSecondaryButton(this::onPrintAllClicked);
    }
    actionBar.setConfig(builder.build());
  }

  @Override protected void onSave(Bundle outState) {
    super.onSave(outState);
    outState.putString(EDITING_SPLIT_TICKET_ID_KEY, editingSplitTicketId);
  }

  String getEditingSplitTicketId() {
    return editingSplitTicketId;
  }

  void setEditingSplitTicketId(String id) {
    editingSplitTicketId = id;
  }

  /**
   * Closes this ticket's dropdown, then sets Flow to a CRM scope built over this ticket's customer
   * holder. A customer change on that holder later reaches the onCustomerChanged subscription made
   * in addTicketView.
   */
  void onAddCustomerClicked(final String ticketId) {
    analytics.logAction(RegisterActionName.SPLIT_TICKET_ADD_CUSTOMER);
    getView().closeDropDown(ticketId);
    flow.set(CrmScope.forAddingCustomerInSplitTicketScreen(
        TicketScope.INSTANCE,
        coordinator.getState(ticketId).getHoldsCustomer(),
        CrmScopeType.ADD_CUSTOMER_TO_SALE_IN_SPLIT_TICKET));
  }

  /**
   * Unlike adding, viewing needs MANAGE_CUSTOMERS. Navigation happens only in success(), so a
   * denied check leaves the user on this screen with the dropdown already closed.
   */
  void onViewCustomerClicked(final String ticketId) {
    analytics.logAction(RegisterActionName.SPLIT_TICKET_VIEW_CUSTOMER);
    getView().closeDropDown(ticketId);

    employeePermissionEnforcer.runWhenAccessGranted(
        Permission.MANAGE_CUSTOMERS,
        new EmployeePermissionEnforcer.When() {
          @Override public void success() {
            flow.set(CrmScope.forViewingCustomerInSplitTicketScreen(TicketScope.INSTANCE,
                coordinator.getState(ticketId).getHoldsCustomer(),
                CrmScopeType.VIEW_CUSTOMER_ADDED_TO_SALE_IN_SPLIT_TICKET));
          }
        }
    );
  }

  /**
   * Unsaved tickets are counted as all split tickets minus saved ones. For example, 4 tickets with
   * 1 saved logs 1 saved and 3 unsaved. The event is logged before going back.
   */
  boolean onCancelClicked() {
    int savedTicketsCount = coordinator.getSavedTicketsCount();
    int unsavedTicketCount = coordinator.getSplitTicketsCount() - savedTicketsCount;
    analytics.logEvent(new SplitTicketCancelEvent(savedTicketsCount, unsavedTicketCount));
    flow.goBack();
    return true;
  }

  void onPrintAllClicked() {
    coordinator.printAllTickets();
    flow.goBack();
  }

  void onSaveAllClicked() {
    coordinator.getSavedTicketsCount();
    coordinator.saveAllTickets();
    flow.goBack();
  }

  /**
   * Unlike saving, printing keeps the ticket view on screen. Afterward every ticket view and
   * footer is redrawn from the coordinator's current state.
   */
  void onPrintClicked(String splitTicketId) {
    coordinator.printOneTickets(splitTicketId);
    getView().closeDropDown(splitTicketId);
    refreshAllTicketViewsAndButtons();
  }

  /**
   * The coordinator's boolean tells whether any ticket is still left. When it is false,
   * removeTicketViewAndMaybeExit also leaves the screen.
   */
  void onSaveClicked(String splitTicketId) {
    removeTicketViewAndMaybeExit(splitTicketId, coordinator.saveOneTicket(splitTicketId, true));
  }

  /**
   * Follows the same removal and exit path as saving, using the result of removeOneTicket.
   */
  void onDismissClicked(String splitTicketId) {
    removeTicketViewAndMaybeExit(splitTicketId, coordinator.removeOneTicket(splitTicketId));
  }

  /**
   * The state check throws for a ticket that has already been saved. Otherwise the id is stored
   * before navigating, so it can be read through getEditingSplitTicketId and survives in the saved
   * bundle while EditSplitTicketScreen is shown.
   */
  void onEditTicketClicked(String ticketId) {
    Preconditions.checkState(!coordinator.getState(ticketId).getHasBeenSaved(),
        "Should not be allowed to edit a ticket after printing it!");
    analytics.logAction(RegisterActionName.SPLIT_TICKET_EDIT);
    getView().closeDropDown(ticketId);
    setEditingSplitTicketId(ticketId);
    flow.set(EditSplitTicketScreen.INSTANCE);
  }

  /**
   * position indexes the ticket's discounts when discount is true and its items otherwise. A
   * toggle changes selection counts that every ticket's footer reads, so all footers are
   * refreshed, but no ticket view is.
   */
  void onEntryClicked(String ticketId, int position, boolean discount) {
    SplitState splitState = coordinator.getState(ticketId);
    if (discount) {
      splitState.toggleDiscountSelection(position);
    } else {
      splitState.toggleItemSelection(position);
    }
    refreshAllTicketFooterButtons();
  }

  /**
   * After the move, the source tickets have lost entries, so all views and footers are redrawn.
   * The view then scrolls to the target using the view index from the returned state.
   */
  void onMoveSelectedItemsToTicketClicked(String toTicketId) {
    SplitState updatedState = coordinator.moveSelectedItemsTo(toTicketId);
    refreshAllTicketViewsAndButtons();
    getView().scrollTicketIntoView(updatedState.getViewIndex(), toTicketId);
  }

  /**
   * The new view is added before the refresh so the refresh and footer pass include it, then it is
   * scrolled into view by its own index and id.
   */
  void onCreateNewTicketClicked() {
    SplitState state = coordinator.createNewSplitTicket();
    addTicketView(state);
    refreshAllTicketViewsAndButtons();
    getView().scrollTicketIntoView(state.getViewIndex(), state.getTicketId());
  }

  /**
   * Only this ticket's view is redrawn, and only when the coordinator reports a change. Footers
   * are left as they are.
   */
  void updateTicket(String ticketId, String name, String note,
      PredefinedTicket predefinedTicket) {
    boolean changed = coordinator.updateTicket(ticketId, name, note, predefinedTicket);
    if (changed) {
      SplitState updatedTicket = coordinator.getState(ticketId);
      refreshTicketView(updatedTicket);
    }
  }

  /**
   * Picks one footer button per ticket, in priority order: saved tickets show dismiss; if nothing
   * is selected anywhere, save; a ticket holding selections shows new-ticket; every other ticket
   * shows a move button with the total selection count. For example, with 3 entries selected in
   * ticket A, A shows new-ticket, unsaved B shows a plural move label with count 3, and saved C
   * shows dismiss.
   */
  private void refreshAllTicketFooterButtons() {
    int selectedEntries = coordinator.getSelectedEntriesCountAcrossAllTickets();
    boolean noneSelected = selectedEntries == 0;
    SplitTicketView view = getView();
    for (SplitState splitState : coordinator.splitStates()) {
      if (splitState.getHasBeenSaved()) {
        view.showDismissButton(splitState.getTicketId());
      } else if (noneSelected) {
        view.showSaveButton(splitState.getTicketId());
      } else if (splitState.getSelectedEntriesCount() > 0) {
        // Show new ticket button in the current ticket
        view.showNewTicketButton(splitState.getTicketId());
      } else {
        // Show move_to_ticket to indicate those items in the current ticket will be moved to
        // that ticket we clicked on
        String moveButtonText = selectedEntries == 1 ? res.getString(R.string.split_ticket_move_item_singular)
            : res.phrase(R.string.split_ticket_move_item_plural)
                .put("count", selectedEntries)
                .format()
                .toString();
        view.showMoveItemsButton(splitState.getTicketId(), moveButtonText);
      }
    }
  }

  private void refreshAllTicketViewsAndButtons() {
    for (SplitState splitState : coordinator.splitStates()) {
      refreshTicketView(splitState);
    }
    refreshAllTicketFooterButtons();
  }

  /**
   * Computes the same flags as addTicketView: discard only while unsaved, print only when the
   * ticket has items, and the customer buttons from the helpers below.
   */
  private void refreshTicketView(SplitState splitState) {
    boolean showDiscardTicketMenuItem = !splitState.getHasBeenSaved();
    boolean showPrint = splitState.hasItems();
    boolean showAddCustomerButton = isAddCustomerVisible(splitState);
    boolean showViewCustomerButton = isViewCustomerVisible(splitState);

    getView().refreshTicketView(splitState.getTicketId(), splitState.getName(),
        showDiscardTicketMenuItem, usePrinters, showPrint, showAddCustomerButton,
        showViewCustomerButton);
  }

  private void addTicketView(SplitState splitState) {
    boolean showDiscardTicketMenuItem = !splitState.getHasBeenSaved();
    boolean showPrint = splitState.hasItems();
    boolean showAddCustomerButton = isAddCustomerVisible(splitState);
    boolean showViewCustomerButton = isViewCustomerVisible(splitState);

    View ticketView =
        getView()
            .addSplitTicket(splitState.getTicketId(), splitState.getName(),
                splitState.getViewIndex(),
                showDiscardTicketMenuItem, usePrinters, showPrint, showAddCustomerButton,
                showViewCustomerButton);
    // This subscription lives as long as the ticket view stays attached. On each customer change
    // the state is fetched again by id from the coordinator instead of using the captured
    // splitState, so the redraw reads whatever the coordinator now holds for that id.
    Rx2Views.disposeOnDetach(
        ticketView, () ->
            splitState
                .onCustomerChanged()
                .subscribe(o -> refreshTicketView(coordinator.getState(splitState.getTicketId()))));
  }

  /**
   * Add-customer and view-customer never show together. Both require before-checkout customer
   * management and an unsaved ticket, and they differ only in whether a customer is held. If
   * either of the first two conditions fails, neither button shows.
   */
  private boolean isAddCustomerVisible(SplitState splitState) {
    return customerManagementSettings.isBeforeCheckoutEnabled()
        && !splitState.getHasBeenSaved()
        && !splitState.getHoldsCustomer().hasCustomer();
  }

  private boolean isViewCustomerVisible(SplitState splitState) {
    return customerManagementSettings.isBeforeCheckoutEnabled()
        && !splitState.getHasBeenSaved()
        && splitState.getHoldsCustomer().hasCustomer();
  }

  /**
   * The ticket's view is removed in every case, and the screen is left only when no ticket remains
   * to dismiss.
   */
  private void removeTicketViewAndMaybeExit(String ticketId, boolean hasTicketToDismiss) {
    getView().removeTicket(ticketId);
    if (!hasTicketToDismiss) {
      flow.goBack();
    }
  }

  /**
   * Like the getters below, this looks up state by ticket id on each call and indexes straight
   * into its list, so position must be within the list's bounds.
   */
  CartItem getItem(String ticketId, int position) {
    return coordinator.getState(ticketId).getItems().get(position);
  }

  int getItemCount(String ticketId) {
    return coordinator.getState(ticketId).getItems().size();
  }

  boolean isEntrySelected(String ticketId, int itemPosition, boolean discount) {
    SplitState splitState = coordinator.getState(ticketId);
    if (discount) {
      return splitState.isDiscountSelected(itemPosition);
    } else {
      return splitState.isItemSelected(itemPosition);
    }
  }

  boolean shouldShowTicketNote(String ticketId) {
    return !Strings.isEmpty(coordinator.getState(ticketId).getNote());
  }

  String getTicketName(String ticketId) {
    return coordinator.getState(ticketId).getName();
  }

  String getTicketNote(String ticketId) {
    return coordinator.getState(ticketId).getNote();
  }

  TicketGroup getTicketGroup(String ticketId) {
    PredefinedTicket predefinedTicket = coordinator.getState(ticketId).getPredefinedTicket();
    return predefinedTicket != null ? predefinedTicket.ticket_group : null;
  }

  TicketTemplate getTicketTemplate(String ticketId) {
    PredefinedTicket predefinedTicket = coordinator.getState(ticketId).getPredefinedTicket();
    return predefinedTicket != null ? predefinedTicket.ticket_template : null;
  }

  /**
   * Counts the ticket's cart-amount discounts, which getCartLevelCashDiscount indexes by
   * discountPosition.
   */
  int getCartLevelCashDiscountCount(String ticketId) {
    return coordinator.getState(ticketId).getCartAmountDiscounts().size();
  }

  Discount getCartLevelCashDiscount(String ticketId, int discountPosition) {
    return coordinator.getState(ticketId).getCartAmountDiscounts().get(discountPosition);
  }

  boolean shouldShowPerItemDiscounts(String ticketId) {
    // With comps disabled, hideIfZero is true and is passed to the state, which decides the row.
    boolean hideIfZero = !voidCompSettings.isCompEnabled();
    return coordinator.getState(ticketId).shouldShowPerItemDiscounts(hideIfZero);
  }

  boolean shouldShowComps(String ticketId) {
    // The comps row needs both comps enabled in settings and the ticket state asking for it.
    return voidCompSettings.isCompEnabled() && coordinator.getState(ticketId).shouldShowComps();
  }

  boolean shouldShowTaxes(String ticketId) {
    return coordinator.getState(ticketId).shouldShowTaxRow();
  }

  int getTaxTypeLabelId(String ticketId) {
    return coordinator.getState(ticketId).getTaxTypeId();
  }

  boolean shouldShowTotal(String ticketId) {
    SplitState splitState = coordinator.getState(ticketId);
    // An empty ticket with no cart-amount discounts shows no total row.
    return splitState.hasItems() || splitState.hasCartAmountDiscounts();
  }

  boolean ticketMutable(String ticketId) {
    return coordinator.getState(ticketId).getHasBeenSaved();
  }

  String getCartDiningOption(String ticketId) {
    return coordinator.getState(ticketId).getCartDiningOptionText();
  }

  boolean hasUnappliedDiscountsThatCanBeAppliedToOnlyOneItem(String ticketId) {
    return coordinator.getState(ticketId).hasUnappliedDiscountsThatCanBeAppliedToOnlyOneItem();
  }

  /**
   * With comps enabled, the comp total is subtracted from the per-item discount amount. For
   * example, -500 minus a comp of 200 gives -700. newBuilder keeps the other fields of the
   * original Money.
   */
  Money getNegativePerItemDiscountsAmount(String ticket) {
    Money perItemAmount = coordinator.getState(ticket).getNegativePerItemDiscountsAmount();

    if (!voidCompSettings.isCompEnabled()) {
      return perItemAmount;
    }

    return perItemAmount.newBuilder()
        .amount(perItemAmount.amount - getCompTotal(ticket).amount)
        .build();
  }

  Money getCompTotal(String ticketId) {
    return coordinator.getState(ticketId).getCompAmount();
  }

  Money getAdditionalTaxAmount(String ticketId) {
    return coordinator.getState(ticketId).getAdditionalTaxAmount();
  }

  Money getOrderTotal(String ticketId) {
    return coordinator.getState(ticketId).getTotalAmount();
  }
}
