/*
 * Dagger factory for SynchronousLocalPaymentPresenter. get() wraps the TenderCompleter provider in
 * DoubleCheck.lazy, so the presenter receives a Lazy that resolves the completer on its first
 * get() and then returns that same instance, while the sessionless presenter is resolved
 * immediately.
 */
package com.squareup.tenderpayment.ui.tender;

import com.squareup.tenderpayment.TenderCompleter;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SynchronousLocalPaymentPresenter_Factory
    implements Factory<SynchronousLocalPaymentPresenter> {
  private final Provider<TenderCompleter> tenderCompleterProvider;

  private final Provider<SessionlessSynchronousLocalPaymentPresenter> sessionlessPresenterProvider;

  public SynchronousLocalPaymentPresenter_Factory(
      Provider<TenderCompleter> tenderCompleterProvider,
      Provider<SessionlessSynchronousLocalPaymentPresenter> sessionlessPresenterProvider) {
    this.tenderCompleterProvider = tenderCompleterProvider;
    this.sessionlessPresenterProvider = sessionlessPresenterProvider;
  }

  @Override
  public SynchronousLocalPaymentPresenter get() {
    // Wrapping the provider instead of calling it keeps the completer unbuilt until the presenter
    // needs it; each presenter gets its own Lazy.
    return newInstance(DoubleCheck.lazy(tenderCompleterProvider), sessionlessPresenterProvider.get());
  }

  public static SynchronousLocalPaymentPresenter_Factory create(
      Provider<TenderCompleter> tenderCompleterProvider,
      Provider<SessionlessSynchronousLocalPaymentPresenter> sessionlessPresenterProvider) {
    return new SynchronousLocalPaymentPresenter_Factory(tenderCompleterProvider, sessionlessPresenterProvider);
  }

  /**
   * Callers supplying their own Lazy decide when, and how often, the completer is created.
   */
  public static SynchronousLocalPaymentPresenter newInstance(Lazy<TenderCompleter> lazyTenderCompleter,
      SessionlessSynchronousLocalPaymentPresenter sessionlessPresenter) {
    return new SynchronousLocalPaymentPresenter(lazyTenderCompleter, sessionlessPresenter);
  }
}
