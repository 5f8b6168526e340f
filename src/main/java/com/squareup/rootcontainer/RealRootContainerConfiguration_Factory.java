/*
 * Builds RealRootContainerConfiguration from a Features provider and a
 * NewExperienceLocalPreference provider. Both providers are stored at construction and read only
 * when get() runs, Features first and then the preference. The two values go straight to the
 * constructor through newInstance. create() makes a new factory per call, unlike the argument-free
 * factories in this package that share one instance.
 */
package com.squareup.rootcontainer;

import com.squareup.settings.server.Features;
import com.squareup.upgrade.preference.NewExperienceLocalPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealRootContainerConfiguration_Factory implements Factory<RealRootContainerConfiguration> {
  private final Provider<Features> featuresProvider;

  private final Provider<NewExperienceLocalPreference> newExperienceLocalPreferenceProvider;

  public RealRootContainerConfiguration_Factory(
      Provider<Features> featuresProvider,
      Provider<NewExperienceLocalPreference> newExperienceLocalPreferenceProvider) {
    this.featuresProvider = featuresProvider;
    this.newExperienceLocalPreferenceProvider = newExperienceLocalPreferenceProvider;
  }

  @Override
  public RealRootContainerConfiguration get() {
    return newInstance(featuresProvider.get(), newExperienceLocalPreferenceProvider.get());
  }

  public static RealRootContainerConfiguration_Factory create(
      Provider<Features> featuresProvider,
      Provider<NewExperienceLocalPreference> newExperienceLocalPreferenceProvider) {
    return new RealRootContainerConfiguration_Factory(
        featuresProvider, newExperienceLocalPreferenceProvider);
  }

  /**
   * This is the direct construction path: callers supply both values and no provider is consulted.
   */
  public static RealRootContainerConfiguration newInstance(
      Features features, NewExperienceLocalPreference newExperienceLocalPreference) {
    return new RealRootContainerConfiguration(features, newExperienceLocalPreference);
  }
}
