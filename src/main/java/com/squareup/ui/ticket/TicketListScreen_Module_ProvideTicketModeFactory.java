/*
 * Supplies the ticket mode by calling provideTicketMode on the stored screen Module on every
 * get(), so the value is the owning screen's ticketMode at that moment. A null mode is rejected by
 * checkNotNullFromProvides rather than injected.
 */
package com.squareup.ui.ticket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TicketListScreen_Module_ProvideTicketModeFactory
    implements Factory<MasterDetailTicketPresenter.TicketMode> {
  private final TicketListScreen.Module module;

  public TicketListScreen_Module_ProvideTicketModeFactory(TicketListScreen.Module module) {
    this.module = module;
  }

  @Override
  public MasterDetailTicketPresenter.TicketMode get() {
    return provideTicketMode(module);
  }

  public static TicketListScreen_Module_ProvideTicketModeFactory create(
      TicketListScreen.Module module) {
    return new TicketListScreen_Module_ProvideTicketModeFactory(module);
  }

  public static MasterDetailTicketPresenter.TicketMode provideTicketMode(
      TicketListScreen.Module instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTicketMode());
  }
}
