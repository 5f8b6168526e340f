/*
 * Supplies BuyerTerminalSection instances, each built from one
 * BuyerTerminalSettingsEntryVisibility taken from the held provider when get() runs.
 */
package com.squareup.ui.settings.buyerterminal;

import com.squareup.common.buyerterminalsettings.BuyerTerminalSettingsEntryVisibility;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyerTerminalSection_Factory implements Factory<BuyerTerminalSection> {
  private final Provider<BuyerTerminalSettingsEntryVisibility> settingsEntryVisibilityProvider;

  public BuyerTerminalSection_Factory(
      Provider<BuyerTerminalSettingsEntryVisibility> settingsEntryVisibilityProvider) {
    this.settingsEntryVisibilityProvider = settingsEntryVisibilityProvider;
  }

  @Override
  public BuyerTerminalSection get() {
    // The provider is queried on every call and a new section is constructed each time, so sharing
    // one section relies on scoping applied around this factory.
    return newInstance(settingsEntryVisibilityProvider.get());
  }

  public static BuyerTerminalSection_Factory create(
      Provider<BuyerTerminalSettingsEntryVisibility> settingsEntryVisibilityProvider) {
    return new BuyerTerminalSection_Factory(settingsEntryVisibilityProvider);
  }

  public static BuyerTerminalSection newInstance(
      BuyerTerminalSettingsEntryVisibility settingsEntryVisibility) {
    return new BuyerTerminalSection(settingsEntryVisibility);
  }
}
