/*
 * Supplies MessengerR4Decoder objects from an injected SingleCardreaderMessenger provider. get()
 * asks the provider for a messenger on every call and passes it through newInstance to the
 * constructor. create wraps a given provider in a new factory.
 */
package com.squareup.squarewave.m1;

import com.squareup.cardreader.SingleCardreaderMessenger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessengerR4Decoder_Factory implements Factory<MessengerR4Decoder> {
  private final Provider<SingleCardreaderMessenger> messengerProvider;

  public MessengerR4Decoder_Factory(Provider<SingleCardreaderMessenger> messengerProvider) {
    this.messengerProvider = messengerProvider;
  }

  @Override public MessengerR4Decoder get() {
    return newInstance(messengerProvider.get());
  }

  public static MessengerR4Decoder_Factory create(
      Provider<SingleCardreaderMessenger> messengerProvider) {
    return new MessengerR4Decoder_Factory(messengerProvider);
  }

  public static MessengerR4Decoder newInstance(SingleCardreaderMessenger messenger) {
    return new MessengerR4Decoder(messenger);
  }
}
