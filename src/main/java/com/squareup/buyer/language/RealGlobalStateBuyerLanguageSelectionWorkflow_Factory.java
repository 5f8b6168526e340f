/*
 * Builds RealGlobalStateBuyerLanguageSelectionWorkflow instances for the dagger graph by combining
 * a language-selection workflow with a locale override. Each get call reads both Providers once
 * and hands the values to the constructor through newInstance. Its dependencies are declared as
 * BuyerLanguageSelectionWorkflow and BuyerLocaleOverride, so the graph's bindings for those types
 * decide which implementations are supplied.
 */
package com.squareup.buyer.language;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealGlobalStateBuyerLanguageSelectionWorkflow_Factory implements Factory<RealGlobalStateBuyerLanguageSelectionWorkflow> {
  private final Provider<BuyerLanguageSelectionWorkflow> buyerLanguageSelectionWorkflowProvider;

  private final Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider;

  public RealGlobalStateBuyerLanguageSelectionWorkflow_Factory(
      Provider<BuyerLanguageSelectionWorkflow> buyerLanguageSelectionWorkflowProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    this.buyerLanguageSelectionWorkflowProvider = buyerLanguageSelectionWorkflowProvider;
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
  }

  @Override
  public RealGlobalStateBuyerLanguageSelectionWorkflow get() {
    // A new instance is returned on every call. Any sharing of the two dependencies across
    // instances depends on how the graph scopes their providers.
    return newInstance(buyerLanguageSelectionWorkflowProvider.get(), buyerLocaleOverrideProvider.get());
  }

  public static RealGlobalStateBuyerLanguageSelectionWorkflow_Factory create(
      Provider<BuyerLanguageSelectionWorkflow> buyerLanguageSelectionWorkflowProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    return new RealGlobalStateBuyerLanguageSelectionWorkflow_Factory(buyerLanguageSelectionWorkflowProvider, buyerLocaleOverrideProvider);
  }

  public static RealGlobalStateBuyerLanguageSelectionWorkflow newInstance(
      BuyerLanguageSelectionWorkflow buyerLanguageSelectionWorkflow,
      BuyerLocaleOverride buyerLocaleOverride) {
    return new RealGlobalStateBuyerLanguageSelectionWorkflow(buyerLanguageSelectionWorkflow, buyerLocaleOverride);
  }
}
