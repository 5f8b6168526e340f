/*
 * Supplies CardReaderMessages to Dagger. Each get() call asks the provider for a Res and builds a
 * new instance through newInstance, and create and newInstance let callers build one without an
 * injected factory.
 */
package com.squareup.ui.settings.paymentdevices.pairing;

import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardReaderMessages_Factory implements Factory<CardReaderMessages> {
  private final Provider<Res> resProvider;

  public CardReaderMessages_Factory(Provider<Res> resProvider) {
    this.resProvider = resProvider;
  }

  @Override
  public CardReaderMessages get() {
    return newInstance(resProvider.get());
  }

  public static CardReaderMessages_Factory create(Provider<Res> resProvider) {
    return new CardReaderMessages_Factory(resProvider);
  }

  public static CardReaderMessages newInstance(Res res) {
    return new CardReaderMessages(res);
  }
}
