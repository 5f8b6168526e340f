/*
 * A card screen, parcelled with a single flag, where the user picks an employee to take over
 * tickets: either the current transaction's ticket or the tickets already selected in the ticket
 * action scope. On entering scope, the Presenter adds the transaction's ticket to the selection
 * when the flag is set. onLoad requires a non-empty selection, restores the chosen employee token,
 * configures the action bar and subscribes to the active employees, sorting them by display name
 * and filtering them by search text. onTransferClicked finds the chosen employee in the loaded
 * list. In the transaction case it assigns the employee, prints, saves and resets the transaction;
 * it then transfers the selection, shows a toast and hands navigation to OpenTicketsRunner.
 */
package com.squareup.ui.ticket;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.badbus.BadEventSink;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marin.widgets.MarinCardActionBar;
import com.squareup.marin.widgets.MarinCardActionBarModule;
import com.squareup.marin.widgets.MarinCardActionBarView;
import com.squareup.orderentry.R;
import com.squareup.payment.OrderEntryEvents;
import com.squareup.payment.Transaction;
import com.squareup.permissions.Employee;
import com.squareup.permissions.EmployeeInfo;
import com.squareup.permissions.Employees;
import com.squareup.print.OrderPrintingDispatcher;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.rx2.Rx2Views;

import dagger.Subcomponent;

import flow.Flow;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

/**
 * Screen for selecting the employee to transfer tickets to.
 */
