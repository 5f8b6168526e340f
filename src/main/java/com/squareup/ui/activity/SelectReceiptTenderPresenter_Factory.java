/*
 * Builds SelectReceiptTenderPresenter instances for Dagger from a Runner provider and a Res
 * provider. get() asks each provider for a value on every call and passes both to newInstance,
 * which calls the package-private constructor. create only wraps the two providers and builds
 * nothing yet.
 */
package com.squareup.ui.activity;

import com.squareup.activity.AbstractActivityCardPresenter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectReceiptTenderPresenter_Factory
    implements Factory<SelectReceiptTenderPresenter> {
  private final Provider<AbstractActivityCardPresenter.Runner> runnerProvider;

  private final Provider<Res> resProvider;

  public SelectReceiptTenderPresenter_Factory(
      Provider<AbstractActivityCardPresenter.Runner> runnerProvider,
      Provider<Res> resProvider) {
    this.runnerProvider = runnerProvider;
    this.resProvider = resProvider;
  }

  @Override
  public SelectReceiptTenderPresenter get() {
    // A new presenter is made on each call; whether calls share a Runner or Res depends on what
    // the providers return.
    return newInstance(
        runnerProvider.get(), resProvider.get());
  }

  public static SelectReceiptTenderPresenter_Factory create(
      Provider<AbstractActivityCardPresenter.Runner> runnerProvider,
      Provider<Res> resProvider) {
    return new SelectReceiptTenderPresenter_Factory(runnerProvider, resProvider);
  }

  /** Proxies {@link SelectReceiptTenderPresenter} constructor. */
  public static SelectReceiptTenderPresenter newInstance(
      AbstractActivityCardPresenter.Runner runner, Res res) {
    return new SelectReceiptTenderPresenter(
        runner, res);
  }
}
