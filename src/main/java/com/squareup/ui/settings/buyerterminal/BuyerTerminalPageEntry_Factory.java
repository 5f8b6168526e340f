/*
 * Builds BuyerTerminalPageEntry objects for dependency injection from a section workflow, a view
 * builder, a Features instance and a settings store. Each of the four comes from its own Provider.
 * The providers are captured once at construction, and each get() call asks every provider again,
 * so whether dependency objects are reused depends on how those providers are scoped. create() and
 * the constructor are two equivalent ways to build the factory. newInstance() lets a caller that
 * already holds the four dependencies skip the providers.
 */
package com.squareup.ui.settings.buyerterminal;

import com.squareup.common.buyerterminalsettings.BuyerTerminalSettingsSectionWorkflow;
import com.squareup.common.buyerterminalsettings.BuyerTerminalSettingsStore;
import com.squareup.common.buyerterminalsettings.BuyerTerminalSettingsViewBuilder;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyerTerminalPageEntry_Factory implements Factory<BuyerTerminalPageEntry> {
  private final Provider<BuyerTerminalSettingsSectionWorkflow>
      buyerTerminalSettingsSectionWorkflowProvider;

  /**
   * Holds a provider of BuyerTerminalSettingsViewBuilder even though the field name says
   * ViewFactory; its value becomes the second constructor argument of the page entry.
   */
  private final Provider<BuyerTerminalSettingsViewBuilder> buyerTerminalSettingsViewFactoryProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<BuyerTerminalSettingsStore> buyerTerminalSettingsStoreProvider;

  public BuyerTerminalPageEntry_Factory(
      Provider<BuyerTerminalSettingsSectionWorkflow>
          buyerTerminalSettingsSectionWorkflowProvider,
      Provider<BuyerTerminalSettingsViewBuilder> buyerTerminalSettingsViewFactoryProvider,
      Provider<Features> featuresProvider,
      Provider<BuyerTerminalSettingsStore> buyerTerminalSettingsStoreProvider) {
    this.buyerTerminalSettingsSectionWorkflowProvider =
        buyerTerminalSettingsSectionWorkflowProvider;
    this.buyerTerminalSettingsViewFactoryProvider = buyerTerminalSettingsViewFactoryProvider;
    this.featuresProvider = featuresProvider;
    this.buyerTerminalSettingsStoreProvider = buyerTerminalSettingsStoreProvider;
  }

  @Override
  public BuyerTerminalPageEntry get() {
    // Argument order must match BuyerTerminalPageEntry's constructor: workflow, view builder,
    // features, store. The providers are queried in that same order on every call.
    return newInstance(
        buyerTerminalSettingsSectionWorkflowProvider.get(),
        buyerTerminalSettingsViewFactoryProvider.get(),
        featuresProvider.get(),
        buyerTerminalSettingsStoreProvider.get());
  }

  public static BuyerTerminalPageEntry_Factory create(
      Provider<BuyerTerminalSettingsSectionWorkflow>
          buyerTerminalSettingsSectionWorkflowProvider,
      Provider<BuyerTerminalSettingsViewBuilder> buyerTerminalSettingsViewFactoryProvider,
      Provider<Features> featuresProvider,
      Provider<BuyerTerminalSettingsStore> buyerTerminalSettingsStoreProvider) {
    return new BuyerTerminalPageEntry_Factory(
        buyerTerminalSettingsSectionWorkflowProvider,
        buyerTerminalSettingsViewFactoryProvider,
        featuresProvider,
        buyerTerminalSettingsStoreProvider);
  }

  public static BuyerTerminalPageEntry newInstance(
      BuyerTerminalSettingsSectionWorkflow buyerTerminalSettingsSectionWorkflow,
      BuyerTerminalSettingsViewBuilder buyerTerminalSettingsViewFactory,
      Features features,
      BuyerTerminalSettingsStore buyerTerminalSettingsStore) {
    return new BuyerTerminalPageEntry(
        buyerTerminalSettingsSectionWorkflow,
        buyerTerminalSettingsViewFactory,
        features,
        buyerTerminalSettingsStore);
  }
}
