/*
 * Supplies one reader's decoding graph with the objects the factory was handed for that reader. It
 * also binds the sample processor and the R4 decoder to their messenger versions. The factory
 * makes a new instance for each graph, so each graph gets its own messenger and reader id. The
 * provides methods are unscoped, but each one returns the same field, so every injection within a
 * graph sees the same object.
 */
package com.squareup.squarewave.library;

import com.squareup.cardreader.CardReaderId;
import com.squareup.cardreader.SingleCardreaderMessenger;
import com.squareup.crashnado.Crashnado;
import com.squareup.logging.SwipeEventLogger;
import com.squareup.squarewave.gum.MessengerSampleProcessor;
import com.squareup.squarewave.gum.SampleProcessor;
import com.squareup.squarewave.m1.MessengerR4Decoder;
import com.squareup.squarewave.m1.R4Decoder;
import com.squareup.wavpool.swipe.ReaderTypeProvider;
import dagger.Module;
import dagger.Provides;

/** The reader that one decoding graph works for, and the demodulators that reach its backend. */
@Module
public final class SquarewaveLibraryModule {
  /**
   * These fields are held for the life of the component built around this module.
   */
  private final SingleCardreaderMessenger messenger;
  private final CardReaderId cardReaderId;
  private final ReaderTypeProvider readerTypeProvider;
  private final Crashnado crashnado;
  private final SwipeEventLogger swipeEventLogger;

  public SquarewaveLibraryModule(SingleCardreaderMessenger messenger, CardReaderId cardReaderId,
      ReaderTypeProvider readerTypeProvider, Crashnado crashnado,
      SwipeEventLogger swipeEventLogger) {
    this.messenger = messenger;
    this.cardReaderId = cardReaderId;
    this.readerTypeProvider = readerTypeProvider;
    this.crashnado = crashnado;
    this.swipeEventLogger = swipeEventLogger;
  }

  @Provides SingleCardreaderMessenger provideMessenger() {
    return messenger;
  }

  @Provides CardReaderId provideCardReaderId() {
    return cardReaderId;
  }

  @Provides ReaderTypeProvider provideReaderTypeProvider() {
    return readerTypeProvider;
  }

  @Provides Crashnado provideCrashnado() {
    return crashnado;
  }

  @Provides SwipeEventLogger provideSwipeEventLogger() {
    return swipeEventLogger;
  }

  @Provides SampleProcessor provideSampleProcessor(MessengerSampleProcessor processor) {
    return processor;
  }

  @Provides R4Decoder provideR4Decoder(MessengerR4Decoder decoder) {
    return decoder;
  }
}
