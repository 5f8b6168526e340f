package com.squareup.cardreader.dagger;

import com.squareup.cardreader.GlobalCardReaderModule;
import com.squareup.cardreader.GlobalHeadsetModule;
import com.squareup.cardreader.SquareLogEventLoggerModule;
import com.squareup.cardreader.ble.GlobalBleModule;

/**
 * The app-wide card reader bindings that every build shares: the reader factory and listeners,
 * Bluetooth discovery and the headset. A build adds its own variants (such as the Prod ones) next
 * to this.
 */
@dagger.Module(includes = {
    GlobalCardReaderModule.class, GlobalBleModule.class, GlobalHeadsetModule.class,
    SquareLogEventLoggerModule.class
})
public abstract class CardReaderCompleteModule {
  private CardReaderCompleteModule() {
  }
}
