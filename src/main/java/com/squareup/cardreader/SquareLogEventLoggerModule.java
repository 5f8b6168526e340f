package com.squareup.cardreader;

import com.squareup.cardreader.loader.LibraryLoader;
import com.squareup.crashnado.CrashnadoReporter;
import com.squareup.dagger.AppScope;
import com.squareup.dagger.SingleIn;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * One {@link SquareLogEventLogger} for the app, which logs the native library loader's events and
 * reports native crashes.
 */
@Module
public abstract class SquareLogEventLoggerModule {
  @Provides @SingleIn(AppScope.class)
  static SquareLogEventLogger provideSquareLogEventLogger(CardReaderListeners cardReaderListeners) {
    return new SquareLogEventLogger(cardReaderListeners);
  }

  @Binds abstract LibraryLoader.NativeLibraryLogger bindNativeLibraryLogger(
      SquareLogEventLogger logger);

  @Binds abstract CrashnadoReporter bindCrashnadoReporter(SquareLogEventLogger logger);
}
