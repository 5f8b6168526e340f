/*
 * Dagger module for the object graph of a single reader. It holds the CardReaderId and builds the
 * reader's info, initializer, firmware updater, payment processor and context. Internal listeners
 * of those objects are exposed as the dispatch's listener interfaces. Prod binds the dispatch to
 * CardReaderSwig, and AllExceptDipper supplies the reader listener from the initializer.
 */
package com.squareup.cardreader;

import com.squareup.android.util.ClockModule;
import com.squareup.thread.executor.MainThread;

import dagger.Binds;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Provider;

@dagger.Module
public class CardReaderModule {
  /**
   * The only instance state. Every other binding is a static provider built from injected values.
   */
  private final CardReaderId cardReaderId;

  public CardReaderModule(CardReaderId cardReaderId) {
    this.cardReaderId = cardReaderId;
  }

  @Provides CardReaderId provideCardReaderId() {
    return cardReaderId;
  }

  @Provides static CardReaderInfo provideCardReaderInfo(CardReaderId cardReaderId,
      CardReaderInfo.ConnectionType connectionType, @Named("cardReaderAddress") String address,
      @Named("cardReaderName") String readerName) {
    return new CardReaderInfo(cardReaderId, connectionType, address, readerName);
  }

  /**
   * The parameter order differs from the constructor's, which takes listeners first, then the main
   * thread, dispatch, card reader, info, factory and updater.
   */
  @Provides static CardReaderInitializer provideCardReaderInitializer(MainThread mainThread,
      CardReaderListeners cardReaderListeners, CardReaderFactory cardReaderFactory,
      Provider<CardReaderDispatch> cardReaderDispatch, CardReaderInfo cardReaderInfo,
      FirmwareUpdater firmwareUpdater, Provider<CardReader> cardReader) {
    return new CardReaderInitializer(cardReaderListeners, mainThread, cardReaderDispatch,
        cardReader, cardReaderInfo, cardReaderFactory, firmwareUpdater);
  }

  @Provides static FirmwareUpdater provideFirmwareUpdater(CardReaderListeners cardReaderListeners,
      Provider<CardReaderDispatch> cardReaderDispatch, Provider<CardReader> cardReader,
      CardReaderInfo cardReaderInfo, MainThread mainThread) {
    return new FirmwareUpdater(cardReaderListeners, cardReaderDispatch, cardReader, cardReaderInfo,
        mainThread);
  }

  /**
   * Reader firmware update callbacks are routed to the updater's internal listener.
   */
  @Provides
  static CardReaderDispatch.FirmwareUpdateListener provideFirmwareUpdateListener(FirmwareUpdater firmwareUpdater) {
    return firmwareUpdater.getInternalListener();
  }

  /**
   * Takes the concrete RealCardReaderListeners where other providers use CardReaderListeners.
   */
  @Provides static PaymentProcessor providePaymentProcessor(
      RealCardReaderListeners cardReaderListeners, Provider<CardReaderDispatch> cardReaderProvider,
      CardReaderInfo cardReaderInfo, MagSwipeFailureFilter magSwipeFailureFilter,
      FirmwareUpdater firmwareUpdater) {
    return new PaymentProcessor(cardReaderListeners, cardReaderProvider, cardReaderInfo,
        magSwipeFailureFilter, firmwareUpdater);
  }

  /**
   * This and the next two providers return the same getInternalListener of PaymentProcessor for
   * three listener interfaces.
   */
  @Provides static CardReaderDispatch.PaymentListener
  providePaymentListener(PaymentProcessor paymentProcessor) {
    return paymentProcessor.getInternalListener();
  }

  @Provides static CardReaderDispatch.NfcPaymentListener provideNfcListener(PaymentProcessor paymentProcessor) {
    return paymentProcessor.getInternalListener();
  }

  @Provides static CardReaderDispatch.CompletedPaymentListener
  providePaymentCompletionListener(PaymentProcessor paymentProcessor) {
    return paymentProcessor.getInternalListener();
  }

  @Provides static CardReaderContext provideCardReaderContext(
      CardReaderId cardReaderId,
      CardReader cardReader,
      CardReaderInfo cardReaderInfo,
      CardReaderDispatch cardReaderDispatch,
      CardReaderFactory.CardReaderGraphInitializer cardReaderGraphInitializer) {
    return new CardReaderContext(cardReaderId, cardReader, cardReaderInfo, cardReaderDispatch, cardReaderGraphInitializer);
  }

  @dagger.Module(includes = {
      ClockModule.class,
      LcrModule.class,
      LcrModule.Real.class
  })
  public static abstract class Prod {
    // Production code uses CardReaderSwig wherever a CardReaderDispatch is injected.
    @Binds abstract CardReaderDispatch provideCardReaderDispatch(CardReaderSwig cardReaderImpl);
  }

  @dagger.Module public static abstract class AllExceptDipper {
    /**
     * Reader callbacks reach CardReaderInitializer through its InternalListener bound here.
     */
    @Provides static CardReaderDispatch.CardReaderListener provideCardReaderListener(CardReaderInitializer cardReaderInitializer) {
      return cardReaderInitializer.getInternalListener();
    }
  }
}
