/*
 * Dagger factory for RealReaderTenderPaymentWorkflow that resolves three dependencies per get()
 * but passes the payment input handler provider through unresolved. The workflow therefore decides
 * when, and how often, to obtain a PaymentInputHandler. create() only stores providers;
 * newInstance calls the constructor directly.
 */
package com.squareup.readertenderpayment;

import com.squareup.ui.main.errors.PaymentInputHandler;
import com.squareup.util.ForegroundActivityProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealReaderTenderPaymentWorkflow_Factory implements Factory<RealReaderTenderPaymentWorkflow> {
  private final Provider<PaymentInputHandler> paymentInputHandlerProvider;

  private final Provider<ReaderStateWorkflow> readerStateWorkflowProvider;

  private final Provider<ForegroundActivityProvider> foregroundActivityProvider;

  private final Provider<ReaderSessionIdGenerator> readerSessionIdGeneratorProvider;

  public RealReaderTenderPaymentWorkflow_Factory(
      Provider<PaymentInputHandler> paymentInputHandlerProvider,
      Provider<ReaderStateWorkflow> readerStateWorkflowProvider,
      Provider<ForegroundActivityProvider> foregroundActivityProvider,
      Provider<ReaderSessionIdGenerator> readerSessionIdGeneratorProvider) {
    this.paymentInputHandlerProvider = paymentInputHandlerProvider;
    this.readerStateWorkflowProvider = readerStateWorkflowProvider;
    this.foregroundActivityProvider = foregroundActivityProvider;
    this.readerSessionIdGeneratorProvider = readerSessionIdGeneratorProvider;
  }

  @Override
  public RealReaderTenderPaymentWorkflow get() {
    // paymentInputHandlerProvider is passed as the Provider itself, not get(), so the handler is
    // resolved lazily by the workflow; the other three are resolved now, once per call.
    return newInstance(
        paymentInputHandlerProvider,
        readerStateWorkflowProvider.get(),
        foregroundActivityProvider.get(),
        readerSessionIdGeneratorProvider.get());
  }

  public static RealReaderTenderPaymentWorkflow_Factory create(
      Provider<PaymentInputHandler> paymentInputHandlerProvider,
      Provider<ReaderStateWorkflow> readerStateWorkflowProvider,
      Provider<ForegroundActivityProvider> foregroundActivityProvider,
      Provider<ReaderSessionIdGenerator> readerSessionIdGeneratorProvider) {
    return new RealReaderTenderPaymentWorkflow_Factory(paymentInputHandlerProvider, readerStateWorkflowProvider, foregroundActivityProvider, readerSessionIdGeneratorProvider);
  }

  /**
   * The first parameter stays a Provider to match the workflow constructor; changing it to a
   * resolved value would change when the handler is created.
   */
  public static RealReaderTenderPaymentWorkflow newInstance(
      Provider<PaymentInputHandler> paymentInputHandlerProvider,
      ReaderStateWorkflow readerStateWorkflow,
      ForegroundActivityProvider foregroundActivity,
      ReaderSessionIdGenerator readerSessionIdGenerator) {
    return new RealReaderTenderPaymentWorkflow(paymentInputHandlerProvider, readerStateWorkflow, foregroundActivity, readerSessionIdGenerator);
  }
}
