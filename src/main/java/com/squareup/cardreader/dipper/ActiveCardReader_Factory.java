/*
 * Dagger factory for ActiveCardReader that reads a CardReaderHub and a ThreadEnforcer from its
 * providers on each get and passes them to the constructor. get builds a new object on every call;
 * the @SingleIn scope declared on ActiveCardReader is not applied inside this factory.
 */
package com.squareup.cardreader.dipper;

import com.squareup.cardreader.CardReaderHub;
import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveCardReader_Factory implements Factory<ActiveCardReader> {
  private final Provider<CardReaderHub> cardReaderHubProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public ActiveCardReader_Factory(Provider<CardReaderHub> cardReaderHubProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public ActiveCardReader get() {
    return newInstance(cardReaderHubProvider.get(), threadEnforcerProvider.get());
  }

  public static ActiveCardReader_Factory create(
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new ActiveCardReader_Factory(cardReaderHubProvider, threadEnforcerProvider);
  }

  public static ActiveCardReader newInstance(
      CardReaderHub cardReaderHub, ThreadEnforcer threadEnforcer) {
    // The enforcer given here fills ActiveCardReader's @Main-qualified parameter, which its set
    // and unset methods use to confine their calls.
    return new ActiveCardReader(cardReaderHub, threadEnforcer);
  }
}
