/*
 * Builds BankAccountPageEntry objects from three providers: features, the bank account settings
 * workflow and the settings view builder. The constructor only stores the providers. Each call to
 * get() asks every provider for a value at that moment and passes the three values, in that order,
 * to newInstance, which calls the BankAccountPageEntry constructor.
 */
package com.squareup.ui.settings.bankaccount;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankAccountPageEntry_Factory implements Factory<BankAccountPageEntry> {
  private final Provider<Features> featuresProvider;

  private final Provider<BankAccountSettingsWorkflow> bankAccountSettingsWorkflowProvider;

  private final Provider<BankAccountSettingsViewBuilder> viewBuilderProvider;

  public BankAccountPageEntry_Factory(
      Provider<Features> featuresProvider,
      Provider<BankAccountSettingsWorkflow> bankAccountSettingsWorkflowProvider,
      Provider<BankAccountSettingsViewBuilder> viewBuilderProvider) {
    this.featuresProvider = featuresProvider;
    this.bankAccountSettingsWorkflowProvider = bankAccountSettingsWorkflowProvider;
    this.viewBuilderProvider = viewBuilderProvider;
  }

  @Override
  public BankAccountPageEntry get() {
    // The providers are read here rather than in the constructor, so whether each get() receives a
    // fresh or a shared dependency is decided by each provider's own binding.
    return newInstance(
        featuresProvider.get(),
        bankAccountSettingsWorkflowProvider.get(),
        viewBuilderProvider.get());
  }

  public static BankAccountPageEntry_Factory create(
      Provider<Features> featuresProvider,
      Provider<BankAccountSettingsWorkflow> bankAccountSettingsWorkflowProvider,
      Provider<BankAccountSettingsViewBuilder> viewBuilderProvider) {
    return new BankAccountPageEntry_Factory(
        featuresProvider, bankAccountSettingsWorkflowProvider, viewBuilderProvider);
  }

  public static BankAccountPageEntry newInstance(
      Features features,
      BankAccountSettingsWorkflow bankAccountSettingsWorkflow,
      BankAccountSettingsViewBuilder viewBuilder) {
    return new BankAccountPageEntry(features, bankAccountSettingsWorkflow, viewBuilder);
  }
}
