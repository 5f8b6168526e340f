/*
 * Dagger factory for R12TutorialLauncher. It holds a Provider for each dependency, and each get()
 * resolves them and builds a new launcher. Flow is the exception: it is wrapped rather than
 * resolved, so the launcher receives a Lazy. create builds the factory from providers, and
 * newInstance builds a launcher directly for callers that already hold every value, including the
 * Lazy.
 */
package com.squareup.ui.main;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.api.ApiRequestController;
import com.squareup.settings.server.Features;
import com.squareup.ui.buyer.BuyerFlowStarter;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class R12TutorialLauncher_Factory implements Factory<R12TutorialLauncher> {
  private final Provider<PosContainer> mainContainerProvider;

  private final Provider<Preference<Boolean>> r12firstTimeTutorialViewedProvider;

  /**
   * Never called directly in this class; it is only reached through the Lazy made in get().
   */
  private final Provider<Flow> flowProvider;

  private final Provider<ApiRequestController> apiRequestControllerProvider;

  private final Provider<BuyerFlowStarter> buyerFlowStarterProvider;

  private final Provider<Features> featuresProvider;

  public R12TutorialLauncher_Factory(
      Provider<PosContainer> mainContainerProvider,
      Provider<Preference<Boolean>> r12firstTimeTutorialViewedProvider,
      Provider<Flow> flowProvider,
      Provider<ApiRequestController> apiRequestControllerProvider,
      Provider<BuyerFlowStarter> buyerFlowStarterProvider,
      Provider<Features> featuresProvider) {
    this.mainContainerProvider = mainContainerProvider;
    this.r12firstTimeTutorialViewedProvider = r12firstTimeTutorialViewedProvider;
    this.flowProvider = flowProvider;
    this.apiRequestControllerProvider = apiRequestControllerProvider;
    this.buyerFlowStarterProvider = buyerFlowStarterProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public R12TutorialLauncher get() {
    // DoubleCheck.lazy defers flowProvider.get() until the launcher first calls flow.get(), then
    // keeps returning that same Flow. A new Lazy is made on each get(), so this caching applies
    // per launcher, not across launchers.
    return new R12TutorialLauncher(
        mainContainerProvider.get(),
        r12firstTimeTutorialViewedProvider.get(),
        DoubleCheck.lazy(flowProvider),
        apiRequestControllerProvider.get(),
        buyerFlowStarterProvider.get(),
        featuresProvider.get());
  }

  public static R12TutorialLauncher_Factory create(
      Provider<PosContainer> mainContainerProvider,
      Provider<Preference<Boolean>> r12firstTimeTutorialViewedProvider,
      Provider<Flow> flowProvider,
      Provider<ApiRequestController> apiRequestControllerProvider,
      Provider<BuyerFlowStarter> buyerFlowStarterProvider,
      Provider<Features> featuresProvider) {
    // Stores the six providers without resolving any of them; resolution happens per get().
    return new R12TutorialLauncher_Factory(
        mainContainerProvider,
        r12firstTimeTutorialViewedProvider,
        flowProvider,
        apiRequestControllerProvider,
        buyerFlowStarterProvider,
        featuresProvider);
  }

  /** Proxies {@link R12TutorialLauncher#R12TutorialLauncher}. */
  public static R12TutorialLauncher newInstance(PosContainer mainContainer,
      Preference<Boolean> r12firstTimeTutorialViewed, Lazy<Flow> flow,
      ApiRequestController apiRequestController, BuyerFlowStarter buyerFlowStarter,
      Features features) {
    // Unlike get(), this takes the Lazy as given, so the caller decides how Flow is resolved and
    // cached.
    return new R12TutorialLauncher(mainContainer, r12firstTimeTutorialViewed, flow,
        apiRequestController, buyerFlowStarter, features);
  }
}
