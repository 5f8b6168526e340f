/*
 * Builds SelectGiftReceiptTenderPresenter from a runner provider and a Res provider. Every get
 * call pulls fresh values from both providers and makes a new presenter through newInstance.
 * create wraps the providers, and newInstance calls the constructor directly for callers that
 * already hold the values.
 */
package com.squareup.ui.activity;

import com.squareup.activity.AbstractActivityCardPresenter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectGiftReceiptTenderPresenter_Factory implements Factory<SelectGiftReceiptTenderPresenter> {
  private final Provider<AbstractActivityCardPresenter.Runner> runnerProvider;

  private final Provider<Res> resProvider;

  public SelectGiftReceiptTenderPresenter_Factory(Provider<AbstractActivityCardPresenter.Runner> runnerProvider,
      Provider<Res> resProvider) {
    this.runnerProvider = runnerProvider;
    this.resProvider = resProvider;
  }

  @Override
  public SelectGiftReceiptTenderPresenter get() {
    // Nothing is cached here, so two get calls return two distinct presenters.
    return newInstance(runnerProvider.get(), resProvider.get());
  }

  public static SelectGiftReceiptTenderPresenter_Factory create(
      Provider<AbstractActivityCardPresenter.Runner> runnerProvider, Provider<Res> resProvider) {
    return new SelectGiftReceiptTenderPresenter_Factory(runnerProvider, resProvider);
  }

  public static SelectGiftReceiptTenderPresenter newInstance(AbstractActivityCardPresenter.Runner runner,
      Res res) {
    return new SelectGiftReceiptTenderPresenter(runner, res);
  }
}
