/*
 * Dagger factory that builds UnsyncedTicketConfirmations from a Res provider, either through
 * create and get or directly through newInstance.
 */
package com.squareup.tickets;

import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnsyncedTicketConfirmations_Factory implements Factory<UnsyncedTicketConfirmations> {
  private final Provider<Res> resProvider;

  public UnsyncedTicketConfirmations_Factory(Provider<Res> resProvider) {
    this.resProvider = resProvider;
  }

  @Override
  public UnsyncedTicketConfirmations get() {
    // Reads the provider on each call, so every get builds a new instance.
    return newInstance(resProvider.get());
  }

  public static UnsyncedTicketConfirmations_Factory create(Provider<Res> resProvider) {
    return new UnsyncedTicketConfirmations_Factory(resProvider);
  }

  public static UnsyncedTicketConfirmations newInstance(Res res) {
    return new UnsyncedTicketConfirmations(res);
  }
}
