/*
 * Defines the card screen key for moving open tickets. It carries the selected TicketSelectionInfo
 * list and a ticket mode into a Dagger subcomponent built for this screen. ComponentFactory
 * creates that subcomponent from the enclosing TicketScope component using the inner Module, whose
 * provider methods read this key's ticketsToMove and ticketMode fields. register then takes the
 * selection and action sessions from the component, hands them to the scope's BundleService, and
 * registers the tickets loader with the scope. Only the ticket list is written to the Parcel, so a
 * key rebuilt by CREATOR always starts in MOVE_TICKET mode.
 */
package com.squareup.ui.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.BundleKey;
import com.squareup.cogs.Cogs;
import com.squareup.compvoidcontroller.VoidController;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.RegistersInScope;
import com.squareup.container.layer.CardScreen;
import com.squareup.dagger.Components;
import com.squareup.gson.SimpleGson;
import com.squareup.log.tickets.OpenTicketsLogger;
import com.squareup.opentickets.PredefinedTickets;
import com.squareup.opentickets.TicketsListScheduler;
import com.squareup.orderentry.R;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.print.OrderPrintingDispatcher;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory;
import com.squareup.text.Formatter;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.tickets.TicketSort;
import com.squareup.tickets.TicketStore;
import com.squareup.tickets.Tickets;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.PosContainer;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.Provides;
import dagger.Subcomponent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import mortar.MortarScope;
import mortar.bundler.BundleService;

