/*
 * Drives the ticket detail screen, where a ticket is created, renamed, annotated, grouped, saved,
 * or deleted, voided, comped and uncomped. The constructor creates an EditTicketState,
 * onEnterScope fills it from the screen key and the transaction according to the ticket action,
 * and onLoad either sets button visibility or replaces the state with the copy saved in the
 * bundle, then binds it to the view. Each button handler reads from the shared state and either
 * saves through the superclass, changes the transaction, or pushes the void or comp card. Ticket
 * groups are loaded only when the state says they are visible, and again after converting to a
 * custom ticket.
 */
package com.squareup.ui.ticket;

import android.os.Bundle;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.ClickEvent;
import com.squareup.analytics.event.PosEs2CdpLogger;
import com.squareup.analytics.event.ViewEvent;
import com.squareup.container.Flows;
import com.squareup.crm.models.util.RolodexContactHelper;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.log.tickets.OpenTicketsLogger;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.opentickets.PredefinedTickets;
import com.squareup.orderentry.R;
import com.squareup.payment.TransactionComps;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.Permission;
import com.squareup.protos.client.bills.Cart;
import com.squareup.shared.catalog.synthetictables.LibraryEntry;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.tickets.TicketCardNameHandler;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.rx2.Rx2Views;

import flow.Flow;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import mortar.MortarScope;

public class TicketDetailPresenter extends EditTicketScreen.EditTicketPresenter<TicketDetailView> {
  /**
   * Bundle key under which the whole edit state is saved and restored across view recreation.
   */
  private static final String KEY_EDIT_TICKET_STATE = "editTicketState";

  private final Analytics analytics;
  private final EmployeePermissionEnforcer employeePermissionEnforcer;
  private final PredefinedTickets predefinedTickets;
  private final OpenTicketsSettings openTicketsSettings;
  private final OpenTicketsRunner openTicketsRunner;
  private final Res res;

  private TicketDetailScreenData screenData;
  /**
   * Shared by every handler; onLoad may replace it with the parceled copy, so references to it
   * must not be cached elsewhere.
   */
  private EditTicketState editState;
  /**
   * Set in onEnterScope and read by updateButtons in onLoad, so scope entry has to come before
   * loading.
   */
  private boolean isEditingTransactionTicket;
  private final VoidCompSettings voidCompSettings;
  private final TicketCardNameHandler cardNameHandler;
  private final TransactionComps transactionComps;
  private List<LibraryEntry> ticketGroups;

  private final PosEs2CdpLogger posEs2CdpLogger;

  @Inject TicketDetailPresenter(EditTicketScreen.EditTicketController editTicketController,
      Analytics analytics,
      EmployeePermissionEnforcer employeePermissionEnforcer,
      PredefinedTickets predefinedTickets, OpenTicketsSettings openTicketsSettings,
      OpenTicketsRunner openTicketsRunner, Res res, TicketCardNameHandler cardNameHandler,
      VoidCompSettings voidCompSettings, Flow flow, TransactionComps transactionComps,
      PosEs2CdpLogger posEs2CdpLogger) {
    super(editTicketController, flow);
    this.analytics = analytics;
    this.employeePermissionEnforcer = employeePermissionEnforcer;
    this.predefinedTickets = predefinedTickets;
    this.openTicketsSettings = openTicketsSettings;
    this.openTicketsRunner = openTicketsRunner;
    this.res = res;
    this.voidCompSettings = voidCompSettings;
    this.cardNameHandler = cardNameHandler;
    this.transactionComps = transactionComps;
    this.posEs2CdpLogger = posEs2CdpLogger;

    // The name hint is read here, after res and openTicketsSettings are assigned, because
    // getNameHint uses both.
    editState = new EditTicketState(openTicketsSettings.isPredefinedTicketsEnabled());
    editState.setNameHint(getNameHint());
  }

