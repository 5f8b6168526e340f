/*
 * Builds a CardCustomizationContainerWorkflow through Dagger's Factory contract from three
 * providers, which it resolves only when get is called. The constructor and the static create
 * method just store the providers, so nothing is resolved at wiring time. Each get call pulls one
 * value from every provider and hands them to newInstance, which calls the workflow's constructor.
 */
package com.squareup.balance.squarecard.customization.container;

import com.squareup.balance.squarecard.customization.CardCustomizationAnalytics;
import com.squareup.balance.squarecard.customization.font.DisplayFontSelectorWorkflow;
import com.squareup.balance.squarecard.customization.signature.DrawSignatureWorkflow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardCustomizationContainerWorkflow_Factory implements Factory<CardCustomizationContainerWorkflow> {
  /**
   * Kept unresolved, so each get call asks it for a value instead of reusing one cached here.
   */
  private final Provider<CardCustomizationAnalytics> analyticsProvider;

  private final Provider<DisplayFontSelectorWorkflow> fontSelectorWorkflowProvider;

  private final Provider<DrawSignatureWorkflow> drawSignatureWorkflowProvider;

  public CardCustomizationContainerWorkflow_Factory(
      Provider<CardCustomizationAnalytics> analyticsProvider,
      Provider<DisplayFontSelectorWorkflow> fontSelectorWorkflowProvider,
      Provider<DrawSignatureWorkflow> drawSignatureWorkflowProvider) {
    this.analyticsProvider = analyticsProvider;
    this.fontSelectorWorkflowProvider = fontSelectorWorkflowProvider;
    this.drawSignatureWorkflowProvider = drawSignatureWorkflowProvider;
  }

  @Override
  public CardCustomizationContainerWorkflow get() {
    // Providers are queried in the order analytics, font selector, then draw signature, which
    // matches the constructor parameters. Any exception a provider throws passes straight out of
    // get.
    return newInstance(analyticsProvider.get(), fontSelectorWorkflowProvider.get(), drawSignatureWorkflowProvider.get());
  }

  public static CardCustomizationContainerWorkflow_Factory create(
      Provider<CardCustomizationAnalytics> analyticsProvider,
      Provider<DisplayFontSelectorWorkflow> fontSelectorWorkflowProvider,
      Provider<DrawSignatureWorkflow> drawSignatureWorkflowProvider) {
    return new CardCustomizationContainerWorkflow_Factory(analyticsProvider, fontSelectorWorkflowProvider, drawSignatureWorkflowProvider);
  }

  /**
   * Takes dependencies that already exist, so a caller that holds instances can skip the providers
   * entirely.
   */
  public static CardCustomizationContainerWorkflow newInstance(CardCustomizationAnalytics analytics,
      DisplayFontSelectorWorkflow fontSelectorWorkflow, DrawSignatureWorkflow drawSignatureWorkflow) {
    return new CardCustomizationContainerWorkflow(analytics, fontSelectorWorkflow, drawSignatureWorkflow);
  }
}
