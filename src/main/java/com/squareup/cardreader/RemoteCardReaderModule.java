package com.squareup.cardreader;

import dagger.Provides;

@dagger.Module
public abstract class RemoteCardReaderModule {
  @Provides
  static CardReaderInfo provideCardReaderInfoForRemoteReader(final CardReaderId cardReaderId) {
    // Unscoped, so each injection builds a fresh CardReaderInfo and sets its firmware version
    // before returning it.
    final CardReaderInfo cardReaderInfo =
        new CardReaderInfo(cardReaderId, CardReaderInfo.ConnectionType.AUDIO, null, null);
    cardReaderInfo.setFirmwareVersion("1337");
    return cardReaderInfo;
  }

  @Provides
  static CardReaderId provideCardReaderId() {
    return new CardReaderId(-1);
  }
}
