/*
 * Builds SelectRefundTenderPresenter instances for Dagger from Runner, Clock and Res providers.
 * get() pulls one value from each provider per call and passes them to newInstance, which calls
 * the package-private constructor. create only stores the three providers.
 */
package com.squareup.ui.activity;

import com.squareup.activity.AbstractActivityCardPresenter;
import com.squareup.util.Clock;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectRefundTenderPresenter_Factory
    implements Factory<SelectRefundTenderPresenter> {
  private final Provider<AbstractActivityCardPresenter.Runner> runnerProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<Res> resProvider;

  public SelectRefundTenderPresenter_Factory(
      Provider<AbstractActivityCardPresenter.Runner> runnerProvider,
      Provider<Clock> clockProvider,
      Provider<Res> resProvider) {
    this.runnerProvider = runnerProvider;
    this.clockProvider = clockProvider;
    this.resProvider = resProvider;
  }

  @Override
  public SelectRefundTenderPresenter get() {
    // The arguments must stay in the order runner, clock, res to match the constructor, and each
    // get() builds a new presenter.
    return newInstance(runnerProvider.get(), clockProvider.get(), resProvider.get());
  }

  public static SelectRefundTenderPresenter_Factory create(
      Provider<AbstractActivityCardPresenter.Runner> runnerProvider,
      Provider<Clock> clockProvider,
      Provider<Res> resProvider) {
    return new SelectRefundTenderPresenter_Factory(runnerProvider, clockProvider, resProvider);
  }

  /** Proxies {@link SelectRefundTenderPresenter} constructor. */
  public static SelectRefundTenderPresenter newInstance(
      AbstractActivityCardPresenter.Runner runner, Clock clock, Res res) {
    return new SelectRefundTenderPresenter(
        runner, clock, res);
  }
}
