/*
 * Supplies the ticket list component's display mode by calling provideDisplayMode on the stored
 * screen Module. get() goes through the static provideDisplayMode, so each call re-runs the module
 * method. checkNotNullFromProvides turns a null result into an exception instead of injecting it.
 */
package com.squareup.ui.ticket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TicketListScreen_Module_ProvideDisplayModeFactory
    implements Factory<MasterDetailTicketPresenter.DisplayMode> {
  private final TicketListScreen.Module module;

  public TicketListScreen_Module_ProvideDisplayModeFactory(TicketListScreen.Module module) {
    this.module = module;
  }

  @Override
  public MasterDetailTicketPresenter.DisplayMode get() {
    return provideDisplayMode(module);
  }

  public static TicketListScreen_Module_ProvideDisplayModeFactory create(
      TicketListScreen.Module module) {
    return new TicketListScreen_Module_ProvideDisplayModeFactory(module);
  }

  public static MasterDetailTicketPresenter.DisplayMode provideDisplayMode(
      TicketListScreen.Module instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDisplayMode());
  }
}
