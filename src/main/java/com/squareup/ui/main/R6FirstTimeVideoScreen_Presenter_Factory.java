package com.squareup.ui.main;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

/**
 * Dagger factory that builds presenters from the Flow supplied by its provider, reading a fresh
 * value from the provider on each get.
 */
public final class R6FirstTimeVideoScreen_Presenter_Factory implements Factory<R6FirstTimeVideoScreen.Presenter> {
  private final Provider<Flow> flowProvider;

  public R6FirstTimeVideoScreen_Presenter_Factory(Provider<Flow> flowProvider) {
    this.flowProvider = flowProvider;
  }

  @Override
  public R6FirstTimeVideoScreen.Presenter get() {
    // Reads the provider at call time, so each get() builds a new presenter with the current Flow.
    return newInstance(flowProvider.get());
  }

  public static R6FirstTimeVideoScreen_Presenter_Factory create(Provider<Flow> flowProvider) {
    return new R6FirstTimeVideoScreen_Presenter_Factory(flowProvider);
  }

  /** Proxies {@link R6FirstTimeVideoScreen.Presenter#Presenter} */
  public static R6FirstTimeVideoScreen.Presenter newInstance(Flow flow) {
    return new R6FirstTimeVideoScreen.Presenter(flow);
  }
}
