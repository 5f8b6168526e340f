/*
 * Dagger Factory that builds ApiTransactionState from a provider of the Reader SDK flag.
 */
package com.squareup.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiTransactionState_Factory implements Factory<ApiTransactionState> {
  private final Provider<Boolean> isReaderSdkProvider;

  public ApiTransactionState_Factory(Provider<Boolean> isReaderSdkProvider) {
    this.isReaderSdkProvider = isReaderSdkProvider;
  }

  @Override
  public ApiTransactionState get() {
    // Each get reads the provider and builds a new instance; the Boolean is unboxed, so a null
    // would throw.
    return newInstance(isReaderSdkProvider.get());
  }

  public static ApiTransactionState_Factory create(Provider<Boolean> isReaderSdkProvider) {
    return new ApiTransactionState_Factory(isReaderSdkProvider);
  }

  public static ApiTransactionState newInstance(boolean isReaderSdk) {
    return new ApiTransactionState(isReaderSdk);
  }
}
