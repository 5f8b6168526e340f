/*
 * Supplies MasterDetailTicketPresenter.DisplayMode by calling
 * MoveTicketScreen.Module.provideDisplayMode, which always returns DETAIL_ONLY, and passes the
 * result through checkNotNullFromProvides.
 */
package com.squareup.ui.ticket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoveTicketScreen_Module_ProvideDisplayModeFactory
    implements Factory<MasterDetailTicketPresenter.DisplayMode> {
  private final MoveTicketScreen.Module module;

  public MoveTicketScreen_Module_ProvideDisplayModeFactory(MoveTicketScreen.Module module) {

    this.module = module;
  }

  @Override public MasterDetailTicketPresenter.DisplayMode get() {
    return provideDisplayMode(module);
  }

  public static MoveTicketScreen_Module_ProvideDisplayModeFactory create(
      MoveTicketScreen.Module module) {

    return new MoveTicketScreen_Module_ProvideDisplayModeFactory(module);
  }

  /**
   * A static form of get for callers that already hold a module, so they need no factory instance.
   */
  public static MasterDetailTicketPresenter.DisplayMode provideDisplayMode(
      MoveTicketScreen.Module instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideDisplayMode());
  }
}
