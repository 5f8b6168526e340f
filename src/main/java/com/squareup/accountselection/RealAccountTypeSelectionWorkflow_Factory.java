/*
 * Builds RealAccountTypeSelectionWorkflow objects for Dagger. get() pulls one value from each of
 * the two held providers and hands them to the static newInstance, which calls the constructor,
 * while create() only wraps the providers. Every get() call asks both providers again and returns
 * a new workflow, so whether the language workflow and locale override are shared depends on how
 * those providers are scoped.
 */
package com.squareup.accountselection;

import com.squareup.buyer.language.BuyerLanguageSelectionWorkflow;
import com.squareup.buyer.language.BuyerLocaleOverride;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealAccountTypeSelectionWorkflow_Factory implements Factory<RealAccountTypeSelectionWorkflow> {
  private final Provider<BuyerLanguageSelectionWorkflow> buyerLanguageSelectionWorkflowProvider;

  private final Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider;

  public RealAccountTypeSelectionWorkflow_Factory(Provider<BuyerLanguageSelectionWorkflow> buyerLanguageSelectionWorkflowProvider, Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    this.buyerLanguageSelectionWorkflowProvider = buyerLanguageSelectionWorkflowProvider;
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
  }

  @Override
  public RealAccountTypeSelectionWorkflow get() {
    // The providers are asked in constructor-argument order, language workflow first, so a
    // provider that throws stops construction before the next one is asked.
    return newInstance(buyerLanguageSelectionWorkflowProvider.get(), buyerLocaleOverrideProvider.get());
  }

  public static RealAccountTypeSelectionWorkflow_Factory create(Provider<BuyerLanguageSelectionWorkflow> buyerLanguageSelectionWorkflowProvider, Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    return new RealAccountTypeSelectionWorkflow_Factory(buyerLanguageSelectionWorkflowProvider, buyerLocaleOverrideProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the workflow without any providers.
   */
  public static RealAccountTypeSelectionWorkflow newInstance(BuyerLanguageSelectionWorkflow buyerLanguageSelectionWorkflow, BuyerLocaleOverride buyerLocaleOverride) {
    return new RealAccountTypeSelectionWorkflow(buyerLanguageSelectionWorkflow, buyerLocaleOverride);
  }
}
