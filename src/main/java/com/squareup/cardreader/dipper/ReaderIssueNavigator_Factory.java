/*
 * Builds ReaderIssueNavigator instances for Dagger, passing Flow as a Lazy while the
 * warning-screen displayer and PosContainer are resolved immediately.
 */
package com.squareup.cardreader.dipper;

import com.squareup.ui.NfcProcessor.DisplaysWarningScreen;
import com.squareup.ui.main.PosContainer;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class ReaderIssueNavigator_Factory implements Factory<ReaderIssueNavigator> {
  private final Provider<Flow> flowProvider;

  private final Provider<DisplaysWarningScreen> displayerProvider;

  private final Provider<PosContainer> posContainerProvider;

  public ReaderIssueNavigator_Factory(Provider<Flow> flowProvider,
      Provider<DisplaysWarningScreen> displayerProvider,
      Provider<PosContainer> posContainerProvider) {
    this.flowProvider = flowProvider;
    this.displayerProvider = displayerProvider;
    this.posContainerProvider = posContainerProvider;
  }

  @Override
  public ReaderIssueNavigator get() {
    // DoubleCheck.lazy defers flowProvider.get() until the navigator first calls get() on the
    // Lazy, then caches that Flow. Each call here makes a new Lazy, so the cached Flow belongs to
    // one navigator.
    return newInstance(DoubleCheck.lazy(flowProvider), displayerProvider.get(), posContainerProvider.get());
  }

  public static ReaderIssueNavigator_Factory create(Provider<Flow> flowProvider,
      Provider<DisplaysWarningScreen> displayerProvider,
      Provider<PosContainer> posContainerProvider) {
    return new ReaderIssueNavigator_Factory(flowProvider, displayerProvider, posContainerProvider);
  }

  public static ReaderIssueNavigator newInstance(Lazy<Flow> flow,
      DisplaysWarningScreen displayer, PosContainer posContainer) {
    return new ReaderIssueNavigator(flow, displayer, posContainer);
  }
}
