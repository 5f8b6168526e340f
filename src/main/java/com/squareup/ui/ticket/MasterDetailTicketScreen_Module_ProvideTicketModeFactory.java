/*
 * Dagger factory that returns the ticket mode from MasterDetailTicketScreen.Module; because the
 * module reads the screen's mutable field, each get can see a mode changed by setTicketMode.
 */
package com.squareup.ui.ticket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MasterDetailTicketScreen_Module_ProvideTicketModeFactory
    implements Factory<MasterDetailTicketPresenter.TicketMode> {
  private final MasterDetailTicketScreen.Module module;

  public MasterDetailTicketScreen_Module_ProvideTicketModeFactory(MasterDetailTicketScreen.Module module) {
    this.module = module;
  }

  @Override
  public MasterDetailTicketPresenter.TicketMode get() {
    return provideTicketMode(module);
  }

  public static MasterDetailTicketScreen_Module_ProvideTicketModeFactory create(
      MasterDetailTicketScreen.Module module) {
    return new MasterDetailTicketScreen_Module_ProvideTicketModeFactory(module);
  }

  public static MasterDetailTicketPresenter.TicketMode provideTicketMode(
      MasterDetailTicketScreen.Module instance) {
    // Fails with NullPointerException if setTicketMode stored null before this binding was
    // resolved.
    return Preconditions.checkNotNullFromProvides(instance.provideTicketMode());
  }
}
