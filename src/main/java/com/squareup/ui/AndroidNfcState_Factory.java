/*
 * A Dagger factory that builds AndroidNfcState from a provider of the NFC adapter shim. get()
 * takes a shim from the provider and calls newInstance, so every call constructs a new presenter
 * and any sharing is left to the component's scope.
 */
package com.squareup.ui;

import com.squareup.nfcutils.NfcAdapterShim;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidNfcState_Factory implements Factory<AndroidNfcState> {
  private final Provider<NfcAdapterShim> nfcAdapterShimProvider;

  public AndroidNfcState_Factory(Provider<NfcAdapterShim> nfcAdapterShimProvider) {
    this.nfcAdapterShimProvider = nfcAdapterShimProvider;
  }

  @Override
  public AndroidNfcState get() {
    return newInstance(nfcAdapterShimProvider.get());
  }

  public static AndroidNfcState_Factory create(Provider<NfcAdapterShim> nfcAdapterShimProvider) {
    return new AndroidNfcState_Factory(nfcAdapterShimProvider);
  }

  public static AndroidNfcState newInstance(NfcAdapterShim nfcAdapterShim) {
    return new AndroidNfcState(nfcAdapterShim);
  }
}
