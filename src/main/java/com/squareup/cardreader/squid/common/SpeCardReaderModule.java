/*
 * Dagger bindings for the RPC-connected reader: the connection type is RPC, the LcrBackend is an
 * SpeBackend built on the native interface, and the graph initializer and Bluetooth utilities do
 * nothing.
 */
package com.squareup.cardreader.squid.common;

import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.CardReaderFactory;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.LcrBackend;
import com.squareup.cardreader.NoOpBluetoothUtils;
import com.squareup.cardreader.lcr.CardreaderNativeInterface;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public abstract class SpeCardReaderModule {
  @Provides static CardReaderInfo.ConnectionType provideConnectionType() {
    return CardReaderInfo.ConnectionType.RPC;
  }

  /**
   * Each call builds a new SpeBackend around the given native interface.
   */
  @Provides static SpeBackend provideX2Backend(final CardreaderNativeInterface cardreaderNative) {
    return new SpeBackend(cardreaderNative);
  }

  @Provides static CardReaderFactory.CardReaderGraphInitializer provideCardReaderGraphInitializer() {
    return new CardReaderFactory.CardReaderGraphInitializer() {
      @Override public void initialize() {
      }

      @Override public void destroy() {
      }
    };
  }

  @Provides static BluetoothUtils provideFakeBluetoothUtils() {
    return new NoOpBluetoothUtils();
  }

  /**
   * The reader address and the reader name are both bound to null, so code injecting either named
   * string receives null.
   */
  @Provides @Named("cardReaderAddress") static String provideCardReaderAddress() {
    return null;
  }

  @Provides @Named("cardReaderName") static String provideCardReaderName() {
    return null;
  }

  /**
   * Returns the SpeBackend it is given, so LcrBackend and SpeBackend consumers get whatever
   * instance Dagger supplies here.
   */
  @Provides static LcrBackend provideLcrBackend(SpeBackend speBackend) {
    return speBackend;
  }
}
