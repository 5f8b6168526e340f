/*
 * Creates InvoicesOnboardingScreenSelector objects for Dagger. The constructor only stores three
 * providers. get() resolves each of them once per call and hands the results to newInstance, which
 * calls the selector's constructor. create() is the static way wiring code builds this factory,
 * and newInstance lets callers that already hold the three dependencies skip the providers.
 */
package com.squareup.invoices.onboarding;

import com.squareup.settings.server.Features;
import com.squareup.ui.onboarding.ModelHolder;
import com.squareup.ui.onboarding.OnboardingActivityRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoicesOnboardingScreenSelector_Factory implements Factory<InvoicesOnboardingScreenSelector> {
  private final Provider<OnboardingActivityRunner> onboardingActivityRunnerProvider;

  private final Provider<ModelHolder> modelHolderProvider;

  private final Provider<Features> featuresProvider;

  public InvoicesOnboardingScreenSelector_Factory(
      Provider<OnboardingActivityRunner> onboardingActivityRunnerProvider,
      Provider<ModelHolder> modelHolderProvider,
      Provider<Features> featuresProvider) {
    // Storing providers instead of values means no dependency is created until get() runs.
    this.onboardingActivityRunnerProvider = onboardingActivityRunnerProvider;
    this.modelHolderProvider = modelHolderProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public InvoicesOnboardingScreenSelector get() {
    // Arguments are evaluated left to right, so the runner provider is asked first, and an
    // exception there stops the other two from being asked.
    return newInstance(onboardingActivityRunnerProvider.get(), modelHolderProvider.get(), featuresProvider.get());
  }

  public static InvoicesOnboardingScreenSelector_Factory create(
      Provider<OnboardingActivityRunner> onboardingActivityRunnerProvider,
      Provider<ModelHolder> modelHolderProvider,
      Provider<Features> featuresProvider) {
    return new InvoicesOnboardingScreenSelector_Factory(onboardingActivityRunnerProvider, modelHolderProvider, featuresProvider);
  }

  public static InvoicesOnboardingScreenSelector newInstance(
      OnboardingActivityRunner onboardingActivityRunner, ModelHolder modelHolder,
      Features features) {
    return new InvoicesOnboardingScreenSelector(onboardingActivityRunner, modelHolder, features);
  }
}