@CardScreen @WithComponent.FromFactory(MoveTicketScreen.ComponentFactory.class)
public final class MoveTicketScreen extends InTicketScope
    implements LayoutScreen, TicketScreen, TicketModeScreen, RegistersInScope {

  /**
   * Reads back the list that doWriteToParcel wrote, using this class's loader so
   * TicketSelectionInfo entries can be instantiated. The constructor then resets the mode to
   * MOVE_TICKET.
   */
  public static final Parcelable.Creator<MoveTicketScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
      in -> {
        ArrayList<TicketSelectionInfo> tickets = new ArrayList<>();
        in.readList(tickets, MoveTicketScreen.class.getClassLoader());
        return new MoveTicketScreen(tickets);
      });

  /**
   * Never null after construction, because a null argument becomes an empty ArrayList. Otherwise
   * the caller's list is kept by reference, and Module.provideTicketsToMove returns that same
   * object.
   */
  private final List<TicketSelectionInfo> ticketsToMove;
  /**
   * Unlike the list, this field is mutable. Module.provideTicketMode reads it each time that
   * provider runs, so setTicketMode changes only values provided afterwards.
   */
  private MasterDetailTicketPresenter.TicketMode ticketMode;

  public MoveTicketScreen(List<TicketSelectionInfo> ticketsToMove) {
    this.ticketsToMove = ticketsToMove == null ? new ArrayList<>() : ticketsToMove;
    this.ticketMode = MasterDetailTicketPresenter.TicketMode.MOVE_TICKET;
  }

  @Override
  public void setTicketMode(MasterDetailTicketPresenter.TicketMode ticketMode) {
    this.ticketMode = ticketMode;
  }

  /**
   * Expects the scope to already hold a MoveTicketScreen.Component, as ComponentFactory builds it.
   * The two sessions go to BundleService so their state is saved and restored with the scope's
   * bundle. The loader is registered with the scope directly.
   */
  @Override
  public void register(MortarScope scope) {
    MoveTicketScreen.Component mainScopeComponent =
        Components.component(scope, MoveTicketScreen.Component.class);
    BundleService bundleService = BundleService.getBundleService(scope);
    bundleService.register(mainScopeComponent.ticketSelectionSession());
    bundleService.register(mainScopeComponent.ticketActionSession());
    scope.register(mainScopeComponent.ticketsLoader());
  }

  /**
   * Writes the superclass state first and then the list. CREATOR reads only the list, so
   * ticketMode is never part of the parcel.
   */
  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    out.writeList(ticketsToMove);
  }

  @Override public int screenLayout() {
    return R.layout.move_ticket_view;
  }

  /**
   * Extends TicketListPresenter.Component so the same graph also serves the ticket list; the three
   * accessors below are the ones register uses.
   */
  @Subcomponent(modules = Module.class)
  public interface Component extends TicketListPresenter.Component {
    void inject(MoveTicketView view);

    TicketActionScopeRunner ticketActionSession();
    TicketSelection ticketSelectionSession();
    TicketsLoader ticketsLoader();
  }

  public static class ComponentFactory implements WithComponent.Factory {
    /**
     * Casts the path to MoveTicketScreen, so any other key type throws ClassCastException. key.new
     * Module() ties the module to that key instance, so its provider methods read that key's
     * fields.
     */
    @Override public Object create(MortarScope enclosingScope, ContainerTreeKey path) {
      MoveTicketScreen key = (MoveTicketScreen) path;
      return Components.component(enclosingScope, TicketScope.Component.class)
          .moveTicket(key.new Module());
    }
  }

  @dagger.Module
  public class Module {
    /**
     * Always DETAIL_ONLY, whatever the ticket mode.
     */
    @Provides MasterDetailTicketPresenter.DisplayMode provideDisplayMode() {
      return MasterDetailTicketPresenter.DisplayMode.DETAIL_ONLY;
    }

    @Provides MasterDetailTicketPresenter.TicketMode provideTicketMode() {
      return ticketMode;
    }

    @Provides List<TicketSelectionInfo> provideTicketsToMove() {
      return ticketsToMove;
    }

    /**
     * Builds a new TicketListPresenter from this screen's own Configuration, TicketsLoader and
     * TicketSelection, tying the list to this screen's selection state.
     */
    @Provides TicketListPresenter provideTicketListPresenter(
        TicketListPresenter.Configuration configuration,
        PredefinedTickets predefinedTickets, TicketsLoader ticketsLoader,
        TicketSelection ticketSelection, TicketScopeRunner ticketScopeRunner,
        Preference<TicketSort> ticketSort, TicketListPresenter.TicketListListener ticketListListener,
        OpenTicketsSettings predefinedTicketsSettings,
        EmployeePermissionEnforcer employeePermissionEnforcer, Cogs cogs, Device device,
        Formatter<Money> moneyFormatter, CurrencyCode currencyCode, Res res) {
      return new TicketListPresenter(configuration, predefinedTickets, ticketsLoader,
          ticketSelection, ticketScopeRunner, ticketSort, ticketListListener,
          predefinedTicketsSettings, employeePermissionEnforcer, cogs, device,
          moneyFormatter, currencyCode, res);
    }

    /**
     * Combines the DETAIL_ONLY display mode, the key's current ticket mode and the key's ticket
     * list with shared settings into the list presenter's configuration.
     */
    @Provides TicketListPresenter.Configuration provideConfiguration(
        MasterDetailTicketPresenter.DisplayMode displayMode,
        MasterDetailTicketPresenter.TicketMode ticketMode,
        List<TicketSelectionInfo> ticketsToMove, OpenTicketsSettings predefinedTicketsSettings,
        Transaction transaction, Device device) {
      return new TicketListPresenter.Configuration(displayMode, ticketMode, ticketsToMove,
          predefinedTicketsSettings, transaction, device);
    }

    /**
     * Wires the move listener and the edit-mode bundle key defined below into the action session,
     * together with the same loader and selection types the list presenter uses.
     */
    @Provides TicketActionScopeRunner provideTicketActionSession(
        TicketsLoader ticketsLoader, TicketSelection ticketSelection, Tickets tickets,
        MoveTicketPresenter.MoveTicketListener moveTicketListener,
        OpenTicketsSettings predefinedTicketsSettings,
        VoidController voidController, Transaction transaction,
        PosContainer posContainer, Res res, BundleKey<Boolean> inEditModeBundleKey,
        OrderPrintingDispatcher orderPrintingDispatcher, TicketStore ticketStore,
        CatalogModelCategoryFactory categoryFactory) {
      return new TicketActionScopeRunner(ticketsLoader, ticketSelection, tickets,
          moveTicketListener, predefinedTicketsSettings, voidController, transaction,
          posContainer, res, inEditModeBundleKey, orderPrintingDispatcher, ticketStore,
          categoryFactory);
    }

    /**
     * The selection's state is keyed by the selected-tickets bundle key from
     * provideSelectedTicketsInfoBundleKey.
     */
    @Provides TicketSelection provideTicketSelectionSession(
        BundleKey<List<TicketSelectionInfo>> selectedTicketsInfoBundleKey) {
      return new TicketSelection(selectedTicketsInfoBundleKey);
    }

    @Provides TicketsLoader provideTicketsLoader(Tickets tickets,
        TicketsListScheduler ticketsListScheduler, OpenTicketsLogger openTicketsLogger,
        ConnectivityMonitor connectivityMonitor) {
      return new TicketsLoader(tickets, ticketsListScheduler, openTicketsLogger,
          connectivityMonitor);
    }

    /**
     * This method has no scope annotation, so each request for a TicketListListener constructs a
     * new one.
     */
    @Provides TicketListPresenter.TicketListListener provideTicketListListener() {
      return new TicketListPresenter.TicketListListener();
    }

    /**
     * Persists the chosen sort in shared preferences under a key used only by this screen, and
     * falls back to TicketSort.NAME when nothing is stored.
     */
    @Provides Preference<TicketSort> provideTicketSort(
        final RxSharedPreferences preferences) {
      return preferences.getEnum("move-ticket-screen-sort-style", TicketSort.NAME,
          TicketSort.class);
    }

    @Provides BundleKey<Boolean> provideInEditModeBundleKey(
        @SimpleGson Gson gson) {
      return BundleKey.json(gson, "move-ticket-screen-in-edit-mode", Boolean.class);
    }

    @Provides BundleKey<List<TicketSelectionInfo>>
    provideSelectedTicketsInfoBundleKey(@SimpleGson Gson gson) {
      // A TypeToken keeps the generic List<TicketSelectionInfo> type, which a class literal would
      // lose to erasure, so Gson can rebuild the elements as TicketSelectionInfo.
      Type typeToken = new TypeToken<List<TicketSelectionInfo>>() {}.getType();
      return BundleKey.json(gson, "move-ticket-screen-selected-tickets-info", typeToken);
    }
  }
}
