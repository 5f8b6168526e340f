/*
 * Builds MainActivityRootViewBinder objects for Dagger from three providers: an
 * ImpersonatingBanner, a PrintErrorPopupViewBinder and an EnqueueStoredPaymentRunner. create wraps
 * the providers in a factory, and get pulls one value from each provider per call and hands them
 * to newInstance, which calls the binder's constructor.
 */
package com.squareup.ui.main;

import com.squareup.payment.offline.EnqueueStoredPaymentRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityRootViewBinder_Factory implements Factory<MainActivityRootViewBinder> {
  private final Provider<ImpersonatingBanner> impersonatingBannerProvider;

  private final Provider<PrintErrorPopupViewBinder> printErrorPopupViewBinderProvider;

  private final Provider<EnqueueStoredPaymentRunner> storedPaymentRunnerProvider;

  public MainActivityRootViewBinder_Factory(
      Provider<ImpersonatingBanner> impersonatingBannerProvider,
      Provider<PrintErrorPopupViewBinder> printErrorPopupViewBinderProvider,
      Provider<EnqueueStoredPaymentRunner> storedPaymentRunnerProvider) {
    this.impersonatingBannerProvider = impersonatingBannerProvider;
    this.printErrorPopupViewBinderProvider = printErrorPopupViewBinderProvider;
    this.storedPaymentRunnerProvider = storedPaymentRunnerProvider;
  }

  @Override
  public MainActivityRootViewBinder get() {
    // Each call reads all three providers in constructor-argument order and builds a new binder;
    // whether binders share their dependencies depends on the bindings behind the providers.
    return newInstance(impersonatingBannerProvider.get(), printErrorPopupViewBinderProvider.get(), storedPaymentRunnerProvider.get());
  }

  public static MainActivityRootViewBinder_Factory create(
      Provider<ImpersonatingBanner> impersonatingBannerProvider,
      Provider<PrintErrorPopupViewBinder> printErrorPopupViewBinderProvider,
      Provider<EnqueueStoredPaymentRunner> storedPaymentRunnerProvider) {
    return new MainActivityRootViewBinder_Factory(impersonatingBannerProvider, printErrorPopupViewBinderProvider, storedPaymentRunnerProvider);
  }

  /**
   * The banner parameter is typed Object and cast on the next line, so passing anything that is
   * not an ImpersonatingBanner fails there with ClassCastException.
   */
  public static MainActivityRootViewBinder newInstance(Object impersonatingBanner,
      PrintErrorPopupViewBinder printErrorPopupViewBinder, EnqueueStoredPaymentRunner storedPaymentRunner) {
    return new MainActivityRootViewBinder((ImpersonatingBanner) impersonatingBanner, printErrorPopupViewBinder, storedPaymentRunner);
  }
}
