/*
 * Represents an open-ticket editing screen whose behavior is fixed by two values, a TicketAction
 * saying which ticket to act on and an AfterAction saying what follows the save; both are parceled
 * by enum ordinal. Builder assembles those values for the concrete screens, and
 * EditTicketPresenter reads them from the Mortar scope on entry. When the user saves, the
 * presenter checks that the pair is allowed and calls the matching EditTicketController method.
 * The controller changes the shared Transaction and the Tickets store, logs and prints, then hands
 * navigation to OpenTicketsRunner. TicketCreatedListener lets other code observe each ticket the
 * controller creates.
 */
package com.squareup.ui.ticket;

import android.os.Parcel;
import android.view.View;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.analytics.Analytics;
import com.squareup.api.items.TicketGroup;
import com.squareup.api.items.TicketTemplate;
import com.squareup.badbus.BadEventSink;
import com.squareup.crash.Breadcrumb;
import com.squareup.log.tickets.OpenTicketSaved;
import com.squareup.log.tickets.OpenTicketsLogger;
import com.squareup.log.tickets.OpenTicketsLogger.ExitEditTicketResult;
import com.squareup.orderentry.LegacyOrderEntryScreenState;
import com.squareup.payment.Order;
import com.squareup.payment.OrderEntryEvents.TicketSaved;
import com.squareup.payment.Orders;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.print.OrderPrintingDispatcher;
import com.squareup.protos.client.bills.Cart.FeatureDetails.OpenTicket.PredefinedTicket;
import com.squareup.tickets.OpenTicket;
import com.squareup.tickets.TicketEdited;
import com.squareup.tickets.Tickets;
import com.squareup.ui.main.EmvSwipePassthroughEnabler;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Device;

import flow.Flow;

import io.reactivex.Observable;

import java.util.Date;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

import timber.log.Timber;

import static com.squareup.analytics.RegisterActionName.OPEN_TICKETS_NEW_TICKET_WITHOUT_EXISTING_CART;
import static com.squareup.analytics.RegisterActionName.OPEN_TICKETS_NEW_TICKET_WITH_EXISTING_CART;
import static com.squareup.ui.ticket.EditTicketScreen.AfterAction.EXIT;
import static com.squareup.ui.ticket.EditTicketScreen.AfterAction.PRINT_BILL;
import static com.squareup.ui.ticket.EditTicketScreen.AfterAction.SPLIT_TICKET;
import static com.squareup.ui.ticket.EditTicketScreen.TicketAction.CREATE_NEW_EMPTY_TICKET;
import static com.squareup.ui.ticket.EditTicketScreen.TicketAction.EDIT_EXISTING_TICKET;
import static com.squareup.ui.ticket.EditTicketScreen.TicketAction.SAVE_TRANSACTION_TO_NEW_TICKET;
import static com.squareup.util.Objects.equal;
import static com.squareup.util.Preconditions.checkState;

