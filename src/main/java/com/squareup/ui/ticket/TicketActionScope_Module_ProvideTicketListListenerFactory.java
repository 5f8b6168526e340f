/*
 * Provides the ticket list listener by calling the module's method, which builds a new listener on
 * each call. With no dependencies, create returns a single shared factory held in a lazily loaded
 * holder.
 */
package com.squareup.ui.ticket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TicketActionScope_Module_ProvideTicketListListenerFactory implements Factory<TicketListPresenter.TicketListListener> {
  @Override
  public TicketListPresenter.TicketListListener get() {
    return provideTicketListListener();
  }

  public static TicketActionScope_Module_ProvideTicketListListenerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TicketListPresenter.TicketListListener provideTicketListListener() {
    // Throws if the module returns null, so injected listeners are never null.
    return Preconditions.checkNotNullFromProvides(TicketActionScope.Module.provideTicketListListener());
  }

  private static final class InstanceHolder {
    /**
     * Built on the first call to create and reused after that.
     */
    private static final TicketActionScope_Module_ProvideTicketListListenerFactory INSTANCE = new TicketActionScope_Module_ProvideTicketListListenerFactory();
  }
}
