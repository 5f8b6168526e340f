package com.squareup.wavpool.swipe;

import com.squareup.cardreader.CardReaderInfo;
import dagger.Module;
import dagger.Provides;
import javax.inject.Named;

/** The bindings that set an audio reader apart: its connection type, and no address or name. */
@Module
public abstract class AndroidAudioModule {
  @Provides static CardReaderInfo.ConnectionType provideConnectionType() {
    return CardReaderInfo.ConnectionType.AUDIO;
  }

  /** An audio reader has no address. */
  @Provides @Named("cardReaderAddress") static String provideCardReaderAddress() {
    return null;
  }

  /** An audio reader has no name of its own. */
  @Provides @Named("cardReaderName") static String provideCardReaderName() {
    return null;
  }
}
