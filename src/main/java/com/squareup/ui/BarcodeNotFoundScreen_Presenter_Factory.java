/*
 * A Dagger factory that builds BarcodeNotFoundScreen.Presenter from Flow and Res providers. Every
 * get() reads both providers and calls newInstance, so each call constructs a new presenter.
 * newInstance lets code in this package reach the presenter's package-private constructor without
 * the factory.
 */
package com.squareup.ui;

import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class BarcodeNotFoundScreen_Presenter_Factory implements Factory<BarcodeNotFoundScreen.Presenter> {
  private final Provider<Flow> flowProvider;

  private final Provider<Res> resProvider;

  public BarcodeNotFoundScreen_Presenter_Factory(Provider<Flow> flowProvider,
      Provider<Res> resProvider) {
    this.flowProvider = flowProvider;
    this.resProvider = resProvider;
  }

  @Override
  public BarcodeNotFoundScreen.Presenter get() {
    return newInstance(flowProvider.get(), resProvider.get());
  }

  public static BarcodeNotFoundScreen_Presenter_Factory create(Provider<Flow> flowProvider,
      Provider<Res> resProvider) {
    return new BarcodeNotFoundScreen_Presenter_Factory(flowProvider, resProvider);
  }

  public static BarcodeNotFoundScreen.Presenter newInstance(Flow flow, Res res) {
    return new BarcodeNotFoundScreen.Presenter(flow, res);
  }
}
