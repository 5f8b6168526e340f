/*
 * Builds BuyerOrderTicketNamePresenter instances for dependency injection by holding one
 * javax.inject Provider per constructor argument and resolving them all on each get() call. The
 * static create method wires the fourteen providers into a factory, get pulls a value from every
 * provider and hands them to newInstance, and newInstance forwards them by position to the
 * presenter constructor. The factory keeps no other state, so whether two presenters share a
 * dependency is decided entirely by what each Provider returns.
 */
package com.squareup.ui.buyer.ticketname;

import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.cardreader.dipper.CardReaderHubScoper;
import com.squareup.cardreader.dipper.ReaderIssueScreenRequestSink;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.payment.TipDeterminerFactory;
import com.squareup.payment.Transaction;
import com.squareup.ui.buyer.BuyerAmountTextProvider;
import com.squareup.ui.buyer.BuyerScopeRunner;
import com.squareup.ui.buyer.emv.CardholderNameProcessor;
import com.squareup.ui.buyer.emv.EmvPaymentStarter;
import com.squareup.ui.main.SmartPaymentFlowStarter;
import com.squareup.util.Res;
import com.squareup.x2.BadMaybeSquareDeviceCheck;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BuyerOrderTicketNamePresenter_Factory implements Factory<BuyerOrderTicketNamePresenter> {
  // Each of the fourteen provider fields is final and set once in the constructor; none is called
  // until get(), so a dependency that cannot be supplied only fails when a presenter is requested.
  private final Provider<BuyerScopeRunner> buyerScopeRunnerProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<Res> resProvider;

  private final Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider;

  private final Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider;

  private final Provider<CardholderNameProcessor> cardholderNameProcessorProvider;

  private final Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider;

  private final Provider<EmvPaymentStarter> emvPaymentStarterProvider;

  // The name-fetch info is injected as its own binding rather than read from the
  // CardholderNameProcessor supplied two fields above.
  private final Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider;

  private final Provider<CardReaderHubScoper> readerHubScoperProvider;

  private final Provider<ActiveCardReader> activeCardReaderProvider;

  private final Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider;

  private final Provider<TipDeterminerFactory> tipDeterminerFactoryProvider;

  // Unlike its siblings this field's name lacks a Provider suffix, but it still holds a Provider
  // that yields a BuyerAmountTextProvider, not the text provider itself.
  private final Provider<BuyerAmountTextProvider> buyerAmountTextProvider;

  // Stores the providers without null checks or calls to get(), so building the factory has no
  // side effects and a null provider surfaces only later as a NullPointerException inside get().
  public BuyerOrderTicketNamePresenter_Factory(Provider<BuyerScopeRunner> buyerScopeRunnerProvider,
      Provider<Transaction> transactionProvider, Provider<Res> resProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider,
      Provider<CardholderNameProcessor> cardholderNameProcessorProvider,
      Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider,
      Provider<EmvPaymentStarter> emvPaymentStarterProvider,
      Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider,
      Provider<CardReaderHubScoper> readerHubScoperProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider,
      Provider<TipDeterminerFactory> tipDeterminerFactoryProvider,
      Provider<BuyerAmountTextProvider> buyerAmountTextProvider) {
    this.buyerScopeRunnerProvider = buyerScopeRunnerProvider;
    this.transactionProvider = transactionProvider;
    this.resProvider = resProvider;
    this.emvDipScreenHandlerProvider = emvDipScreenHandlerProvider;
    this.readerIssueScreenRequestSinkProvider = readerIssueScreenRequestSinkProvider;
    this.cardholderNameProcessorProvider = cardholderNameProcessorProvider;
    this.smartPaymentFlowStarterProvider = smartPaymentFlowStarterProvider;
    this.emvPaymentStarterProvider = emvPaymentStarterProvider;
    this.nameFetchInfoProvider = nameFetchInfoProvider;
    this.readerHubScoperProvider = readerHubScoperProvider;
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.badMaybeSquareDeviceCheckProvider = badMaybeSquareDeviceCheckProvider;
    this.tipDeterminerFactoryProvider = tipDeterminerFactoryProvider;
    this.buyerAmountTextProvider = buyerAmountTextProvider;
  }

  @Override
  public BuyerOrderTicketNamePresenter get() {
    // Java evaluates these arguments left to right, so providers are queried in constructor order,
    // buyerScopeRunnerProvider first and buyerAmountTextProvider last, and one that throws stops
    // the rest from being asked; a new presenter is built on every call.
    return newInstance(buyerScopeRunnerProvider.get(), transactionProvider.get(), resProvider.get(), emvDipScreenHandlerProvider.get(), readerIssueScreenRequestSinkProvider.get(), cardholderNameProcessorProvider.get(), smartPaymentFlowStarterProvider.get(), emvPaymentStarterProvider.get(), nameFetchInfoProvider.get(), readerHubScoperProvider.get(), activeCardReaderProvider.get(), badMaybeSquareDeviceCheckProvider.get(), tipDeterminerFactoryProvider.get(), buyerAmountTextProvider.get());
  }

  // Same as the constructor, offered as a static method with the same fourteen parameters in the
  // same order.
  public static BuyerOrderTicketNamePresenter_Factory create(
      Provider<BuyerScopeRunner> buyerScopeRunnerProvider,
      Provider<Transaction> transactionProvider, Provider<Res> resProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider,
      Provider<CardholderNameProcessor> cardholderNameProcessorProvider,
      Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider,
      Provider<EmvPaymentStarter> emvPaymentStarterProvider,
      Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider,
      Provider<CardReaderHubScoper> readerHubScoperProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider,
      Provider<TipDeterminerFactory> tipDeterminerFactoryProvider,
      Provider<BuyerAmountTextProvider> buyerAmountTextProvider) {
    return new BuyerOrderTicketNamePresenter_Factory(buyerScopeRunnerProvider, transactionProvider, resProvider, emvDipScreenHandlerProvider, readerIssueScreenRequestSinkProvider, cardholderNameProcessorProvider, smartPaymentFlowStarterProvider, emvPaymentStarterProvider, nameFetchInfoProvider, readerHubScoperProvider, activeCardReaderProvider, badMaybeSquareDeviceCheckProvider, tipDeterminerFactoryProvider, buyerAmountTextProvider);
  }

  // Builds the presenter from already-resolved dependencies without touching any provider; every
  // parameter type is distinct, so reordering the presenter's constructor arguments here would
  // fail to compile rather than silently swap values.
  public static BuyerOrderTicketNamePresenter newInstance(BuyerScopeRunner buyerScopeRunner,
      Transaction transaction, Res res, EmvDipScreenHandler emvDipScreenHandler,
      ReaderIssueScreenRequestSink readerIssueScreenRequestSink,
      CardholderNameProcessor cardholderNameProcessor,
      SmartPaymentFlowStarter smartPaymentFlowStarter, EmvPaymentStarter emvPaymentStarter,
      CardholderNameProcessor.NameFetchInfo nameFetchInfo, CardReaderHubScoper readerHubScoper,
      ActiveCardReader activeCardReader, BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck,
      TipDeterminerFactory tipDeterminerFactory, BuyerAmountTextProvider buyerAmountTextProvider) {
    return new BuyerOrderTicketNamePresenter(buyerScopeRunner, transaction, res, emvDipScreenHandler, readerIssueScreenRequestSink, cardholderNameProcessor, smartPaymentFlowStarter, emvPaymentStarter, nameFetchInfo, readerHubScoper, activeCardReader, badMaybeSquareDeviceCheck, tipDeterminerFactory, buyerAmountTextProvider);
  }
}
