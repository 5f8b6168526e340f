/*
 * Dagger factory for CashManagementSection. get resolves the settings and features providers on
 * each call and passes them to newInstance, which builds a new section. create and newInstance are
 * static entry points for callers holding providers or resolved values.
 */
package com.squareup.ui.settings.cashmanagement;

import com.squareup.cashmanagement.CashManagementSettings;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashManagementSection_Factory implements Factory<CashManagementSection> {
  private final Provider<CashManagementSettings> cashManagementSettingsProvider;

  private final Provider<Features> featuresProvider;

  public CashManagementSection_Factory(
      Provider<CashManagementSettings> cashManagementSettingsProvider,
      Provider<Features> featuresProvider) {
    this.cashManagementSettingsProvider = cashManagementSettingsProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public CashManagementSection get() {
    // Settings first, then features, matching the section constructor, which uses both to build
    // its Access.
    return newInstance(cashManagementSettingsProvider.get(), featuresProvider.get());
  }

  public static CashManagementSection_Factory create(
      Provider<CashManagementSettings> cashManagementSettingsProvider,
      Provider<Features> featuresProvider) {
    return new CashManagementSection_Factory(cashManagementSettingsProvider, featuresProvider);
  }

  public static CashManagementSection newInstance(CashManagementSettings cashManagementSettings,
      Features features) {
    return new CashManagementSection(cashManagementSettings, features);
  }
}
