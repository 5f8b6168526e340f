/*
 * Builds RealBalanceApplet instances for Dagger from four providers. Each get() call pulls the
 * features, upseller and main scheduler at once, but hands the container over as a Lazy, so the
 * container is not requested until the applet first asks for it. create() wraps the providers into
 * a factory, and newInstance() is the shared construction path that get() ends in.
 */
package com.squareup.ui.balance;

import com.squareup.balance.squarecard.upsell.SquareCardUpseller;
import com.squareup.settings.server.Features;
import com.squareup.ui.main.PosContainer;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RealBalanceApplet_Factory implements Factory<RealBalanceApplet> {
  private final Provider<PosContainer> containerProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<SquareCardUpseller> squareCardUpsellerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public RealBalanceApplet_Factory(
      Provider<PosContainer> containerProvider,
      Provider<Features> featuresProvider,
      Provider<SquareCardUpseller> squareCardUpsellerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.containerProvider = containerProvider;
    this.featuresProvider = featuresProvider;
    this.squareCardUpsellerProvider = squareCardUpsellerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public RealBalanceApplet get() {
    // DoubleCheck.lazy wraps the container provider so its get() runs at most once per applet, on
    // first use, and the result is cached. The other three providers are queried now, in argument
    // order.
    return newInstance(
        DoubleCheck.lazy(containerProvider),
        featuresProvider.get(),
        squareCardUpsellerProvider.get(),
        mainSchedulerProvider.get());
  }

  public static RealBalanceApplet_Factory create(
      Provider<PosContainer> containerProvider,
      Provider<Features> featuresProvider,
      Provider<SquareCardUpseller> squareCardUpsellerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new RealBalanceApplet_Factory(
        containerProvider, featuresProvider, squareCardUpsellerProvider, mainSchedulerProvider);
  }

  public static RealBalanceApplet newInstance(
      Lazy<PosContainer> container,
      Features features,
      SquareCardUpseller squareCardUpseller,
      Scheduler mainScheduler) {
    return new RealBalanceApplet(container, features, squareCardUpseller, mainScheduler);
  }
}
