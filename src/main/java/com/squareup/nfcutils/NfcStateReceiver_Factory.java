/*
 * Builds NfcStateReceiver objects for dependency injection by pulling the Application and an
 * NfcAdapterShim from two stored providers on each get() and passing both to the receiver's
 * constructor through newInstance.
 */
package com.squareup.nfcutils;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NfcStateReceiver_Factory implements Factory<NfcStateReceiver> {
  private final Provider<Application> contextProvider;

  private final Provider<NfcAdapterShim> nfcAdapterShimProvider;

  public NfcStateReceiver_Factory(
      Provider<Application> contextProvider,
      Provider<NfcAdapterShim> nfcAdapterShimProvider) {
    this.contextProvider = contextProvider;
    this.nfcAdapterShimProvider = nfcAdapterShimProvider;
  }

  @Override
  public NfcStateReceiver get() {
    // Both providers are queried on every call, context first, so each receiver gets whatever
    // instances the providers hand out at that moment.
    return newInstance(contextProvider.get(), nfcAdapterShimProvider.get());
  }

  public static NfcStateReceiver_Factory create(
      Provider<Application> contextProvider,
      Provider<NfcAdapterShim> nfcAdapterShimProvider) {
    return new NfcStateReceiver_Factory(contextProvider, nfcAdapterShimProvider);
  }

  /**
   * Static path for callers that already hold both dependencies.
   */
  public static NfcStateReceiver newInstance(Application context, NfcAdapterShim nfcAdapterShim) {
    return new NfcStateReceiver(context, nfcAdapterShim);
  }
}
