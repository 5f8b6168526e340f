/*
 * Singleton container key for the ticket flow scope. When the scope is registered, it hooks
 * TicketScopeRunner into Mortar's bundle service so the runner's state is saved and restored. Its
 * component builds that runner and the subcomponents for the ticket screens inside the scope. Its
 * module supplies a move-ticket listener and the bundle key under which the runner saves the
 * view-all permission.
 */
package com.squareup.ui.ticket;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.squareup.BundleKey;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.RegistersInScope;
import com.squareup.dagger.Components;
import com.squareup.gson.SimpleGson;
import com.squareup.ui.WithComponent;
import com.squareup.ui.seller.InSellerScope;

import dagger.Provides;
import dagger.Subcomponent;

import mortar.MortarScope;
import mortar.bundler.BundleService;

@WithComponent(TicketScope.Component.class)
public final class TicketScope extends InSellerScope implements RegistersInScope {
  static final TicketScope INSTANCE = new TicketScope();
  /**
   * Unparcelling returns the shared INSTANCE instead of a new key.
   */
  public static final Parcelable.Creator<TicketScope> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private TicketScope() {
  }

  @Override
  public void register(MortarScope scope) {
    Component component = Components.component(scope, Component.class);

    // Registering the runner as a Bundler makes BundleService call its onEnterScope, onLoad and
    // onSave.
    BundleService.getBundleService(scope).register(component.scopeRunner());
  }

  @Subcomponent(modules = TicketScope.Module.class)
  public interface Component {
    TicketScopeRunner scopeRunner();

    TicketActionScope.Component ticketActionPath();

    TicketDetailScreen.Component ticketDetailScreen();

    TicketCompScreen.Component ticketComp();

    TicketVoidScreen.Component ticketVoid();

    /**
     * Unlike the other screens, the move-ticket subcomponent needs a module instance passed in.
     */
    MoveTicketScreen.Component moveTicket(MoveTicketScreen.Module bulkMoveTicketsModule);

    SplitTicketScreen.Component splitTicketScreen();

    NewTicketScreen.Component newTicketScreen();
  }

  @dagger.Module
  public static class Module {
    @Provides static MoveTicketPresenter.MoveTicketListener provideMoveTicketListener() {
      return new MoveTicketPresenter.MoveTicketListener();
    }

    @Provides @TicketScopeRunner.PermittedToViewAllTicketsKey
    static BundleKey<Boolean> providePermittedToViewAllTicketsKey(@SimpleGson Gson gson) {
      // The Boolean is stored as JSON under this fixed key string. Changing the string means
      // values saved under the old key are no longer read.
      return BundleKey.json(gson, "home-screen-permitted-to-view-all-tickets", Boolean.class);
    }
  }
}