  @Override public void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);

    // Registered here so the callback set in onLoad has a scope to attach to.
    cardNameHandler.registerToScope(scope);

    isEditingTransactionTicket =
        ticketAction == EditTicketScreen.TicketAction.EDIT_TRANSACTION_TICKET;

    TicketDetailScreen screen = (TicketDetailScreen) RegisterTreeKey.get(scope);
    screenData = screen.screenData;
    // Screen defaults are applied before the switch below, so the EDIT_TRANSACTION_TICKET and
    // EDIT_EXISTING_TICKET cases overwrite the preselected group with the ticket's own group.
    editState.setSelectedGroup(screen.preselectedGroup);
    editState.setCardNotStoredMessageVisible(screen.startedFromSwipe);

    posEs2CdpLogger.logViewEvent(new ViewEvent("Open Tickets: View Edit Ticket", "Checkout"));

    // A ticket started from a card swipe takes its name from the card owner and skips the
    // per-action setup entirely; the name is selected only when the owner name is not empty.
    if (screen.startedFromSwipe) {
      editState.setName(screen.cardOwnerName);
      editState.setShouldSelectName(!Strings.isEmpty(screen.cardOwnerName));
      return;
    }

    switch (ticketAction) {
      case CREATE_NEW_EMPTY_TICKET:
        break;
      case SAVE_TRANSACTION_TO_NEW_TICKET:
        // With a customer attached, the name becomes the contact's full name; when the helper
        // returns null the name is set to empty and not selected, so a nameless customer still
        // clears the field.
        if (transaction.hasCustomer()) {
          String contactName =
              RolodexContactHelper.getFullNameOrNull(transaction.getCustomerContact(), res);
          editState.setName(contactName != null ? contactName : "");
          editState.setShouldSelectName(contactName != null);
        }
        break;
      case EDIT_TRANSACTION_TICKET:
        editState.setName(transaction.getOpenTicketName());
        editState.setNote(transaction.getOpenTicketNote());
        Cart.FeatureDetails.OpenTicket.PredefinedTicket predefinedticket =
            transaction.getPredefinedTicket();
        // Without a predefined ticket, the group preselected from the screen stays and no template
        // is set.
        if (predefinedticket != null) {
          editState.setSelectedGroup(predefinedticket.ticket_group);
          editState.setTicketTemplate(predefinedticket.ticket_template);
        }
        break;
      case EDIT_EXISTING_TICKET:
        editState.setName(screenData.name);
        editState.setNote(screenData.note);
        editState.setSelectedGroup(screenData.group);
        editState.setTicketTemplate(screenData.template);
        break;
      default:
        // Any action added to the enum without a case here fails on entry to the screen.
        throw new IllegalStateException("Cannot understand mode " + ticketAction);
    }
  }

  @Override public void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    TicketDetailView view = getView();

    // On first load, button visibility is computed from the current settings and transaction; on
    // recreation, the saved state already carries what was set before, and it replaces the state
    // built in onEnterScope.
    if (savedInstanceState == null) {
      updateButtons();
    } else {
      editState = savedInstanceState.getParcelable(KEY_EDIT_TICKET_STATE);
    }

    buildActionBar();
    view.setEditState(editState);

    if (editState.areTicketGroupsVisible()) {
      loadTicketGroups();
    }

    // When a card name arrives, the not-stored message is always shown, but the name is
    // overwritten only when it is not blank and a view is attached; the view is refreshed if one
    // is present, and Unit is returned for the callback's signature.
    cardNameHandler.setCallback(MortarScope.getScope(getView().getContext()),
        (name, index) -> {
          editState.setCardNotStoredMessageVisible(true);
          if (!Strings.isBlank(name) && hasView()) {
            editState.setName(name);
          }
          TicketDetailView view1 = getView();
          if (view1 != null) {
            view1.refresh();
          }
          return Unit.INSTANCE;
        });
  }

  @Override protected void onSave(Bundle outState) {
    super.onSave(outState);
    outState.putParcelable(KEY_EDIT_TICKET_STATE, editState);
  }

  /**
   * Save in the action bar and the other buttons are both gated on canSave, so they are enabled or
   * disabled together as the name changes.
   */
  void onTicketNameChanged() {
    TicketDetailView view = getView();
    view.getActionBar().setPrimaryButtonEnabled(editState.canSave());
    view.setButtonsEnabled(editState.canSave());
  }

  /**
   * The title is refreshed because getActionBarTitle returns the convert-to-custom title while
   * converting, and groups are loaded for the new custom ticket.
   */
  void onConvertToCustomTicketClicked() {
    editState.convertToCustomTicket();

    getView().getActionBar().setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, getActionBarTitle());
    loadTicketGroups();
  }

  void onCancelSelected() {
    getView().hideKeyboard();
    // Only leaving an edit of the transaction's ticket is logged as cancelled.
    if (ticketAction == EditTicketScreen.TicketAction.EDIT_TRANSACTION_TICKET) {
      ticketsLogger.logExitEditTicket(OpenTicketsLogger.ExitEditTicketResult.CANCEL);
    }
    flow.goBack();
  }

  void onDeleteClicked() {
    // Deleting only applies to the ticket already in the transaction; any other action throws
    // before the permission check.
    Preconditions.checkState(ticketAction == EditTicketScreen.TicketAction.EDIT_TRANSACTION_TICKET,
        "Can't delete a ticket that isn't in the transaction!");
    // The ticket is removed from the transaction and the flow finished only after the void
    // permission is granted.
    employeePermissionEnforcer.runWhenAccessGranted(Permission.OPEN_TICKET_VOID,
        new EmployeePermissionEnforcer.When() {
          @Override public void success() {
            transaction.deleteCurrentTicketAndReset();
            openTicketsRunner.finishDeleteTicketsFromCartMenu(flow);
          }
        });

    // The click is logged after the permission request is made, regardless of whether access is
    // granted.
    posEs2CdpLogger.logClickEvent(new ClickEvent("Open Tickets: Delete Ticket", "Checkout"));
  }

  void onCompClicked() {
    Preconditions.checkState(ticketAction == EditTicketScreen.TicketAction.EDIT_TRANSACTION_TICKET,
        "Can't comp a ticket that isn't in the transaction!");
    // After the restricted-discount permission is granted, the comp card is shown with the
    // authorized employee and the current unsaved name, note and predefined ticket, which that
    // card writes onto the transaction when the comp is confirmed.
    employeePermissionEnforcer.runWhenAccessGranted(
        Permission.USE_PASSCODE_RESTRICTED_DISCOUNT, new EmployeePermissionEnforcer.When() {
          @Override public void success() {
            analytics.logAction(RegisterActionName.COMP_CART_STARTED);
            flow.set(
                new TicketCompScreen(getAuthorizedEmployeeToken(), editState.getName(),
                    editState.getNote(), editState.getPredefinedTicket()));
          }
        });
  }

  void onUncompClicked() {
    Preconditions.checkState(ticketAction == EditTicketScreen.TicketAction.EDIT_TRANSACTION_TICKET,
        "Can't uncomp a ticket that isn't in the transaction!");
    // Uncomping needs no permission here and returns past the ticket screens once every comped
    // item is restored.
    transactionComps.uncompAllCompedItems();
    analytics.logAction(RegisterActionName.COMP_CART_UNCOMPED);
    Flows.goBackPast(flow, TicketScreen.class);
  }

  void onVoidClicked() {
    Preconditions.checkState(ticketAction == EditTicketScreen.TicketAction.EDIT_TRANSACTION_TICKET,
        "Can't void a ticket that isn't in the transaction");
    employeePermissionEnforcer.runWhenAccessGranted(
        Permission.OPEN_TICKET_VOID, new EmployeePermissionEnforcer.When() {
          @Override public void success() {
            // With items present, the void card is shown carrying the current edits; an empty
            // ticket has nothing to void, so it is deleted outright instead.
            if (transaction.hasItems()) {
              analytics.logAction(RegisterActionName.VOID_CART_STARTED);
              flow.set(
                  new TicketVoidScreen(getAuthorizedEmployeeToken(), editState.getName(),
                      editState.getNote(), editState.getPredefinedTicket()));
            } else {
              transaction.deleteCurrentTicketAndReset();
              openTicketsRunner.finishVoidTicketFromCartMenu(flow);
            }
          }
        });
  }

  void onSaveClicked() {
    getView().hideKeyboard();
    // Editing a stored ticket saves by its id; every other action saves without one, which targets
    // the ticket being created or the one in the transaction.
    if (ticketAction == EditTicketScreen.TicketAction.EDIT_EXISTING_TICKET) {
      saveTicket(screenData.ticketId, editState.getName(), editState.getNote(),
          editState.getSelectedGroup(), editState.getTicketTemplate());
    } else {
      saveTicket(editState.getName(), editState.getNote(), editState.getSelectedGroup(),
          editState.getTicketTemplate());
    }
  }

  String getNameHint() {
    // The hint mentions swiping only when swipe-to-create is allowed in the open tickets settings.
    return res.getString(openTicketsSettings.isSwipeToCreateTicketAllowed()
        ? R.string.open_tickets_ticket_name_hint_swipe_allowed
        : R.string.open_tickets_ticket_name_hint);
  }

  private void buildActionBar() {
    // Rebuilt on every load so the save button's enabled state matches the current edit state.
    getView().getActionBar().setConfig(getActionBarConfig());
  }

  private MarinActionBar.Config getActionBarConfig() {
    return new MarinActionBar.Config.Builder()
        .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, getActionBarTitle())
        .setPrimaryButtonEnabled(editState.canSave())
        .setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.save))
        .showPrimaryButton(this::onSaveClicked)
        .hideSecondaryButton()
        .setUpButtonEnabled(true)
        .showUpButton(this::onCancelSelected)
        .build();
  }

  private String getActionBarTitle() {
    // New tickets show the custom-ticket title when predefined tickets are enabled, otherwise the
    // new-ticket title. Edits show the convert title while converting, otherwise the custom-ticket
    // or plain edit title.
    switch (ticketAction) {
      case CREATE_NEW_EMPTY_TICKET:
      case SAVE_TRANSACTION_TO_NEW_TICKET:
        return res.getString(openTicketsSettings.isPredefinedTicketsEnabled()
            ? R.string.predefined_tickets_custom_ticket : R.string.open_tickets_ticket_new_ticket);
      case EDIT_TRANSACTION_TICKET:
      case EDIT_EXISTING_TICKET:
        if (editState.isConvertingToCustomTicket()) {
          return res.getString(R.string.predefined_tickets_convert_to_custom_ticket);
        }
        return res.getString(editState.isCustomTicket()
            ? R.string.predefined_tickets_edit_custom_ticket
            : R.string.open_tickets_edit_ticket);
      default:
        throw new IllegalStateException("No glyph for ticket action: " + ticketAction);
    }
  }

  private void updateButtons() {
    // Delete and void are exclusive: with void enabled only void shows, otherwise only delete. For
    // example, editing the transaction's ticket with comp enabled, compable items and a comped
    // item shows void, comp and uncomp together. When the ticket isn't the transaction's, all four
    // are hidden.
    boolean isVoidEnabled = voidCompSettings.isVoidEnabled();
    boolean isCompableTransaction =
        voidCompSettings.isCompEnabled() && transaction.hasCompableItems();
    boolean isCompedTransaction =
        voidCompSettings.isCompEnabled() && transaction.isComped();

    editState.setDeleteButtonVisible(isEditingTransactionTicket && !isVoidEnabled);
    editState.setVoidButtonVisible(isEditingTransactionTicket && isVoidEnabled);
    editState.setCompButtonVisible(isEditingTransactionTicket && isCompableTransaction);
    editState.setUncompButtonVisible(isEditingTransactionTicket && isCompedTransaction);
  }

  private void loadTicketGroups() {
    // The subscription ends when the view detaches; each emission stores the groups and pushes
    // them to the view.
    Rx2Views.disposeOnDetach(getView(), () ->
        predefinedTickets.getAllTicketGroups()
            .subscribe(ticketGroups -> {
              this.ticketGroups = ticketGroups;
              getView().setTicketGroups(this.ticketGroups);
            })
    );
  }
}