@WithComponent(TicketTransferEmployeesScreen.Component.class)
@CardScreen()
public final class TicketTransferEmployeesScreen extends InTicketActionScope
    implements LayoutScreen, HasSpot, TicketScreen {

  /**
   * True transfers the current Transaction's ticket; false transfers the tickets already selected.
   * It is parcelled as an int.
   */
  private final boolean forTransactionTicket;

  /** Transfers the ticket of the current {@link Transaction}. */
  public static TicketTransferEmployeesScreen forTransaction() {
    return new TicketTransferEmployeesScreen(true);
  }

  /** Transfers the currently selected tickets. */
  static TicketTransferEmployeesScreen forSelection() {
    return new TicketTransferEmployeesScreen(false);
  }

  private TicketTransferEmployeesScreen(boolean forTransactionTicket) {
    this.forTransactionTicket = forTransactionTicket;
  }

  @Override public int screenLayout() {
    return R.layout.ticket_transfer_employees_view;
  }

  @Override public Spot getSpot(Context context) {
    return Spots.RIGHT;
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    // Written as 1 or 0 after the superclass data; CREATOR rebuilds the flag by comparing the int
    // read back with 1.
    dest.writeInt(forTransactionTicket ? 1 : 0);
  }

  public static final Parcelable.Creator<TicketTransferEmployeesScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(source -> {
        // Any value other than 1 maps to false, the selection variant.
        boolean forTransactionTicket = source.readInt() == 1;
        return new TicketTransferEmployeesScreen(forTransactionTicket);
      });

  @Override public String getName() {
    // Putting the flag in the name gives the two variants distinct names, for example ending in
    // "-{forTransactionTicket=true}".
    return String.format("%s-{forTransactionTicket=%s}", super.getName(),
        Boolean.toString(forTransactionTicket));
  }

  @Subcomponent(modules = { MarinCardActionBarModule.class }) public interface Component
      extends MarinCardActionBarView.Component {
    void inject(TicketTransferEmployeesView view);
  }

  @SuppressWarnings("UnusedDeclaration") static class Presenter
      extends ViewPresenter<TicketTransferEmployeesView> {
    private final Flow flow;

    private final MarinCardActionBar cardActionBar;

    private final Res res;
    private final Employees employeeQueries;
    private final OpenTicketsSettings openTicketsSettings;
    private final TicketActionScopeRunner ticketActionScopeRunner;
    private final HudToaster hudToaster;
    private final Transaction transaction;
    private final OrderPrintingDispatcher orderPrintingDispatcher;
    private final BadEventSink eventSink;
    private final OpenTicketsRunner openTicketsRunner;

    /**
     * Copied from the screen key in onEnterScope; onLoad and onTransferClicked branch on it
     * afterwards.
     */
    private boolean forTransactionTicket;

    /**
     * The last search text, reapplied whenever a new employee list arrives; it is null until the
     * first onTextSearched.
     */
    private String filter;
    /**
     * Replaced by each emission of the active-employee stream; it holds the full sorted list, not
     * the filtered one.
     */
    private List<SearchableEmployeeInfo> employeeList;

    @Inject
    Presenter(
        Flow flow,
        MarinCardActionBar cardActionBar,
        TicketActionScopeRunner ticketActionScopeRunner,
        Res res,
        Employees employeeQueries,
        HudToaster hudToaster,
        Transaction transaction,
        OrderPrintingDispatcher orderPrintingDispatcher,
        BadEventSink eventSink,
        OpenTicketsSettings openTicketsSettings,
        OpenTicketsRunner openTicketsRunner) {
      this.flow = flow;
      this.cardActionBar = cardActionBar;
      this.ticketActionScopeRunner = ticketActionScopeRunner;
      this.res = res;
      this.employeeQueries = employeeQueries;
      this.hudToaster = hudToaster;
      this.transaction = transaction;
      this.orderPrintingDispatcher = orderPrintingDispatcher;
      this.eventSink = eventSink;
      this.openTicketsSettings = openTicketsSettings;
      this.openTicketsRunner = openTicketsRunner;
    }

    @Override protected void onEnterScope(MortarScope scope) {
      TicketTransferEmployeesScreen screen = (TicketTransferEmployeesScreen) RegisterTreeKey.get(scope);
      forTransactionTicket = screen.forTransactionTicket;

      // The transaction's ticket is added here, before onLoad, so the non-empty check, the title
      // count and the transfer all include it.
      if (forTransactionTicket) {
        TicketSelectionInfo selectedTicketInfo = TicketSelection.ticketInfoFromTransaction(
            transaction);
        ticketActionScopeRunner.addSelectedTicket(selectedTicketInfo);
      }
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      // For the selection variant, tickets must already be selected before this screen is shown.
      Preconditions.checkState(ticketActionScopeRunner.getSelectedCount() > 0,
          "Must have at least one ticket to transfer!");

      TicketTransferEmployeesView view = getView();

      if (savedInstanceState != null) {
        // Restores the chosen employee after a state restore; the primary button's enabled state
        // below is derived from it.
        selectedEmployeeToken = savedInstanceState.getString(SELECTED_EMPLOYEE_KEY);
      }

      // Shows an X when transferring the transaction's ticket or when either open-tickets setting
      // is on, otherwise a back arrow.
      GlyphTypeface.Glyph upGlyph = forTransactionTicket || showMasterDetailTicketScreen()
          ? GlyphTypeface.Glyph.X : GlyphTypeface.Glyph.BACK_ARROW;
      cardActionBar.setConfig(new MarinActionBar.Config.Builder()
          .setUpButtonGlyphAndText(upGlyph, getActionBarTitle())
          .showUpButton(this::onBackPressed)
          .setPrimaryButtonText(res.getString(R.string.open_tickets_transfer))
          .setPrimaryButtonEnabled(!Strings.isBlank(selectedEmployeeToken))
          .showPrimaryButton(this::onTransferClicked)
          .build());

      // The subscription is disposed when the view detaches. Each emission rebuilds, sorts and
      // redisplays the whole employee list.
      Rx2Views.disposeOnDetach(view, () -> employeeQueries.activeEmployees()
          .map(it -> {
            ArrayList<SearchableEmployeeInfo> infos = new ArrayList<>(it.size());
            for (Employee employee : it) {
              infos.add(new SearchableEmployeeInfo(EmployeeInfo.createEmployeeInfo(employee), res));
            }
            // Sorts with SearchableEmployeeInfo.compareTo, which orders by display name.
            Collections.sort(infos);
            return infos;
          })
          .subscribeWith(new DisposableObserver<ArrayList<SearchableEmployeeInfo>>() {
            // The active-employee stream is treated as endless, so both completion and errors are
            // rethrown rather than handled.
            @Override public void onComplete() {
              throw new IllegalStateException(
                  "Shouldn't ever complete an activeEmployee's sub!");
            }

            @Override public void onError(Throwable e) {
              throw new RuntimeException(e);
            }

            @Override public void onNext(ArrayList<SearchableEmployeeInfo> emps) {
              employeeList = emps;
              TicketTransferEmployeesView view = Presenter.this.getView();
              view.showList();
              // Reapplies the current filter, so a refreshed employee list keeps the user's
              // search.
              view.updateEmployees(filterEmployees(filter, emps));
            }
          }));

    }

    @Override protected void onSave(Bundle outState) {
      super.onSave(outState);
      outState.putString(SELECTED_EMPLOYEE_KEY, selectedEmployeeToken);
    }

    static List<SearchableEmployeeInfo> filterEmployees(String filter,
        List<SearchableEmployeeInfo> employees) {
      // A blank filter returns the same list instance, unfiltered.
      if (Strings.isBlank(filter)) {
        return employees;
      }

      // Matches substrings case-insensitively against the pre-lowercased name; for example, filter
      // "ANN" becomes "ann" and matches "joanna b.".
      String lowerCaseFilter = filter.toLowerCase(Locale.US);
      ArrayList<SearchableEmployeeInfo> filtered = new ArrayList<>();
      for (SearchableEmployeeInfo info : employees) {
        if (info.searchableDisplayName.contains(lowerCaseFilter)) {
          filtered.add(info);
        }
      }

      return filtered;
    }

    private static final String SELECTED_EMPLOYEE_KEY = "SELECTED_EMPLOYEE_KEY";
    private String selectedEmployeeToken;

    boolean isSelected(String employeeToken) {
      // Called on the given token, so a null selectedEmployeeToken simply yields false; the
      // argument itself must not be null.
      return employeeToken.equals(selectedEmployeeToken);
    }

    void onTextSearched(String filter) {
      this.filter = filter;
      TicketTransferEmployeesView view = getView();
      view.updateEmployees(filterEmployees(filter, employeeList));
      // Scrolling to the top after every search keeps the first matches visible.
      view.scrollListToTop();
    }

    void onEmployeeClicked(String employeeToken) {
      selectedEmployeeToken = employeeToken;
      // A blank token leaves the transfer button disabled.
      cardActionBar.setPrimaryButtonEnabled(!Strings.isBlank(employeeToken));
      getView().refreshList();
    }

    boolean onBackPressed() {
      return flow.goBack();
    }

    void onTransferClicked() {
      SearchableEmployeeInfo found = null;
      // Searches the full list rather than the filtered view, so an employee hidden by the current
      // filter can still be found.
      for (SearchableEmployeeInfo info : employeeList) {
        if (info.info.employeeToken.equals(selectedEmployeeToken)) {
          found = info;
          break;
        }
      }
      Preconditions.checkState(found != null, "Could not find an employee with id %s!",
          selectedEmployeeToken);

      // Assigns the employee, prints the stub and ticket, saves the ticket and posts TicketSaved
      // before resetting. The reset therefore comes after the order has been printed and saved.
      if (forTransactionTicket) {
        transaction.setEmployee(found.info);
        orderPrintingDispatcher.printStubAndTicket(transaction.getOrder(),
            transaction.getDisplayNameOrDefault());
        transaction.updateCurrentTicketBeforeReset();
        eventSink.post(new OrderEntryEvents.TicketSaved());
        transaction.reset("TicketTransferEmployeesScreen#onTransferClicked");
      }

      // The count is read before transferSelectedTicketsTo, so the toast reports the number
      // selected when the button was clicked.
      int ticketCountToTransfer = ticketActionScopeRunner.getSelectedCount();

      ticketActionScopeRunner.transferSelectedTicketsTo(found.info);

      hudToaster.toastShortHud(GlyphTypeface.Glyph.CIRCLE_CHECK,
          getToastText(found.displayName, ticketCountToTransfer),
          null);

      // Navigation after the transfer is left to OpenTicketsRunner, which receives this screen's
      // Flow.
      openTicketsRunner.finishTicketTransfer(flow);
    }

    private String getToastText(String employeeDisplayName, int ticketCount) {
      // Picks the single or plural phrase by count; for example, 3 tickets fills "number" with 3.
      // The name is prefixed with a newline so it sits on its own line in the toast.
      return (ticketCount == 1
            ? res.phrase(R.string.open_tickets_transferred_one)
            : res.phrase(R.string.open_tickets_transferred_many).put("number", ticketCount))
          .put("employee_name", "\n" + employeeDisplayName)
          .format().toString();
    }

    private String getActionBarTitle() {
      int ticketCount = ticketActionScopeRunner.getSelectedCount();
      // The title uses a plain string for exactly one ticket and a phrase with the count
      // otherwise.
      return ticketCount == 1
          ? res.getString(R.string.open_tickets_transfer_tickets_one)
          : res.phrase(R.string.open_tickets_transfer_tickets_many)
              .put("number", ticketCount)
              .format().toString();
    }

    private boolean showMasterDetailTicketScreen() {
      return openTicketsSettings.isOpenTicketsAsHomeScreenEnabled()
          || openTicketsSettings.isPredefinedTicketsEnabled();
    }
  }

  /**
   * Pairs an EmployeeInfo with its short display name and a lowercased copy computed once, so
   * filtering does not lowercase names on every keystroke.
   */
  static final class SearchableEmployeeInfo implements Comparable<SearchableEmployeeInfo> {
    final EmployeeInfo info;
    final String displayName;
    final String searchableDisplayName;

    SearchableEmployeeInfo(EmployeeInfo info, Res res) {
      this.info = info;
      displayName = Employee.getShortDisplayName(res, info);
      searchableDisplayName = displayName.toLowerCase(Locale.US);
    }

    @Override public int compareTo(SearchableEmployeeInfo another) {
      // String.compareTo is case-sensitive, so uppercase names sort before lowercase ones; for
      // example, "Zed" comes before "amy".
      return displayName.compareTo(another.displayName);
    }
  }
}
