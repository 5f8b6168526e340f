/*
 * Provides a MoveTicketListener by calling TicketScope.Module's static method, which builds a new
 * listener on each call. The factory has no dependencies, so one shared instance serves every
 * request.
 */
package com.squareup.ui.ticket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TicketScope_Module_ProvideMoveTicketListenerFactory
    implements Factory<MoveTicketPresenter.MoveTicketListener> {
  @Override
  public MoveTicketPresenter.MoveTicketListener get() {
    return provideMoveTicketListener();
  }

  public static TicketScope_Module_ProvideMoveTicketListenerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MoveTicketPresenter.MoveTicketListener provideMoveTicketListener() {
    return Preconditions.checkNotNullFromProvides(TicketScope.Module.provideMoveTicketListener());
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays creating the shared factory until create() first touches it, through
     * lazy class initialization.
     */
    private static final TicketScope_Module_ProvideMoveTicketListenerFactory INSTANCE =
        new TicketScope_Module_ProvideMoveTicketListenerFactory();
  }
}
