package com.squareup.ui.settings.paymentdevices.pairing;

import com.squareup.protos.client.bills.CardData;
import dagger.Module;
import dagger.Provides;

/** What pairing an R12 reader sets for the pairing presenter. */
@Module
public abstract class R12PairingScreenModule {
  /**
   * Several R12 readers may answer one search, so the presenter waits briefly for others before
   * pairing, and lets the seller pick when more than one showed up.
   */
  @Provides @PairingPresenter.WaitForAdditionalReaders static boolean waitForAdditionalReaders() {
    return true;
  }

  @Provides static CardData.ReaderType readerType() {
    return CardData.ReaderType.R12;
  }
}
