/*
 * Produces RuleBasedTaxesSettingsSection objects from an AccountStatusSettings provider and a
 * Features provider. It resolves both on every get() and passes them to the two-argument
 * constructor through newInstance.
 */
package com.squareup.ui.settings.rulebasedtaxes;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess") public final
class RuleBasedTaxesSettingsSection_Factory implements
    Factory<RuleBasedTaxesSettingsSection> {
  /**
   * Account status settings, given first to the section constructor.
   */
  private final Provider<AccountStatusSettings> accountSettingsProvider;

  private final Provider<Features> featuresProvider;

  public RuleBasedTaxesSettingsSection_Factory(Provider<AccountStatusSettings> accountSettingsProvider,
      Provider<Features> featuresProvider) {
    this.accountSettingsProvider = accountSettingsProvider;
    this.featuresProvider = featuresProvider;
  }

  /**
   * Each call resolves account settings before features and returns a new section; no result is
   * cached here.
   */
  @Override
  public RuleBasedTaxesSettingsSection get() {
    return newInstance(accountSettingsProvider.get(), featuresProvider.get());
  }

  public static RuleBasedTaxesSettingsSection_Factory create(
      Provider<AccountStatusSettings> accountSettingsProvider,
      Provider<Features> featuresProvider) {
    return new RuleBasedTaxesSettingsSection_Factory(accountSettingsProvider, featuresProvider);
  }

  /**
   * Lets callers supply the two values directly without providers; the order matches the section
   * constructor.
   */
  public static RuleBasedTaxesSettingsSection newInstance(
      AccountStatusSettings accountSettings, Features features) {
    return new RuleBasedTaxesSettingsSection(accountSettings, features);
  }
}
