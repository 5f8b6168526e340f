/*
 * Builds RealCreateCouponWorkflow objects from providers of the messages analytics, the main
 * coupon renderer and the coupon worker factory. get() resolves the three providers in that order
 * and forwards the results to newInstance, which calls the workflow constructor.
 */
package com.squareup.messages.ui.createcoupon;

import com.squareup.messages.ui.common.MessagesAnalytics;
import com.squareup.messages.ui.createcoupon.renderers.CreateCouponMainRenderer;
import com.squareup.messages.ui.createcoupon.workers.CreateCouponWorkerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCreateCouponWorkflow_Factory implements Factory<RealCreateCouponWorkflow> {
  private final Provider<MessagesAnalytics> analyticsProvider;

  private final Provider<CreateCouponMainRenderer> mainRendererProvider;

  private final Provider<CreateCouponWorkerFactory> workerFactoryProvider;

  public RealCreateCouponWorkflow_Factory(
      Provider<MessagesAnalytics> analyticsProvider,
      Provider<CreateCouponMainRenderer> mainRendererProvider,
      Provider<CreateCouponWorkerFactory> workerFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.mainRendererProvider = mainRendererProvider;
    this.workerFactoryProvider = workerFactoryProvider;
  }

  @Override
  public RealCreateCouponWorkflow get() {
    // Each call resolves all three providers afresh and builds a new workflow, because this class
    // keeps no instance between calls.
    return newInstance(analyticsProvider.get(), mainRendererProvider.get(), workerFactoryProvider.get());
  }

  public static RealCreateCouponWorkflow_Factory create(
      Provider<MessagesAnalytics> analyticsProvider,
      Provider<CreateCouponMainRenderer> mainRendererProvider,
      Provider<CreateCouponWorkerFactory> workerFactoryProvider) {
    // Does the same as the constructor: the given providers are stored and not called until get().
    return new RealCreateCouponWorkflow_Factory(analyticsProvider, mainRendererProvider, workerFactoryProvider);
  }

  /**
   * Lets a caller that already holds the analytics, renderer and worker factory build the workflow
   * directly, skipping the providers.
   */
  public static RealCreateCouponWorkflow newInstance(MessagesAnalytics analytics,
      CreateCouponMainRenderer mainRenderer, CreateCouponWorkerFactory workerFactory) {
    return new RealCreateCouponWorkflow(analytics, mainRenderer, workerFactory);
  }
}
