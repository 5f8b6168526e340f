/*
 * Builds ModelHolder instances for the dependency graph: get() takes one BundleKey from the held
 * provider and passes it to newInstance, which calls the ModelHolder constructor, while create
 * wraps a provider in a new factory.
 */
package com.squareup.ui.onboarding;

import com.squareup.BundleKey;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModelHolder_Factory implements Factory<ModelHolder> {
  private final Provider<BundleKey<OnboardingModel>> onboardingModelBundleKeyProvider;

  public ModelHolder_Factory(
      Provider<BundleKey<OnboardingModel>> onboardingModelBundleKeyProvider) {
    this.onboardingModelBundleKeyProvider = onboardingModelBundleKeyProvider;
  }

  @Override
  public ModelHolder get() {
    // Each call asks the provider again and constructs a new ModelHolder.
    return newInstance(onboardingModelBundleKeyProvider.get());
  }

  public static ModelHolder_Factory create(
      Provider<BundleKey<OnboardingModel>> onboardingModelBundleKeyProvider) {
    return new ModelHolder_Factory(onboardingModelBundleKeyProvider);
  }

  public static ModelHolder newInstance(BundleKey<OnboardingModel> onboardingModelBundleKey) {
    return new ModelHolder(onboardingModelBundleKey);
  }
}
