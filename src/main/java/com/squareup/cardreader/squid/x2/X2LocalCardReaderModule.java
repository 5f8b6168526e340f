/*
 * Binds the X2 reader. One binding builds a LocalCardReader from its info, initializer, firmware
 * updater and payment processor. The CardReader binding wraps that LocalCardReader in an
 * X2CardReader together with the X2 system feature.
 */
package com.squareup.cardreader.squid.x2;

import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.CardReaderInitializer;
import com.squareup.cardreader.FirmwareUpdater;
import com.squareup.cardreader.LocalCardReader;
import com.squareup.cardreader.PaymentProcessor;
import com.squareup.cardreader.X2SystemFeatureLegacy;

import dagger.Provides;

@dagger.Module
public abstract class X2LocalCardReaderModule {
  @Provides static LocalCardReader provideLocalCardReader(CardReaderInfo cardReaderInfo,
      CardReaderInitializer cardReaderInitializer,
      FirmwareUpdater firmwareUpdater,
      PaymentProcessor paymentProcessor) {
    return new LocalCardReader(cardReaderInfo, cardReaderInitializer, firmwareUpdater,
        paymentProcessor);
  }

  /**
   * Code injecting CardReader gets the X2 wrapper, not the LocalCardReader itself.
   */
  @Provides static CardReader provideCardReader(LocalCardReader localCardReader,
      X2SystemFeatureLegacy x2SystemFeatureLegacy) {
    return new X2CardReader(localCardReader, x2SystemFeatureLegacy);
  }
}
