/*
 * Builds SettingsAppletWorkflow objects for Dagger from six workflow providers. The constructor
 * and the static create method only store the providers, and nothing is resolved until get() is
 * called. Each get() asks every provider for one value in a fixed order and hands the six results
 * to newInstance. newInstance calls the SettingsAppletWorkflow constructor with them in that same
 * order. newInstance can also be called directly when the six workflows are already in hand.
 */
package com.squareup.ui.settings;

import com.squareup.checkoutflow.core.selectpaymentmethod.PreviewSelectMethodScreenWorkflow;
import com.squareup.checkoutflow.settings.paymentsounds.PaymentSoundSettingsScreenWorkflow;
import com.squareup.checkoutflow.settings.signaturereceipt.PosSignatureReceiptSettingsWorkflow;
import com.squareup.common.buyerterminalsettings.BuyerTerminalSettingsSectionWorkflow;
import com.squareup.ordercreation.settings.OrderCreationSettingsWorkflow;
import com.squareup.ui.settings.ordertickets.OrderTicketsWorkflow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsAppletWorkflow_Factory implements Factory<SettingsAppletWorkflow> {
  /**
   * Providers are kept rather than resolved values, so dependencies are looked up only when get()
   * runs, not when the factory is built.
   */
  private final Provider<PreviewSelectMethodScreenWorkflow> previewSelectMethodWorkflowProvider;

  private final Provider<PosSignatureReceiptSettingsWorkflow>
      signatureReceiptAndReceiptWorkflowProvider;

  private final Provider<PaymentSoundSettingsScreenWorkflow> paymentSoundSettingsWorkflowProvider;

  private final Provider<OrderCreationSettingsWorkflow> orderCreationWorkflowProvider;

  private final Provider<BuyerTerminalSettingsSectionWorkflow> buyerTerminalWorkflowProvider;

  private final Provider<OrderTicketsWorkflow> orderTicketsWorkflowProvider;

  public SettingsAppletWorkflow_Factory(
      Provider<PreviewSelectMethodScreenWorkflow> previewSelectMethodWorkflowProvider,
      Provider<PosSignatureReceiptSettingsWorkflow> signatureReceiptAndReceiptWorkflowProvider,
      Provider<PaymentSoundSettingsScreenWorkflow> paymentSoundSettingsWorkflowProvider,
      Provider<OrderCreationSettingsWorkflow> orderCreationWorkflowProvider,
      Provider<BuyerTerminalSettingsSectionWorkflow> buyerTerminalWorkflowProvider,
      Provider<OrderTicketsWorkflow> orderTicketsWorkflowProvider) {
    this.previewSelectMethodWorkflowProvider = previewSelectMethodWorkflowProvider;
    this.signatureReceiptAndReceiptWorkflowProvider = signatureReceiptAndReceiptWorkflowProvider;
    this.paymentSoundSettingsWorkflowProvider = paymentSoundSettingsWorkflowProvider;
    this.orderCreationWorkflowProvider = orderCreationWorkflowProvider;
    this.buyerTerminalWorkflowProvider = buyerTerminalWorkflowProvider;
    this.orderTicketsWorkflowProvider = orderTicketsWorkflowProvider;
  }

  /**
   * Each call builds a new SettingsAppletWorkflow, so callers that need one shared instance must
   * hold on to the result themselves.
   */
  @Override
  public SettingsAppletWorkflow get() {
    // The six provider calls run in argument order. If any provider throws, the exception
    // propagates and no workflow is built.
    return newInstance(
        previewSelectMethodWorkflowProvider.get(),
        signatureReceiptAndReceiptWorkflowProvider.get(),
        paymentSoundSettingsWorkflowProvider.get(),
        orderCreationWorkflowProvider.get(),
        buyerTerminalWorkflowProvider.get(),
        orderTicketsWorkflowProvider.get());
  }

  /**
   * Returns a new factory on every call, so two calls with the same providers give two separate
   * factories that each resolve on their own.
   */
  public static SettingsAppletWorkflow_Factory create(
      Provider<PreviewSelectMethodScreenWorkflow> previewSelectMethodWorkflowProvider,
      Provider<PosSignatureReceiptSettingsWorkflow> signatureReceiptAndReceiptWorkflowProvider,
      Provider<PaymentSoundSettingsScreenWorkflow> paymentSoundSettingsWorkflowProvider,
      Provider<OrderCreationSettingsWorkflow> orderCreationWorkflowProvider,
      Provider<BuyerTerminalSettingsSectionWorkflow> buyerTerminalWorkflowProvider,
      Provider<OrderTicketsWorkflow> orderTicketsWorkflowProvider) {
    return new SettingsAppletWorkflow_Factory(
        previewSelectMethodWorkflowProvider,
        signatureReceiptAndReceiptWorkflowProvider,
        paymentSoundSettingsWorkflowProvider,
        orderCreationWorkflowProvider,
        buyerTerminalWorkflowProvider,
        orderTicketsWorkflowProvider);
  }

  /**
   * Takes resolved workflows rather than providers, so it skips the providers entirely. The
   * arguments go to the SettingsAppletWorkflow constructor unchanged and in this order.
   */
  public static SettingsAppletWorkflow newInstance(
      PreviewSelectMethodScreenWorkflow previewSelectMethodWorkflow,
      PosSignatureReceiptSettingsWorkflow signatureReceiptAndReceiptWorkflow,
      PaymentSoundSettingsScreenWorkflow paymentSoundSettingsWorkflow,
      OrderCreationSettingsWorkflow orderCreationWorkflow,
      BuyerTerminalSettingsSectionWorkflow buyerTerminalWorkflow,
      OrderTicketsWorkflow orderTicketsWorkflow) {
    return new SettingsAppletWorkflow(
        previewSelectMethodWorkflow,
        signatureReceiptAndReceiptWorkflow,
        paymentSoundSettingsWorkflow,
        orderCreationWorkflow,
        buyerTerminalWorkflow,
        orderTicketsWorkflow);
  }
}
