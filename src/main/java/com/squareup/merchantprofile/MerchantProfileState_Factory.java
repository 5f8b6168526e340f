/*
 * Dagger factory that builds MerchantProfileState through its injected constructor. Each get()
 * pulls a Gson, a Resources and a file Executor from the providers and returns a new instance.
 */
package com.squareup.merchantprofile;

import android.content.res.Resources;

import com.google.gson.Gson;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class MerchantProfileState_Factory implements Factory<MerchantProfileState> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Resources> resProvider;

  private final Provider<Executor> fileExecutorProvider;

  public MerchantProfileState_Factory(
      Provider<Gson> gsonProvider,
      Provider<Resources> resProvider,
      Provider<Executor> fileExecutorProvider) {
    this.gsonProvider = gsonProvider;
    this.resProvider = resProvider;
    this.fileExecutorProvider = fileExecutorProvider;
  }

  @Override
  public MerchantProfileState get() {
    // Providers are read when get() runs, not when the factory is created, so each call can see
    // new values.
    return newInstance(gsonProvider.get(), resProvider.get(), fileExecutorProvider.get());
  }

  public static MerchantProfileState_Factory create(
      Provider<Gson> gsonProvider,
      Provider<Resources> resProvider,
      Provider<Executor> fileExecutorProvider) {
    return new MerchantProfileState_Factory(gsonProvider, resProvider, fileExecutorProvider);
  }

  /**
   * Lets callers that already hold the three values skip the providers.
   */
  public static MerchantProfileState newInstance(
      Gson gson, Resources res, Executor fileExecutor) {
    return new MerchantProfileState(gson, res, fileExecutor);
  }
}
