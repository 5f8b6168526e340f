/*
 * Defines a singleton navigation scope for the ticket action screens and the dependency graph
 * those screens share. When the scope is entered, register pulls this scope's Component out of the
 * Mortar scope and hands its TicketActionScopeRunner to the scope's BundleService, so the runner
 * receives enter, load and save callbacks. The Module supplies the listeners, the saved sort-order
 * preference and the JSON bundle keys that the runner and the child screens inject. The Component
 * interface lists the child screen components built from this graph.
 */
package com.squareup.ui.ticket;

import android.os.Parcelable;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.BundleKey;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.RegistersInScope;
import com.squareup.dagger.Components;
import com.squareup.gson.SimpleGson;
import com.squareup.tickets.TicketSort;
import com.squareup.ui.WithComponent;

import dagger.Provides;
import dagger.Subcomponent;

import java.util.List;

import mortar.MortarScope;
import mortar.bundler.BundleService;

/**
 * Scope for screens that act on tickets; registers the {@link TicketActionScopeRunner}.
 */
@WithComponent(TicketActionScope.Component.class)
public final class TicketActionScope extends InTicketScope implements RegistersInScope {

  /**
   * The only instance; the private constructor below blocks any other, so all references to this
   * scope compare equal.
   */
  static final TicketActionScope INSTANCE = new TicketActionScope();
  /**
   * Rebuilding from a Parcel always yields INSTANCE rather than a new object.
   */
  public static final Parcelable.Creator<TicketActionScope> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private TicketActionScope() {
  }

  @Override public void register(MortarScope scope) {
    // Components.component looks up the Component attached to this Mortar scope, so the scope must
    // already have its component before register runs.
    Component component = Components.component(scope, Component.class);
    BundleService.getBundleService(scope).register(component.ticketActionScopeRunner());
  }

  @dagger.Module
  public static class Module {

    @Provides static MergeTicketScreen.MergeTicketListener provideMergeTicketListener() {
      return new MergeTicketScreen.MergeTicketListener();
    }

    /**
     * Stored under a fixed preference key; TicketSort.NAME is returned when nothing has been saved
     * yet.
     */
    @Provides static Preference<TicketSort> provideTicketSort(RxSharedPreferences prefs) {
      return prefs.getEnum("ticket-action-path-sort-style", TicketSort.NAME, TicketSort.class);
    }

    @Provides static TicketListPresenter.TicketListListener provideTicketListListener() {
      return new TicketListPresenter.TicketListListener();
    }

      /**
       * The edit-mode flag is written to and read from a Bundle as JSON through the simple Gson
       * instance.
       */
      @Provides static BundleKey<Boolean> provideInEditModeBundleKey(@SimpleGson Gson gson) {
        return BundleKey.json(gson, "ticket-action-path-in-edit-mode", Boolean.class);
      }

      /**
       * The anonymous TypeToken subclass keeps the generic List element type, so Gson can rebuild
       * TicketSelectionInfo items instead of untyped maps.
       */
      @Provides static BundleKey<List<TicketSelectionInfo>> provideSelectedTicketsInfoBundleKey(
          @SimpleGson Gson gson) {
        return BundleKey.json(gson, "ticket-action-path-selected-tickets-info",
            new TypeToken<List<TicketSelectionInfo>>() {}.getType());
      }
    }

  @Subcomponent(
      modules = Module.class
  )
  public interface Component {

    MasterDetailTicketScreen.Component masterDetailTicket(MasterDetailTicketScreen.Module module);

    MergeTicketScreen.Component mergeTicket();

    TicketActionScopeRunner ticketActionScopeRunner();

    TicketBulkDeleteDialogScreen.Component ticketBulkDeleteDialog();

    TicketBulkVoidScreen.Component ticketBulkVoid();

    TicketListScreen.Component ticketList(TicketListScreen.Module module);

    TicketTransferEmployeesScreen.Component ticketTransferEmployees();
  }

}
