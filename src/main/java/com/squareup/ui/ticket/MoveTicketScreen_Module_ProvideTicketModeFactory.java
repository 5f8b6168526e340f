/*
 * Supplies the MasterDetailTicketPresenter.TicketMode for the move-ticket screen straight from
 * MoveTicketScreen.Module, with no other dependency; get forwards the stored module to the static
 * provideTicketMode.
 */
package com.squareup.ui.ticket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoveTicketScreen_Module_ProvideTicketModeFactory
    implements Factory<MasterDetailTicketPresenter.TicketMode> {
  private final MoveTicketScreen.Module module;

  public MoveTicketScreen_Module_ProvideTicketModeFactory(MoveTicketScreen.Module module) {
    this.module = module;
  }

  @Override
  public MasterDetailTicketPresenter.TicketMode get() {
    return provideTicketMode(module);
  }

  public static MoveTicketScreen_Module_ProvideTicketModeFactory create(
      MoveTicketScreen.Module module) {
    return new MoveTicketScreen_Module_ProvideTicketModeFactory(module);
  }

  public static MasterDetailTicketPresenter.TicketMode provideTicketMode(
      MoveTicketScreen.Module instance) {
    // A null mode from the module throws NullPointerException here rather than being handed out.
    return Preconditions.checkNotNullFromProvides(
        instance.provideTicketMode());
  }
}
