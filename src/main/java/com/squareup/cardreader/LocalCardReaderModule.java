/*
 * Dagger module that builds a LocalCardReader from its four collaborators and binds it as the
 * implementation injected wherever a CardReader is requested.
 */
package com.squareup.cardreader;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class LocalCardReaderModule {

  @Provides
  static LocalCardReader provideLocalCardReader(CardReaderInfo cardReaderInfo,
      CardReaderInitializer cardReaderInitializer, FirmwareUpdater firmwareUpdater,
      PaymentProcessor paymentProcessor) {
    return new LocalCardReader(cardReaderInfo, cardReaderInitializer, firmwareUpdater,
        paymentProcessor);
  }

  /**
   * Requests for CardReader are served by the LocalCardReader provision above.
   */
  @Binds
  abstract CardReader provideCardReader(LocalCardReader localCardReader);
}
