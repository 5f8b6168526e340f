/*
 * Dagger factory for the launcher that holds one provider per constructor argument and builds a
 * new launcher on each get.
 */
package com.squareup.ui.main;

import com.f2prateek.rx.preferences2.Preference;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class R6VideoLauncher_Factory implements Factory<R6VideoLauncher> {
  private final Provider<Flow> flowProvider;

  private final Provider<Preference<Boolean>> r6FirstTimeVideoViewedProvider;

  private final Provider<PosContainer> mainContainerProvider;

  public R6VideoLauncher_Factory(Provider<Flow> flowProvider,
      Provider<Preference<Boolean>> r6FirstTimeVideoViewedProvider,
      Provider<PosContainer> mainContainerProvider) {
    this.flowProvider = flowProvider;
    this.r6FirstTimeVideoViewedProvider = r6FirstTimeVideoViewedProvider;
    this.mainContainerProvider = mainContainerProvider;
  }

  @Override
  public R6VideoLauncher get() {
    // DoubleCheck.lazy wraps the Flow provider so that it is read at most once, on the first
    // Lazy.get, and then cached. The preference and container are read immediately.
    return newInstance(DoubleCheck.lazy(flowProvider), r6FirstTimeVideoViewedProvider.get(),
        mainContainerProvider.get());
  }

  public static R6VideoLauncher_Factory create(Provider<Flow> flowProvider,
      Provider<Preference<Boolean>> r6FirstTimeVideoViewedProvider,
      Provider<PosContainer> mainContainerProvider) {
    return new R6VideoLauncher_Factory(flowProvider, r6FirstTimeVideoViewedProvider, mainContainerProvider);
  }

  /** Proxies {@link R6VideoLauncher#R6VideoLauncher} */
  public static R6VideoLauncher newInstance(Lazy<Flow> flow,
      Preference<Boolean> r6FirstTimeVideoViewed, PosContainer mainContainer) {
    // Argument order must match the launcher constructor: Flow, preference, container.
    return new R6VideoLauncher(flow, r6FirstTimeVideoViewed, mainContainer);
  }
}
