/*
 * Supplies RealTutorialContainer objects to dependency injection by fetching a PosContainer from
 * the stored provider and handing it to the constructor.
 */
package com.squareup.tutorialv2;

import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealTutorialContainer_Factory implements Factory<RealTutorialContainer> {
  private final Provider<PosContainer> posContainerProvider;

  public RealTutorialContainer_Factory(Provider<PosContainer> posContainerProvider) {
    this.posContainerProvider = posContainerProvider;
  }

  @Override
  public RealTutorialContainer get() {
    // Resolves the provider again on every call and builds a fresh container, so nothing is cached
    // here.
    return newInstance(posContainerProvider.get());
  }

  public static RealTutorialContainer_Factory create(
      Provider<PosContainer> posContainerProvider) {
    return new RealTutorialContainer_Factory(posContainerProvider);
  }

  public static RealTutorialContainer newInstance(PosContainer posContainer) {
    return new RealTutorialContainer(posContainer);
  }
}
