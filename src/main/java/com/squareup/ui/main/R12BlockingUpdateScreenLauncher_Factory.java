/*
 * Dagger factory for R12BlockingUpdateScreenLauncher. An instance keeps one Provider per
 * constructor argument, and each get() resolves all of them and constructs a new launcher. Nothing
 * is shared between calls unless a provider itself returns a shared object. create builds this
 * provider-holding form, while newInstance skips providers for callers that already hold the four
 * values.
 */
package com.squareup.ui.main;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.cardreader.dipper.ReaderIssueScreenRequestSink;
import com.squareup.ui.buyer.BuyerFlowStarter;
import com.squareup.x2.BadMaybeSquareDeviceCheck;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class R12BlockingUpdateScreenLauncher_Factory
    implements Factory<R12BlockingUpdateScreenLauncher> {
  /**
   * Despite its name, this holds a Provider of the update-day preference, which is the Long
   * preference the launcher's constructor receives under the R12BlockingUpdateDay qualifier.
   */
  private final Provider<Preference<Long>> r12BlockingUpdateDayProvider;

  private final Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider;

  private final Provider<BuyerFlowStarter> buyerFlowStarterProvider;

  private final Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider;

  public R12BlockingUpdateScreenLauncher_Factory(
      Provider<Preference<Long>> r12BlockingUpdateDayProvider,
      Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider,
      Provider<BuyerFlowStarter> buyerFlowStarterProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider) {
    this.r12BlockingUpdateDayProvider = r12BlockingUpdateDayProvider;
    this.badMaybeSquareDeviceCheckProvider = badMaybeSquareDeviceCheckProvider;
    this.buyerFlowStarterProvider = buyerFlowStarterProvider;
    this.readerIssueScreenRequestSinkProvider = readerIssueScreenRequestSinkProvider;
  }

  @Override
  public R12BlockingUpdateScreenLauncher get() {
    // The providers are resolved in the constructor's parameter order: day preference, device
    // check, buyer flow starter, sink. Each call yields a separate launcher.
    return new R12BlockingUpdateScreenLauncher(r12BlockingUpdateDayProvider.get(),
        badMaybeSquareDeviceCheckProvider.get(), buyerFlowStarterProvider.get(),
        readerIssueScreenRequestSinkProvider.get());
  }

  public static R12BlockingUpdateScreenLauncher_Factory create(
      Provider<Preference<Long>> r12BlockingUpdateDayProvider,
      Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider,
      Provider<BuyerFlowStarter> buyerFlowStarterProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider) {
    // Only stores the providers; no dependency is resolved until get() is called.
    return new R12BlockingUpdateScreenLauncher_Factory(r12BlockingUpdateDayProvider,
        badMaybeSquareDeviceCheckProvider, buyerFlowStarterProvider,
        readerIssueScreenRequestSinkProvider);
  }

  /** Proxies {@link R12BlockingUpdateScreenLauncher#R12BlockingUpdateScreenLauncher}. */
  public static R12BlockingUpdateScreenLauncher newInstance(
      Preference<Long> r12BlockingUpdateDayProvider, BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck,
      BuyerFlowStarter buyerFlowStarter, ReaderIssueScreenRequestSink readerIssueScreenRequestSink) {
    // The same constructor call as get(), but without provider resolution, so the caller's objects
    // are used as given.
    return new R12BlockingUpdateScreenLauncher(r12BlockingUpdateDayProvider,
        badMaybeSquareDeviceCheck, buyerFlowStarter, readerIssueScreenRequestSink);
  }
}
