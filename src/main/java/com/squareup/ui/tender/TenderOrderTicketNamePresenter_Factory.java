/*
 * Creates TenderOrderTicketNamePresenter objects for Dagger from twenty-two Providers, one for
 * each constructor argument. The constructor and the static create method only store the
 * providers. Each call to get() asks every provider for a value and passes the values in a fixed
 * order to newInstance, which calls the presenter constructor. All three paths use the same
 * argument order. Because the arguments are positional, adding, removing or reordering a presenter
 * dependency means changing the fields, the constructor, create, get, newInstance and the final
 * constructor call together.
 */
package com.squareup.ui.tender;

import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.cardreader.PaymentCounter;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.cardreader.dipper.CardReaderHubScoper;
import com.squareup.cardreader.dipper.ReaderIssueScreenRequestSink;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.payment.TipDeterminerFactory;
import com.squareup.payment.Transaction;
import com.squareup.tenderpayment.TenderScopeRunner;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.buyer.BuyerFlowStarter;
import com.squareup.ui.buyer.emv.CardholderNameProcessor;
import com.squareup.ui.buyer.emv.EmvPaymentStarter;
import com.squareup.ui.main.SmartPaymentFlowStarter;
import com.squareup.ui.payment.SwipeHandler;
import com.squareup.util.Device;
import com.squareup.util.Res;
import com.squareup.x2.BadMaybeSquareDeviceCheck;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so it acts as a Provider of TenderOrderTicketNamePresenter wherever
 * the graph needs one. It holds no state other than the final provider fields set once in the
 * constructor.
 */
public final class TenderOrderTicketNamePresenter_Factory implements Factory<TenderOrderTicketNamePresenter> {
  /**
   * Each field holds the provider for one presenter dependency and is read only in get(); the
   * fields are declared in the same order as the presenter's constructor parameters.
   */
  private final Provider<Device> deviceProvider;

  private final Provider<Res> resProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider;

  private final Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider;

  private final Provider<SwipeHandler> swipeHandlerProvider;

  private final Provider<PaymentCounter> paymentCounterProvider;

  private final Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider;

  private final Provider<CardReaderHubScoper> hubScoperProvider;

  private final Provider<CardholderNameProcessor> cardholderNameProcessorProvider;

  private final Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider;

  private final Provider<EmvPaymentStarter> emvPaymentStarterProvider;

  /**
   * The provider type is the nested NameFetchInfo type of CardholderNameProcessor, a separate
   * binding from the processor on the line above.
   */
  private final Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider;

  private final Provider<ActiveCardReader> activeCardReaderProvider;

  private final Provider<TipDeterminerFactory> tipDeterminerFactoryProvider;

  private final Provider<NfcProcessor> nfcProcessorProvider;

  private final Provider<CardReaderHubUtils> cardReaderHubUtilsProvider;

  private final Provider<HudToaster> hudToasterProvider;

  private final Provider<BuyerFlowStarter> buyerFlowStarterProvider;

  private final Provider<TenderScopeRunner> tenderScopeRunnerProvider;

  /**
   * Supplies the Scheduler that newInstance passes as the mainScheduler argument; a plain
   * Scheduler binding has no name here to distinguish which scheduler it is.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider;

  /**
   * Only stores the providers and does not call any of them, so building the factory never creates
   * a dependency; values are resolved lazily on each get().
   */
  public TenderOrderTicketNamePresenter_Factory(Provider<Device> deviceProvider,
      Provider<Res> resProvider, Provider<Transaction> transactionProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider,
      Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider,
      Provider<SwipeHandler> swipeHandlerProvider,
      Provider<PaymentCounter> paymentCounterProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<CardReaderHubScoper> hubScoperProvider,
      Provider<CardholderNameProcessor> cardholderNameProcessorProvider,
      Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider,
      Provider<EmvPaymentStarter> emvPaymentStarterProvider,
      Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<TipDeterminerFactory> tipDeterminerFactoryProvider,
      Provider<NfcProcessor> nfcProcessorProvider,
      Provider<CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<HudToaster> hudToasterProvider, Provider<BuyerFlowStarter> buyerFlowStarterProvider,
      Provider<TenderScopeRunner> tenderScopeRunnerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider) {
    this.deviceProvider = deviceProvider;
    this.resProvider = resProvider;
    this.transactionProvider = transactionProvider;
    this.readerIssueScreenRequestSinkProvider = readerIssueScreenRequestSinkProvider;
    this.x2ScreenRunnerProvider = x2ScreenRunnerProvider;
    this.swipeHandlerProvider = swipeHandlerProvider;
    this.paymentCounterProvider = paymentCounterProvider;
    this.emvDipScreenHandlerProvider = emvDipScreenHandlerProvider;
    this.hubScoperProvider = hubScoperProvider;
    this.cardholderNameProcessorProvider = cardholderNameProcessorProvider;
    this.smartPaymentFlowStarterProvider = smartPaymentFlowStarterProvider;
    this.emvPaymentStarterProvider = emvPaymentStarterProvider;
    this.nameFetchInfoProvider = nameFetchInfoProvider;
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.tipDeterminerFactoryProvider = tipDeterminerFactoryProvider;
    this.nfcProcessorProvider = nfcProcessorProvider;
    this.cardReaderHubUtilsProvider = cardReaderHubUtilsProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.buyerFlowStarterProvider = buyerFlowStarterProvider;
    this.tenderScopeRunnerProvider = tenderScopeRunnerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.badMaybeSquareDeviceCheckProvider = badMaybeSquareDeviceCheckProvider;
  }

