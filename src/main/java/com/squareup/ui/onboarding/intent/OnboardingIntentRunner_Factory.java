/*
 * Builds OnboardingIntentRunner for Dagger from providers of Flow, ProductIntent and
 * OnboardingActivityRunner. get pulls one of each on every call and passes them, in constructor
 * order, to newInstance. create wraps three providers in a factory, and newInstance calls the
 * constructor directly with values that are already resolved.
 */
package com.squareup.ui.onboarding.intent;

import com.squareup.productintent.ProductIntent;
import com.squareup.ui.onboarding.OnboardingActivityRunner;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class OnboardingIntentRunner_Factory implements Factory<OnboardingIntentRunner> {
  private final Provider<Flow> flowProvider;

  private final Provider<ProductIntent> productIntentProvider;

  private final Provider<OnboardingActivityRunner> runnerProvider;

  public OnboardingIntentRunner_Factory(Provider<Flow> flowProvider,
      Provider<ProductIntent> productIntentProvider,
      Provider<OnboardingActivityRunner> runnerProvider) {
    this.flowProvider = flowProvider;
    this.productIntentProvider = productIntentProvider;
    this.runnerProvider = runnerProvider;
  }

  @Override
  public OnboardingIntentRunner get() {
    // A new runner is built on every call, and its stored answers start empty. Sharing one runner
    // across screens depends on how this factory is scoped where it is used.
    return newInstance(flowProvider.get(), productIntentProvider.get(), runnerProvider.get());
  }

  public static OnboardingIntentRunner_Factory create(Provider<Flow> flowProvider,
      Provider<ProductIntent> productIntentProvider,
      Provider<OnboardingActivityRunner> runnerProvider) {
    return new OnboardingIntentRunner_Factory(flowProvider, productIntentProvider, runnerProvider);
  }

  public static OnboardingIntentRunner newInstance(Flow flow, ProductIntent productIntent,
      OnboardingActivityRunner runner) {
    return new OnboardingIntentRunner(flow, productIntent, runner);
  }
}