public abstract class EditTicketScreen extends InTicketScope
    implements TicketScreen, EmvSwipePassthroughEnabler.SwipePassthrough {
  private final TicketAction ticketAction;
  private final AfterAction afterAction;

  /**
   * Defaults afterAction to EXIT because the presenter accepts only EXIT for
   * CREATE_NEW_EMPTY_TICKET.
   */
  static Builder forCreatingEmptyNewTicket() {
    return new Builder().ticketAction(CREATE_NEW_EMPTY_TICKET).afterAction(AfterAction.EXIT);
  }

  /**
   * Starts with EXIT, but callers can switch to PRINT_BILL or SPLIT_TICKET through the public
   * afterAction setter; the presenter routes each of the three differently.
   */
  public static Builder forSavingTransactionToNewTicket() {
    return new Builder() //
        .ticketAction(SAVE_TRANSACTION_TO_NEW_TICKET) //
        .afterAction(AfterAction.EXIT);
  }

  protected EditTicketScreen(Builder builder) {
    this.ticketAction = builder.ticketAction;
    this.afterAction = builder.afterAction;
  }

  /**
   * Unlike the Builder path, this constructor takes any pair, so the two edit actions can reach a
   * screen this way.
   */
  protected EditTicketScreen(TicketAction ticketAction, AfterAction afterAction) {
    this.ticketAction = ticketAction;
    this.afterAction = afterAction;
  }

  /**
   * Reads ticketAction first and then afterAction, the order doWriteToParcel writes them. For
   * example, EDIT_EXISTING_TICKET is written as ordinal 2 and restored as values()[2], so
   * reordering either enum would change what a saved parcel means.
   */
  protected EditTicketScreen(Parcel source) {
    this.ticketAction = TicketAction.values()[source.readInt()];
    this.afterAction = AfterAction.values()[source.readInt()];
  }

  @Override protected void doWriteToParcel(Parcel outParcel, int flags) {
    super.doWriteToParcel(outParcel, flags);
    outParcel.writeInt(ticketAction.ordinal());
    outParcel.writeInt(afterAction.ordinal());
  }

  /**
   * The presenter's switch on this value selects which controller method runs.
   */
  enum TicketAction {
    CREATE_NEW_EMPTY_TICKET(true),
    EDIT_TRANSACTION_TICKET(false),
    EDIT_EXISTING_TICKET(false),
    SAVE_TRANSACTION_TO_NEW_TICKET(true);

    /**
     * True only for the two actions the Builder's ticketAction setter accepts.
     */
    final boolean createsNewTicket;

    TicketAction(boolean createsNewTicket) {
      this.createsNewTicket = createsNewTicket;
    }
  }

  public enum AfterAction {
    EXIT, PRINT_BILL, SPLIT_TICKET
  }

  /**
   * Carries out the side effects of a save. Each non-private method ends by passing the Flow to
   * the matching OpenTicketsRunner finish method, so the screen leaves only after the ticket and
   * transaction changes have been made.
   */
  static final class EditTicketController {
    protected final Analytics analytics;
    protected final Tickets tickets;
    protected final Transaction transaction;
    protected final EmployeeManagement employeeManagement;
    protected final Device device;
    protected final OpenTicketsLogger ticketsLogger;
    protected final OrderPrintingDispatcher orderPrintingDispatcher;
    protected final LegacyOrderEntryScreenState orderEntryScreenState;
    protected final OpenTicketsRunner openTicketsRunner;
    protected final BadEventSink eventSink;
    private final TicketCreatedListener ticketCreatedListener;

    @Inject EditTicketController(Analytics analytics, Tickets tickets, Transaction transaction,
        EmployeeManagement employeeManagement, Device device, OpenTicketsLogger ticketsLogger,
        OrderPrintingDispatcher orderPrintingDispatcher,
        LegacyOrderEntryScreenState orderEntryScreenState, OpenTicketsRunner openTicketsRunner,
        BadEventSink eventSink, TicketCreatedListener ticketCreatedListener) {
      this.analytics = analytics;
      this.tickets = tickets;
      this.transaction = transaction;
      this.employeeManagement = employeeManagement;
      this.device = device;
      this.ticketsLogger = ticketsLogger;
      this.orderPrintingDispatcher = orderPrintingDispatcher;
      this.orderEntryScreenState = orderEntryScreenState;
      this.openTicketsRunner = openTicketsRunner;
      this.eventSink = eventSink;
      this.ticketCreatedListener = ticketCreatedListener;
    }

    /**
     * Creates a locked empty ticket stamped with the current employee and time, then makes it the
     * transaction's ticket.
     */
    void createNewEmptyTicketAndExit(Flow flow, String ticketName, String ticketNote,
        TicketGroup group, TicketTemplate template) {
      ticketsLogger.logTicketAction(OPEN_TICKETS_NEW_TICKET_WITHOUT_EXISTING_CART);

      OpenTicket ticket = tickets.addEmptyTicketAndLock(ticketName, ticketNote, group, template,
          employeeManagement.getCurrentEmployeeInfo(), new Date(), "new ticket created");

      transaction.setTicket(ticket);
      // Runs after setTicket, so a subscriber notified synchronously already finds the new ticket
      // on the transaction.
      ticketCreatedListener.publishNewTicketCreated();

      analytics.logEvent(new OpenTicketSaved(ticket));

      openTicketsRunner.finishCreateNewEmptyTicketAndExit(flow);
    }

    void editTransactionTicketAndExit(Flow flow, String ticketName, String ticketNote,
        TicketGroup group, TicketTemplate template) {
      // Must run before updateTransaction. It compares the transaction's current name and note
      // with the new ones, and after the update they would always match, so CANCEL would be
      // logged.
      logChanges(ticketName, ticketNote);
      updateTransaction(ticketName, ticketNote, group, template, /* updateEmployee */ false);
      eventSink.post(new TicketEdited());

      openTicketsRunner.finishEditTransactionTicketAndExit(flow);
    }

    /**
     * The ticket is changed and written back inside the lock callback, and the lock is released
     * there too.
     */
    void editExistingTicketAndExit(Flow flow, String ticketId, String ticketName,
        String ticketNote, TicketGroup group, TicketTemplate template) {
      tickets.getTicketAndLock(ticketId, "updating existing ticket", result -> {
        OpenTicket openTicket = result.get();
        openTicket.updateFeatureDetails(ticketName, ticketNote, group, template);

        tickets.updateTicketAndUnlock(openTicket, "finished updating existing ticket");
      });

      // Called outside the callback, so navigation does not wait for when the callback runs.
      openTicketsRunner.finishEditExistingTicketAndExit(flow);
    }

    /**
     * Updates the current transaction first, including its employee, and then creates a new locked
     * empty ticket with the same name, note, group and template.
     */
    void saveForSplitTicket(Flow flow, String ticketName, String ticketNote, TicketGroup group,
        TicketTemplate template) {
      ticketsLogger.logTicketAction(OPEN_TICKETS_NEW_TICKET_WITH_EXISTING_CART);
      updateTransaction(ticketName, ticketNote, group, template, /* updateEmployee */ true);

      OpenTicket split = tickets.addEmptyTicketAndLock(ticketName, ticketNote, group, template,
          employeeManagement.getCurrentEmployeeInfo(), new Date(), "new ticket created for split");

      // Rebuilds the transaction's order so that it carries the new ticket's id pair, and passes
      // it to setTicketFromSplit together with that ticket.
      Order order = Orders.buildUpon(transaction.getOrder()).ticketIdPair(split.getIdPair()).build();

      transaction.setTicketFromSplit(split, order);
      ticketCreatedListener.publishNewTicketCreated();

      analytics.logEvent(new OpenTicketSaved(split));

      openTicketsRunner.finishSaveForSplitTicket(flow);
    }

    /**
     * Writes the current transaction into a new ticket, prints for it and resets the transaction.
     * Everything read from the transaction (order, cart proto, predefined ticket) is read before
     * reset at the end.
     */
    void saveTransactionToNewTicket(Flow flow, String ticketName, String ticketNote,
        TicketGroup group, TicketTemplate template, boolean printBill) {
      ticketsLogger.logTicketAction(OPEN_TICKETS_NEW_TICKET_WITH_EXISTING_CART);
      updateTransaction(ticketName, ticketNote, group, template, /* updateEmployee */ true);
      transaction.attributeChargeIfPossible();

      // PRINT_BILL prints the bill together with the stub and ticket; EXIT prints only the stub
      // and ticket.
      if (printBill) {
        orderPrintingDispatcher.printBillStubAndTicket(transaction.getOrder(),
            ticketName);
      } else {
        orderPrintingDispatcher.printStubAndTicket(transaction.getOrder(),
            ticketName);
      }
      tickets.addTicket(new Date(), transaction.buildCartProtoForTicket());
      analytics.logEvent(new OpenTicketSaved(transaction.getPredefinedTicket()));

      // On a phone the saved alert is left pending for the order entry screen. Otherwise a
      // TicketSaved event is posted at once and a breadcrumb is recorded.
      if (device.isPhone()) {
        orderEntryScreenState.setPendingTicketSavedAlert();
      } else {
        eventSink.post(new TicketSaved());
        Breadcrumb.drop(TicketSaved.class.getSimpleName());
      }
      transaction.reset("EditTicketScreen#saveTransactionToNewTicket");
      ticketCreatedListener.publishNewTicketCreated();

      openTicketsRunner.finishSaveTransactionToNewTicket(flow, device.isPhone(), printBill);
    }

    /**
     * For example, a name changed from "Table 4" to "Table 5" with the note unchanged logs NAME;
     * if neither changed, CANCEL is logged.
     */
    private void logChanges(String updatedName, String updatedNote) {
      boolean nameChanged = !equal(transaction.getOpenTicketName(), updatedName);
      boolean noteChanged = !equal(transaction.getOpenTicketNote(), updatedNote);

      // Log which of name and note changed.
      if (nameChanged && noteChanged) {
        ticketsLogger.logExitEditTicket(ExitEditTicketResult.BOTH);
      } else if (nameChanged) {
        ticketsLogger.logExitEditTicket(ExitEditTicketResult.NAME);
      } else if (noteChanged) {
        ticketsLogger.logExitEditTicket(ExitEditTicketResult.NOTE);
      } else {
        ticketsLogger.logExitEditTicket(ExitEditTicketResult.CANCEL);
      }
    }

    private void updateTransaction(String name, String note, TicketGroup ticketGroup,
        TicketTemplate ticketTemplate, boolean updateEmployeeInformationOnTransaction) {
      // The template is used only when a group is given; with a null group the predefined ticket
      // is cleared and any template passed is dropped.
      if (ticketGroup == null) {
        transaction.setPredefinedTicket(null);
      } else {
        transaction.setPredefinedTicket(new PredefinedTicket.Builder() //
            .ticket_group(ticketGroup) //
            .ticket_template(ticketTemplate) //
            .build());
      }

      // Change ticket name and note of current transaction.
      transaction.setOpenTicketNameAndNote(name, note);

      // True for the two save-to-new-ticket paths and false when only editing the transaction's
      // ticket, so the plain edit path keeps the employee already on the transaction.
      if (updateEmployeeInformationOnTransaction) {
        transaction.setEmployee(employeeManagement.getCurrentEmployeeInfo());
      }
    }
  }

  /**
   * EditTicketScreen's own constructor reads only ticketAction and afterAction; the other fields
   * go to whichever screen is built from this builder.
   */
  public static class Builder {
    TicketAction ticketAction;
    AfterAction afterAction;
    String cardOwnerName;
    boolean startedFromSwipe;
    boolean forSoleGroup;
    TicketGroup preselectedGroup;

    /**
     * Only the two creating actions pass this check; the edit actions cannot be set through the
     * builder setter.
     */
    EditTicketScreen.Builder ticketAction(TicketAction ticketAction) {
      checkState(ticketAction == CREATE_NEW_EMPTY_TICKET
          || ticketAction == SAVE_TRANSACTION_TO_NEW_TICKET);
      this.ticketAction = ticketAction;
      return this;
    }

    public EditTicketScreen.Builder afterAction(AfterAction afterAction) {
      this.afterAction = afterAction;
      return this;
    }

    /**
     * Marks the builder as swipe-started, which buildNewTicketScreen rejects, so a swipe start can
     * build only a TicketDetailScreen.
     */
    EditTicketScreen.Builder startFromSwipe(String cardOwnerName) {
      this.cardOwnerName = cardOwnerName;
      this.startedFromSwipe = true;
      return this;
    }

    EditTicketScreen.Builder preselectedGroup(TicketGroup preselectedGroup, boolean forSoleGroup) {
      this.preselectedGroup = preselectedGroup;
      this.forSoleGroup = forSoleGroup;
      return this;
    }

    public TicketDetailScreen buildTicketDetailScreen() {
      return new TicketDetailScreen(this);
    }

    public NewTicketScreen buildNewTicketScreen() {
      checkState(!startedFromSwipe);
      return new NewTicketScreen(this);
    }
  }

  /**
   * Holds the screen's two values and turns a save into one controller call. onEnterScope must run
   * before either saveTicket overload, because until then ticketAction is null and switching on it
   * throws NullPointerException.
   */
  abstract static class EditTicketPresenter<V extends View> extends ViewPresenter<V> {
    final EditTicketController editTicketController;

    protected final OpenTicketsLogger ticketsLogger;
    protected final Transaction transaction;
    protected final Tickets tickets;
    protected final Flow flow;

    TicketAction ticketAction;
    AfterAction afterAction;

    EditTicketPresenter(EditTicketController editTicketController, Flow flow) {
      this.editTicketController = editTicketController;
      this.ticketsLogger = editTicketController.ticketsLogger;
      this.transaction = editTicketController.transaction;
      this.tickets = editTicketController.tickets;
      this.flow = flow;
    }

    /**
     * Copies the two values from the screen key found in the scope; afterward the presenter relies
     * on these copies.
     */
    @Override public void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);
      EditTicketScreen screen = RegisterTreeKey.get(scope);
      ticketAction = screen.ticketAction;
      afterAction = screen.afterAction;
    }

    /**
     * Example: SAVE_TRANSACTION_TO_NEW_TICKET with PRINT_BILL calls saveTransactionToNewTicket
     * with printBill true, with SPLIT_TICKET it calls saveForSplitTicket, and with EXIT it saves
     * without the bill.
     */
    void saveTicket(String name, String note, TicketGroup group, TicketTemplate template) {
      Timber.tag("EditTicketScreen").d("saveTicket: %s", ticketAction);
      switch (ticketAction) {
        case CREATE_NEW_EMPTY_TICKET:
          checkState(afterAction == EXIT, "Must use EXIT for ticketAction %s!", ticketAction);
          editTicketController.createNewEmptyTicketAndExit(flow, name, note, group, template);
          break;

        case EDIT_TRANSACTION_TICKET:
          checkState(afterAction == EXIT, "Must use EXIT for ticketAction %s!", ticketAction);
          editTicketController.editTransactionTicketAndExit(flow, name, note, group, template);
          break;

        case SAVE_TRANSACTION_TO_NEW_TICKET:
          if (afterAction == SPLIT_TICKET) {
            editTicketController.saveForSplitTicket(flow, name, note, group, template);
          } else {
            editTicketController.saveTransactionToNewTicket(flow, name, note, group, template,
                afterAction == PRINT_BILL);
          }
          break;

        // EDIT_EXISTING_TICKET lands here because editing an existing ticket needs its id and must
        // go through the overload below.
        default:
          throw new IllegalStateException("No handling setup for ticketAction " + ticketAction);
      }
    }

    /**
     * The only entry point for EDIT_EXISTING_TICKET, and only with EXIT.
     */
    void saveTicket(String id, String name, String note, TicketGroup group, TicketTemplate template) {
      checkState(ticketAction == EDIT_EXISTING_TICKET);
      checkState(afterAction == EXIT, "Must use EXIT for ticketAction %s!", ticketAction);
      editTicketController.editExistingTicketAndExit(flow, id, name, note, group, template);
    }
  }

  /**
   * Signals each ticket the controller creates, from three save paths, but not when a
   * transaction's ticket or an existing ticket is only edited.
   */
  public static final class TicketCreatedListener {
    /**
     * A PublishRelay replays nothing, so only observers already subscribed when a ticket is
     * created receive the signal. The value is always true.
     */
    private final PublishRelay<Boolean> newTicketCreated = PublishRelay.create();

    @Inject TicketCreatedListener() {
    }

    Observable<Boolean> onNewTicketCreated() {
      return newTicketCreated;
    }

    /**
     * Private, yet EditTicketController calls it; Java allows this because both are nested in
     * EditTicketScreen.
     */
    private void publishNewTicketCreated() {
      newTicketCreated.accept(true);
    }
  }
}
