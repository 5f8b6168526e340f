/*
 * Dagger factory for the Running Boolean. get obtains a CardReaderPauseAndResumer from its
 * provider and returns that object's isRunning through the module. Nothing is cached, so each get
 * reads the flag again.
 */
package com.squareup.cardreader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalCardReaderModule_ProvideRunningFactory implements Factory<Boolean> {
  private final GlobalCardReaderModule module;

  private final Provider<CardReaderPauseAndResumer> cardReaderPauseAndResumerProvider;

  public GlobalCardReaderModule_ProvideRunningFactory(
      GlobalCardReaderModule module,
      Provider<CardReaderPauseAndResumer> cardReaderPauseAndResumerProvider) {
    this.module = module;
    this.cardReaderPauseAndResumerProvider = cardReaderPauseAndResumerProvider;
  }

  @Override
  public Boolean get() {
    // The Boolean is read at get time; a holder of this value does not see later changes.
    return provideRunning(module, cardReaderPauseAndResumerProvider.get());
  }

  public static GlobalCardReaderModule_ProvideRunningFactory create(
      GlobalCardReaderModule module,
      Provider<CardReaderPauseAndResumer> cardReaderPauseAndResumerProvider) {
    return new GlobalCardReaderModule_ProvideRunningFactory(module, cardReaderPauseAndResumerProvider);
  }

  public static Boolean provideRunning(
      GlobalCardReaderModule instance, CardReaderPauseAndResumer cardReaderPauseAndResumer) {
    return Preconditions.checkNotNullFromProvides(instance.provideRunning(cardReaderPauseAndResumer));
  }
}
