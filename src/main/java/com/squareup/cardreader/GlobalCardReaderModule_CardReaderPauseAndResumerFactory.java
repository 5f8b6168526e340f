/*
 * Dagger factory for the unscoped CardReaderPauseAndResumer binding; get delegates to the module's
 * instance method, so each call yields a new object.
 */
package com.squareup.cardreader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalCardReaderModule_CardReaderPauseAndResumerFactory
    implements Factory<CardReaderPauseAndResumer> {
  private final GlobalCardReaderModule module;

  public GlobalCardReaderModule_CardReaderPauseAndResumerFactory(GlobalCardReaderModule module) {
    this.module = module;
  }

  @Override
  public CardReaderPauseAndResumer get() {
    return cardReaderPauseAndResumer(module);
  }

  public static GlobalCardReaderModule_CardReaderPauseAndResumerFactory create(
      GlobalCardReaderModule module) {
    return new GlobalCardReaderModule_CardReaderPauseAndResumerFactory(module);
  }

  public static CardReaderPauseAndResumer cardReaderPauseAndResumer(GlobalCardReaderModule instance) {
    // checkNotNullFromProvides throws if the @Provides method returns null, because the binding is
    // not @Nullable.
    return Preconditions.checkNotNullFromProvides(instance.cardReaderPauseAndResumer());
  }
}
