/*
 * Dagger factory for CardReaderSwig that holds 23 providers. They cover the main thread, a card
 * reader executor, the feature objects and the five dispatch listeners. The rest are the
 * revocation feature, a CardReader, a CardReaderFactory, BluetoothUtils and CardReaderListeners.
 * get() resolves every provider in constructor-parameter order and hands the results to
 * newInstance, which calls the CardReaderSwig constructor. newInstance takes the core dump and
 * firmware update features as Object and casts them back, so those two are the only arguments
 * whose types the compiler does not check.
 */
package com.squareup.cardreader;

import com.squareup.thread.executor.MainThread;

import dagger.internal.Factory;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class CardReaderSwig_Factory implements Factory<CardReaderSwig> {
  /**
   * The provider fields mirror the constructor parameters one for one and are read only in get().
   */
  private final Provider<MainThread> mainThreadProvider;

  private final Provider<ExecutorService> cardReaderExecutorProvider;

  private final Provider<CardReaderFeatureLegacy> cardReaderFeatureProvider;

  /**
   * Typed as CoreDumpFeatureLegacy here, so the value get() passes into newInstance always
   * survives that method's cast.
   */
  private final Provider<CoreDumpFeatureLegacy> coreDumpFeatureProvider;

  private final Provider<PaymentFeatureLegacy> paymentFeatureProvider;

  private final Provider<EventLogFeatureLegacy> eventLogFeatureProvider;

  /**
   * Typed as FirmwareUpdateFeatureLegacy here, so get() always satisfies the matching cast in
   * newInstance.
   */
  private final Provider<FirmwareUpdateFeatureLegacy> firmwareUpdateFeatureProvider;

  private final Provider<PowerFeatureLegacy> powerFeatureProvider;

  private final Provider<SecureSessionFeatureLegacy> secureSessionFeatureProvider;

  private final Provider<SecureTouchFeatureInterface> secureTouchFeatureProvider;

  private final Provider<SystemFeatureLegacy> systemFeatureProvider;

  private final Provider<TamperFeatureLegacy> tamperFeatureProvider;

  private final Provider<UserInteractionFeatureLegacy> userInteractionFeatureProvider;

  private final Provider<CardReaderDispatch.CardReaderListener> cardReaderListenerProvider;

  private final Provider<CardReaderDispatch.FirmwareUpdateListener> firmwareUpdateListenerProvider;

  private final Provider<CardReaderDispatch.PaymentListener> paymentListenerProvider;

  private final Provider<CardReaderDispatch.NfcPaymentListener> nfcPaymentListenerProvider;

  private final Provider<CardReaderDispatch.CompletedPaymentListener> completedPaymentListenerProvider;

  private final Provider<SecureSessionRevocationFeature> secureSessionRevocationFeatureProvider;

  /**
   * Supplies the CardReader handed to the new CardReaderSwig; get() asks it for a value on every
   * call.
   */
  private final Provider<CardReader> cardReaderProvider;

  private final Provider<CardReaderFactory> cardReaderFactoryProvider;

  private final Provider<BluetoothUtils> bluetoothUtilsProvider;

  private final Provider<CardReaderListeners> cardReaderListenersProvider;

  /**
   * Only stores the providers; none of them is called until get().
   */
  public CardReaderSwig_Factory(
      Provider<MainThread> mainThreadProvider,
      Provider<ExecutorService> cardReaderExecutorProvider,
      Provider<CardReaderFeatureLegacy> cardReaderFeatureProvider,
      Provider<CoreDumpFeatureLegacy> coreDumpFeatureProvider,
      Provider<PaymentFeatureLegacy> paymentFeatureProvider,
      Provider<EventLogFeatureLegacy> eventLogFeatureProvider,
      Provider<FirmwareUpdateFeatureLegacy> firmwareUpdateFeatureProvider,
      Provider<PowerFeatureLegacy> powerFeatureProvider,
      Provider<SecureSessionFeatureLegacy> secureSessionFeatureProvider,
      Provider<SecureTouchFeatureInterface> secureTouchFeatureProvider,
      Provider<SystemFeatureLegacy> systemFeatureProvider,
      Provider<TamperFeatureLegacy> tamperFeatureProvider,
      Provider<UserInteractionFeatureLegacy> userInteractionFeatureProvider,
      Provider<CardReaderDispatch.CardReaderListener> cardReaderListenerProvider,
      Provider<CardReaderDispatch.FirmwareUpdateListener> firmwareUpdateListenerProvider,
      Provider<CardReaderDispatch.PaymentListener> paymentListenerProvider,
      Provider<CardReaderDispatch.NfcPaymentListener> nfcPaymentListenerProvider,
      Provider<CardReaderDispatch.CompletedPaymentListener> completedPaymentListenerProvider,
      Provider<SecureSessionRevocationFeature> secureSessionRevocationFeatureProvider,
      Provider<CardReader> cardReaderProvider,
      Provider<CardReaderFactory> cardReaderFactoryProvider,
      Provider<BluetoothUtils> bluetoothUtilsProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider) {
    // Every field is final, so all 23 must be assigned here.
    this.mainThreadProvider = mainThreadProvider;
    this.cardReaderExecutorProvider = cardReaderExecutorProvider;
    this.cardReaderFeatureProvider = cardReaderFeatureProvider;
    this.coreDumpFeatureProvider = coreDumpFeatureProvider;
    this.paymentFeatureProvider = paymentFeatureProvider;
    this.eventLogFeatureProvider = eventLogFeatureProvider;
    this.firmwareUpdateFeatureProvider = firmwareUpdateFeatureProvider;
    this.powerFeatureProvider = powerFeatureProvider;
    this.secureSessionFeatureProvider = secureSessionFeatureProvider;
    this.secureTouchFeatureProvider = secureTouchFeatureProvider;
    this.systemFeatureProvider = systemFeatureProvider;
    this.tamperFeatureProvider = tamperFeatureProvider;
    this.userInteractionFeatureProvider = userInteractionFeatureProvider;
    this.cardReaderListenerProvider = cardReaderListenerProvider;
    this.firmwareUpdateListenerProvider = firmwareUpdateListenerProvider;
    this.paymentListenerProvider = paymentListenerProvider;
    this.nfcPaymentListenerProvider = nfcPaymentListenerProvider;
    this.completedPaymentListenerProvider = completedPaymentListenerProvider;
    this.secureSessionRevocationFeatureProvider = secureSessionRevocationFeatureProvider;
    this.cardReaderProvider = cardReaderProvider;
    this.cardReaderFactoryProvider = cardReaderFactoryProvider;
    this.bluetoothUtilsProvider = bluetoothUtilsProvider;
    this.cardReaderListenersProvider = cardReaderListenersProvider;
  }

  @Override
  public CardReaderSwig get() {
    // Each call invokes all 23 providers once, in parameter order, and returns a new
    // CardReaderSwig. An exception from any provider propagates and stops construction at that
    // point.
    return newInstance(
        mainThreadProvider.get(),
        cardReaderExecutorProvider.get(),
        cardReaderFeatureProvider.get(),
        coreDumpFeatureProvider.get(),
        paymentFeatureProvider.get(),
        eventLogFeatureProvider.get(),
        firmwareUpdateFeatureProvider.get(),
        powerFeatureProvider.get(),
        secureSessionFeatureProvider.get(),
        secureTouchFeatureProvider.get(),
        systemFeatureProvider.get(),
        tamperFeatureProvider.get(),
        userInteractionFeatureProvider.get(),
        cardReaderListenerProvider.get(),
        firmwareUpdateListenerProvider.get(),
        paymentListenerProvider.get(),
        nfcPaymentListenerProvider.get(),
        completedPaymentListenerProvider.get(),
        secureSessionRevocationFeatureProvider.get(),
        cardReaderProvider.get(),
        cardReaderFactoryProvider.get(),
        bluetoothUtilsProvider.get(),
        cardReaderListenersProvider.get());
  }

  /**
   * Same result as calling the constructor with these providers; no provider is resolved here.
   */
  public static CardReaderSwig_Factory create(
      Provider<MainThread> mainThreadProvider,
      Provider<ExecutorService> cardReaderExecutorProvider,
      Provider<CardReaderFeatureLegacy> cardReaderFeatureProvider,
      Provider<CoreDumpFeatureLegacy> coreDumpFeatureProvider,
      Provider<PaymentFeatureLegacy> paymentFeatureProvider,
      Provider<EventLogFeatureLegacy> eventLogFeatureProvider,
      Provider<FirmwareUpdateFeatureLegacy> firmwareUpdateFeatureProvider,
      Provider<PowerFeatureLegacy> powerFeatureProvider,
      Provider<SecureSessionFeatureLegacy> secureSessionFeatureProvider,
      Provider<SecureTouchFeatureInterface> secureTouchFeatureProvider,
      Provider<SystemFeatureLegacy> systemFeatureProvider,
      Provider<TamperFeatureLegacy> tamperFeatureProvider,
      Provider<UserInteractionFeatureLegacy> userInteractionFeatureProvider,
      Provider<CardReaderDispatch.CardReaderListener> cardReaderListenerProvider,
      Provider<CardReaderDispatch.FirmwareUpdateListener> firmwareUpdateListenerProvider,
      Provider<CardReaderDispatch.PaymentListener> paymentListenerProvider,
      Provider<CardReaderDispatch.NfcPaymentListener> nfcPaymentListenerProvider,
      Provider<CardReaderDispatch.CompletedPaymentListener> completedPaymentListenerProvider,
      Provider<SecureSessionRevocationFeature> secureSessionRevocationFeatureProvider,
      Provider<CardReader> cardReaderProvider,
      Provider<CardReaderFactory> cardReaderFactoryProvider,
      Provider<BluetoothUtils> bluetoothUtilsProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider) {
    // Providers pass through unchanged and in the same order as the parameters.
    return new CardReaderSwig_Factory(
        mainThreadProvider,
        cardReaderExecutorProvider,
        cardReaderFeatureProvider,
        coreDumpFeatureProvider,
        paymentFeatureProvider,
        eventLogFeatureProvider,
        firmwareUpdateFeatureProvider,
        powerFeatureProvider,
        secureSessionFeatureProvider,
        secureTouchFeatureProvider,
        systemFeatureProvider,
        tamperFeatureProvider,
        userInteractionFeatureProvider,
        cardReaderListenerProvider,
        firmwareUpdateListenerProvider,
        paymentListenerProvider,
        nfcPaymentListenerProvider,
        completedPaymentListenerProvider,
        secureSessionRevocationFeatureProvider,
        cardReaderProvider,
        cardReaderFactoryProvider,
        bluetoothUtilsProvider,
        cardReaderListenersProvider);
  }

  /**
   * Because coreDumpFeature and firmwareUpdateFeature are Object, swapping them or passing an
   * unrelated object compiles and fails only at the cast below with ClassCastException; null
   * passes the cast.
   */
  public static CardReaderSwig newInstance(MainThread mainThread,
      ExecutorService cardReaderExecutor, CardReaderFeatureLegacy cardReaderFeature,
      Object coreDumpFeature, PaymentFeatureLegacy paymentFeature,
      EventLogFeatureLegacy eventLogFeature, Object firmwareUpdateFeature,
      PowerFeatureLegacy powerFeature, SecureSessionFeatureLegacy secureSessionFeature,
      SecureTouchFeatureInterface secureTouchFeature, SystemFeatureLegacy systemFeature,
      TamperFeatureLegacy tamperFeature, UserInteractionFeatureLegacy userInteractionFeature,
      CardReaderDispatch.CardReaderListener cardReaderListener,
      CardReaderDispatch.FirmwareUpdateListener firmwareUpdateListener,
      CardReaderDispatch.PaymentListener paymentListener,
      CardReaderDispatch.NfcPaymentListener nfcPaymentListener,
      CardReaderDispatch.CompletedPaymentListener completedPaymentListener,
      SecureSessionRevocationFeature secureSessionRevocationFeature, CardReader cardReader,
      CardReaderFactory cardReaderFactory, BluetoothUtils bluetoothUtils,
      CardReaderListeners cardReaderListeners) {
    // Arguments reach the constructor in the order received, with the two Object parameters cast
    // to their legacy feature types.
    return new CardReaderSwig(mainThread, cardReaderExecutor, cardReaderFeature, (CoreDumpFeatureLegacy) coreDumpFeature, paymentFeature, eventLogFeature, (FirmwareUpdateFeatureLegacy) firmwareUpdateFeature, powerFeature, secureSessionFeature, secureTouchFeature, systemFeature, tamperFeature, userInteractionFeature, cardReaderListener, firmwareUpdateListener, paymentListener, nfcPaymentListener, completedPaymentListener, secureSessionRevocationFeature, cardReader, cardReaderFactory, bluetoothUtils, cardReaderListeners);
  }
}
