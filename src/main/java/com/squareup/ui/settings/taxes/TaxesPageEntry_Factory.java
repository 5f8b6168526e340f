/*
 * Builds TaxesPageEntry instances from six providers held in final fields. get() asks every
 * provider for a value in declaration order and hands the results to newInstance, which calls the
 * TaxesPageEntry constructor directly. Nothing is cached here, so each get() call builds a new
 * entry from whatever the providers return at that moment. create is a static equivalent of the
 * constructor, and newInstance lets callers build an entry from ready values without going through
 * providers.
 */
package com.squareup.ui.settings.taxes;

import com.squareup.cogs.Cogs;
import com.squareup.rulebasedtaxes.RuleBasedTaxesWorkflow;
import com.squareup.rulebasedtaxes.RuleBasedTaxesWorkflowViewBuilder;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactory;
import com.squareup.ui.settings.taxes.tax.EnabledTaxCounter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaxesPageEntry_Factory implements Factory<TaxesPageEntry> {
  private final Provider<RuleBasedTaxesWorkflow> ruleBasedTaxesWorkflowProvider;

  /**
   * Typed as a provider of RuleBasedTaxesWorkflowViewBuilder despite its field name, and passed in
   * the second argument slot.
   */
  private final Provider<RuleBasedTaxesWorkflowViewBuilder> ruleBasedTaxesWorkflowViewFactoryProvider;

  private final Provider<Cogs> cogsProvider;

  private final Provider<SettingsLegacyWorkflowFactory> factoryProvider;

  private final Provider<AccountStatusSettings> accountSettingsProvider;

  private final Provider<EnabledTaxCounter> enabledTaxCounterProvider;

  public TaxesPageEntry_Factory(
      Provider<RuleBasedTaxesWorkflow> ruleBasedTaxesWorkflowProvider,
      Provider<RuleBasedTaxesWorkflowViewBuilder> ruleBasedTaxesWorkflowViewFactoryProvider,
      Provider<Cogs> cogsProvider, Provider<SettingsLegacyWorkflowFactory> factoryProvider,
      Provider<AccountStatusSettings> accountSettingsProvider,
      Provider<EnabledTaxCounter> enabledTaxCounterProvider) {
    this.ruleBasedTaxesWorkflowProvider = ruleBasedTaxesWorkflowProvider;
    this.ruleBasedTaxesWorkflowViewFactoryProvider = ruleBasedTaxesWorkflowViewFactoryProvider;
    this.cogsProvider = cogsProvider;
    this.factoryProvider = factoryProvider;
    this.accountSettingsProvider = accountSettingsProvider;
    this.enabledTaxCounterProvider = enabledTaxCounterProvider;
  }

  @Override
  public TaxesPageEntry get() {
    // The argument order must match newInstance and the TaxesPageEntry constructor; swapping two
    // providers of the same type would not be caught by the compiler.
    return newInstance(ruleBasedTaxesWorkflowProvider.get(), ruleBasedTaxesWorkflowViewFactoryProvider.get(), cogsProvider.get(), factoryProvider.get(), accountSettingsProvider.get(), enabledTaxCounterProvider.get());
  }

  public static TaxesPageEntry_Factory create(
      Provider<RuleBasedTaxesWorkflow> ruleBasedTaxesWorkflowProvider,
      Provider<RuleBasedTaxesWorkflowViewBuilder> ruleBasedTaxesWorkflowViewFactoryProvider,
      Provider<Cogs> cogsProvider, Provider<SettingsLegacyWorkflowFactory> factoryProvider,
      Provider<AccountStatusSettings> accountSettingsProvider,
      Provider<EnabledTaxCounter> enabledTaxCounterProvider) {
    return new TaxesPageEntry_Factory(ruleBasedTaxesWorkflowProvider, ruleBasedTaxesWorkflowViewFactoryProvider, cogsProvider, factoryProvider, accountSettingsProvider, enabledTaxCounterProvider);
  }

  public static TaxesPageEntry newInstance(RuleBasedTaxesWorkflow ruleBasedTaxesWorkflow,
      RuleBasedTaxesWorkflowViewBuilder ruleBasedTaxesWorkflowViewFactory, Cogs cogs,
      SettingsLegacyWorkflowFactory factory, AccountStatusSettings accountSettings,
      EnabledTaxCounter enabledTaxCounter) {
    // No providers are involved here, so the caller owns the lifetime of every dependency passed
    // in.
    return new TaxesPageEntry(ruleBasedTaxesWorkflow, ruleBasedTaxesWorkflowViewFactory, cogs, factory, accountSettings, enabledTaxCounter);
  }
}
