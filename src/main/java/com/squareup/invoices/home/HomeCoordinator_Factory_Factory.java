/*
 * Supplies HomeCoordinator.Factory objects to Dagger. Each get() call pulls a Features and a
 * GlassSpinner from the stored providers and hands them to newInstance, which calls the Factory
 * constructor. create wraps the constructor, and newInstance builds an instance directly from
 * ready values without any providers.
 */
package com.squareup.invoices.home;

import com.squareup.register.widgets.GlassSpinner;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeCoordinator_Factory_Factory implements Factory<HomeCoordinator.Factory> {
  private final Provider<Features> featuresProvider;
  private final Provider<GlassSpinner> glassSpinnerProvider;

  public HomeCoordinator_Factory_Factory(
      Provider<Features> featuresProvider,
      Provider<GlassSpinner> glassSpinnerProvider) {
    this.featuresProvider = featuresProvider;
    this.glassSpinnerProvider = glassSpinnerProvider;
  }

  @Override
  public HomeCoordinator.Factory get() {
    // The providers are queried on every call and nothing is cached here, so repeated calls return
    // distinct Factory objects.
    return newInstance(featuresProvider.get(), glassSpinnerProvider.get());
  }

  public static HomeCoordinator_Factory_Factory create(
      Provider<Features> featuresProvider,
      Provider<GlassSpinner> glassSpinnerProvider) {
    return new HomeCoordinator_Factory_Factory(featuresProvider, glassSpinnerProvider);
  }

  public static HomeCoordinator.Factory newInstance(Features features, GlassSpinner glassSpinner) {
    return new HomeCoordinator.Factory(features, glassSpinner);
  }
}
