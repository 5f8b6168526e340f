/*
 * Supplies OrderEntryScreenEmvCardStatusProcessor to Dagger from nine providers, one for each
 * constructor parameter. get() resolves every provider on each call and passes the values in
 * constructor order to newInstance, which calls the constructor directly. create only wraps the
 * factory constructor. Each processor built here derives its screen stream from the container
 * resolved in that same get() call.
 */
package com.squareup.orderentry;

import com.squareup.cardreader.dipper.ReaderIssueScreenRequestSink;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.payment.PaymentHudToaster;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.ui.main.BadKeyboardHider;
import com.squareup.ui.main.PosContainer;
import com.squareup.ui.main.SmartPaymentFlowStarter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderEntryScreenEmvCardStatusProcessor_Factory
    implements Factory<OrderEntryScreenEmvCardStatusProcessor> {
  /**
   * The transaction goes to the processor, which passes it to its parent and also keeps it to
   * clear cards seen by wireless readers.
   */
  private final Provider<Transaction> transactionProvider;

  private final Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider;

  /**
   * Used only by the parent card handling; the processor itself does not keep it.
   */
  private final Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider;

  /**
   * Resolved only so the processor can derive its next screen stream when it is constructed.
   */
  private final Provider<PosContainer> posContainerProvider;

  private final Provider<BadKeyboardHider> keyboardHiderProvider;

  private final Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider;

  private final Provider<TenderInEdit> tenderInEditProvider;

  private final Provider<PaymentHudToaster> hudToasterProvider;

  /**
   * This handler is the one the processor adds itself to and removes itself from as screens
   * change.
   */
  private final Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get().
   */
  public OrderEntryScreenEmvCardStatusProcessor_Factory(
      Provider<Transaction> transactionProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider,
      Provider<PosContainer> posContainerProvider,
      Provider<BadKeyboardHider> keyboardHiderProvider,
      Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<PaymentHudToaster> hudToasterProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider) {
    this.transactionProvider = transactionProvider;
    this.orderEntryScreenStateProvider = orderEntryScreenStateProvider;
    this.readerIssueScreenRequestSinkProvider = readerIssueScreenRequestSinkProvider;
    this.posContainerProvider = posContainerProvider;
    this.keyboardHiderProvider = keyboardHiderProvider;
    this.smartPaymentFlowStarterProvider = smartPaymentFlowStarterProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.emvDipScreenHandlerProvider = emvDipScreenHandlerProvider;
  }

  @Override
  public OrderEntryScreenEmvCardStatusProcessor get() {
    // Nothing is cached: each call resolves all nine providers again and constructs a new
    // processor. That processor's screen registration starts only when it enters a Mortar scope.
    return newInstance(
        transactionProvider.get(),
        orderEntryScreenStateProvider.get(),
        readerIssueScreenRequestSinkProvider.get(),
        posContainerProvider.get(),
        keyboardHiderProvider.get(),
        smartPaymentFlowStarterProvider.get(),
        tenderInEditProvider.get(),
        hudToasterProvider.get(),
        emvDipScreenHandlerProvider.get());
  }

  public static OrderEntryScreenEmvCardStatusProcessor_Factory create(
      Provider<Transaction> transactionProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider,
      Provider<PosContainer> posContainerProvider,
      Provider<BadKeyboardHider> keyboardHiderProvider,
      Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<PaymentHudToaster> hudToasterProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider) {
    return new OrderEntryScreenEmvCardStatusProcessor_Factory(
        transactionProvider,
        orderEntryScreenStateProvider,
        readerIssueScreenRequestSinkProvider,
        posContainerProvider,
        keyboardHiderProvider,
        smartPaymentFlowStarterProvider,
        tenderInEditProvider,
        hudToasterProvider,
        emvDipScreenHandlerProvider);
  }

  /**
   * The parameter order must match the processor constructor exactly, since each argument is
   * passed on by position. The reader issue sink, keyboard hider, flow starter, tender in edit and
   * toaster go only to the parent class.
   */
  public static OrderEntryScreenEmvCardStatusProcessor newInstance(
      Transaction transaction,
      LegacyOrderEntryScreenState orderEntryScreenState,
      ReaderIssueScreenRequestSink readerIssueScreenRequestSink,
      PosContainer posContainer,
      BadKeyboardHider keyboardHider,
      SmartPaymentFlowStarter smartPaymentFlowStarter,
      TenderInEdit tenderInEdit,
      PaymentHudToaster hudToaster,
      EmvDipScreenHandler emvDipScreenHandler) {
    return new OrderEntryScreenEmvCardStatusProcessor(
        transaction,
        orderEntryScreenState,
        readerIssueScreenRequestSink,
        posContainer,
        keyboardHider,
        smartPaymentFlowStarter,
        tenderInEdit,
        hudToaster,
        emvDipScreenHandler);
  }
}
