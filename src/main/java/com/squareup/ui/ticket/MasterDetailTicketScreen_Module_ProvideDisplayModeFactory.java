/*
 * Dagger factory that returns the display mode from MasterDetailTicketScreen.Module, which is
 * always MASTER_DETAIL; each get call asks the module again.
 */
package com.squareup.ui.ticket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MasterDetailTicketScreen_Module_ProvideDisplayModeFactory
    implements Factory<MasterDetailTicketPresenter.DisplayMode> {
  private final MasterDetailTicketScreen.Module module;

  public MasterDetailTicketScreen_Module_ProvideDisplayModeFactory(MasterDetailTicketScreen.Module module) {
    this.module = module;
  }

  @Override
  public MasterDetailTicketPresenter.DisplayMode get() {
    return provideDisplayMode(module);
  }

  public static MasterDetailTicketScreen_Module_ProvideDisplayModeFactory create(
      MasterDetailTicketScreen.Module module) {
    return new MasterDetailTicketScreen_Module_ProvideDisplayModeFactory(module);
  }

  public static MasterDetailTicketPresenter.DisplayMode provideDisplayMode(
      MasterDetailTicketScreen.Module instance) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // null never reaches the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideDisplayMode());
  }
}