  /**
   * Called each time a presenter is needed. It always builds a new presenter object, while each
   * argument is new or shared depending on how its provider is scoped.
   */
  @Override
  public TenderOrderTicketNamePresenter get() {
    // Java evaluates the arguments left to right, so the providers are queried in declaration
    // order, from deviceProvider through badMaybeSquareDeviceCheckProvider. If any provider
    // throws, no presenter is built.
    return newInstance(deviceProvider.get(), resProvider.get(), transactionProvider.get(),
        readerIssueScreenRequestSinkProvider.get(), x2ScreenRunnerProvider.get(),
        swipeHandlerProvider.get(), paymentCounterProvider.get(), emvDipScreenHandlerProvider.get(), hubScoperProvider.get(), cardholderNameProcessorProvider.get(), smartPaymentFlowStarterProvider.get(), emvPaymentStarterProvider.get(), nameFetchInfoProvider.get(), activeCardReaderProvider.get(), tipDeterminerFactoryProvider.get(), nfcProcessorProvider.get(), cardReaderHubUtilsProvider.get(), hudToasterProvider.get(), buyerFlowStarterProvider.get(), tenderScopeRunnerProvider.get(), mainSchedulerProvider.get(), badMaybeSquareDeviceCheckProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter list and order; it lets callers
   * get a factory without invoking the constructor directly.
   */
  public static TenderOrderTicketNamePresenter_Factory create(
      Provider<Device> deviceProvider, Provider<Res> resProvider,
      Provider<Transaction> transactionProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider,
      Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider,
      Provider<SwipeHandler> swipeHandlerProvider,
      Provider<PaymentCounter> paymentCounterProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<CardReaderHubScoper> hubScoperProvider,
      Provider<CardholderNameProcessor> cardholderNameProcessorProvider,
      Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider,
      Provider<EmvPaymentStarter> emvPaymentStarterProvider,
      Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<TipDeterminerFactory> tipDeterminerFactoryProvider,
      Provider<NfcProcessor> nfcProcessorProvider,
      Provider<CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<HudToaster> hudToasterProvider, Provider<BuyerFlowStarter> buyerFlowStarterProvider,
      Provider<TenderScopeRunner> tenderScopeRunnerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider) {
    // Passes the providers through unchanged, so a factory from create behaves the same as one
    // built with the constructor.
    return new TenderOrderTicketNamePresenter_Factory(deviceProvider, resProvider, transactionProvider, readerIssueScreenRequestSinkProvider, x2ScreenRunnerProvider, swipeHandlerProvider, paymentCounterProvider, emvDipScreenHandlerProvider, hubScoperProvider, cardholderNameProcessorProvider, smartPaymentFlowStarterProvider, emvPaymentStarterProvider, nameFetchInfoProvider, activeCardReaderProvider, tipDeterminerFactoryProvider, nfcProcessorProvider, cardReaderHubUtilsProvider, hudToasterProvider, buyerFlowStarterProvider, tenderScopeRunnerProvider, mainSchedulerProvider, badMaybeSquareDeviceCheckProvider);
  }

  /**
   * Lets code that already holds the dependency values build a presenter without going through
   * providers; get() itself relies on this method.
   */
  public static TenderOrderTicketNamePresenter newInstance(Device device, Res res,
      Transaction transaction, ReaderIssueScreenRequestSink readerIssueScreenRequestSink,
      MaybeX2SellerScreenRunner x2ScreenRunner, SwipeHandler swipeHandler,
      PaymentCounter paymentCounter, EmvDipScreenHandler emvDipScreenHandler,
      CardReaderHubScoper hubScoper, CardholderNameProcessor cardholderNameProcessor,
      SmartPaymentFlowStarter smartPaymentFlowStarter, EmvPaymentStarter emvPaymentStarter,
      CardholderNameProcessor.NameFetchInfo nameFetchInfo, ActiveCardReader activeCardReader,
      TipDeterminerFactory tipDeterminerFactory, NfcProcessor nfcProcessor,
      CardReaderHubUtils cardReaderHubUtils, HudToaster hudToaster,
      BuyerFlowStarter buyerFlowStarter, TenderScopeRunner tenderScopeRunner,
      Scheduler mainScheduler, BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck) {
    // The arguments must stay in the presenter constructor's parameter order, because swapping two
    // of them only compiles when their types happen to match.
    return new TenderOrderTicketNamePresenter(device, res, transaction, readerIssueScreenRequestSink, x2ScreenRunner, swipeHandler, paymentCounter, emvDipScreenHandler, hubScoper, cardholderNameProcessor, smartPaymentFlowStarter, emvPaymentStarter, nameFetchInfo, activeCardReader, tipDeterminerFactory, nfcProcessor, cardReaderHubUtils, hudToaster, buyerFlowStarter, tenderScopeRunner, mainScheduler, badMaybeSquareDeviceCheck);
  }
}
