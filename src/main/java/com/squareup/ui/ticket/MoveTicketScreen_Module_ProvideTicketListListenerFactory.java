/*
 * Supplies the TicketListPresenter.TicketListListener for the move-ticket screen by asking a
 * MoveTicketScreen.Module for it; no other dependency is needed, so get just forwards the stored
 * module to the static provideTicketListListener.
 */
package com.squareup.ui.ticket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoveTicketScreen_Module_ProvideTicketListListenerFactory
    implements Factory<TicketListPresenter.TicketListListener> {
  private final MoveTicketScreen.Module module;

  public MoveTicketScreen_Module_ProvideTicketListListenerFactory(
      MoveTicketScreen.Module module) {
    this.module = module;
  }

  @Override
  public TicketListPresenter.TicketListListener get() {
    return provideTicketListListener(module);
  }

  public static MoveTicketScreen_Module_ProvideTicketListListenerFactory create(
      MoveTicketScreen.Module module) {
    return new MoveTicketScreen_Module_ProvideTicketListListenerFactory(module);
  }

  public static TicketListPresenter.TicketListListener provideTicketListListener(
      MoveTicketScreen.Module instance) {
    // A null listener from the module becomes a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(
        instance.provideTicketListListener());
  }
}
