/*
 * Builds RealSignatureReceiptSettingsWorkflow for Dagger from a money formatter provider and a
 * SignatureReceiptSettingsAnalytics provider, resolving both on every get().
 */
package com.squareup.checkoutflow.settings.signaturereceipt;

import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSignatureReceiptSettingsWorkflow_Factory implements Factory<RealSignatureReceiptSettingsWorkflow> {
  /**
   * Typed only as Formatter<Money>; the short variant is named by the field, while the formatter
   * actually supplied is whichever binding the graph passes to create().
   */
  private final Provider<Formatter<Money>> shortMoneyFormatterProvider;

  /**
   * Its type is the one SignatureReceiptSettingsAnalytics_Factory in this package produces.
   */
  private final Provider<SignatureReceiptSettingsAnalytics> analyticsProvider;

  public RealSignatureReceiptSettingsWorkflow_Factory(
      Provider<Formatter<Money>> shortMoneyFormatterProvider,
      Provider<SignatureReceiptSettingsAnalytics> analyticsProvider) {
    this.shortMoneyFormatterProvider = shortMoneyFormatterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RealSignatureReceiptSettingsWorkflow get() {
    // The formatter is resolved before the analytics, matching the constructor's parameter order;
    // each call yields a new workflow.
    return newInstance(shortMoneyFormatterProvider.get(), analyticsProvider.get());
  }

  public static RealSignatureReceiptSettingsWorkflow_Factory create(
      Provider<Formatter<Money>> shortMoneyFormatterProvider,
      Provider<SignatureReceiptSettingsAnalytics> analyticsProvider) {
    return new RealSignatureReceiptSettingsWorkflow_Factory(shortMoneyFormatterProvider, analyticsProvider);
  }

  public static RealSignatureReceiptSettingsWorkflow newInstance(
      Formatter<Money> shortMoneyFormatter, SignatureReceiptSettingsAnalytics analytics) {
    return new RealSignatureReceiptSettingsWorkflow(shortMoneyFormatter, analytics);
  }
}
