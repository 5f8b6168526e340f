/*
 * Provides a @BranRemoteReader CardReaderId with the fixed value -1, and a CardReaderInfo built
 * from that id with an AUDIO connection type, two null arguments and a fixed firmware version
 * string.
 */
package com.squareup.cardreader;

import dagger.Provides;

@dagger.Module
public abstract class RemoteCardReaderModule {
  @Provides @BranRemoteReader
  static CardReaderInfo provideCardReaderInfoForRemoteReader(
      @BranRemoteReader final CardReaderId cardReaderId) {
    final CardReaderInfo cardReaderInfo =
        new CardReaderInfo(cardReaderId, CardReaderInfo.ConnectionType.AUDIO, null, null);
    cardReaderInfo.setFirmwareVersion("1337");
    return cardReaderInfo;
  }

  @Provides @BranRemoteReader
  static CardReaderId provideCardReaderId() {
    return new CardReaderId(-1);
  }
}
