package com.squareup.ui.settings;

import com.squareup.ui.settings.cashmanagement.CashManagementSectionController;
import com.squareup.ui.settings.opentickets.OpenTicketsSettingsRunner;
import com.squareup.ui.settings.taxes.tax.RefreshFeesOnEnterScope;

import dagger.Binds;
import dagger.multibindings.IntoSet;

import mortar.Scoped;

/**
 * Adds three entries to the settings applet's {@link ForSettingsApplet} Set<Scoped> multibinding.
 * Removing a binding takes that object out of the set but leaves it in the graph.
 */
@dagger.Module
public abstract class DefaultSettingsAppletServicesModule {
  @Binds @IntoSet @ForSettingsApplet abstract Scoped bindOpenTicketsSettingsRunner(
      OpenTicketsSettingsRunner runner);

  @Binds @IntoSet @ForSettingsApplet abstract Scoped bindRefreshFeesOnEnterScope(
      RefreshFeesOnEnterScope scope);

  @Binds @IntoSet @ForSettingsApplet abstract Scoped bindCashManagementSectionController(
      CashManagementSectionController controller);
}
