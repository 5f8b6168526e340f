/*
 * Dagger factory for TopScreenChecker. get() takes the PosContainer from its provider and builds a
 * new TopScreenChecker through newInstance, while create wraps the constructor.
 */
package com.squareup.ui.main;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopScreenChecker_Factory implements Factory<TopScreenChecker> {
  private final Provider<PosContainer> mainContainerProvider;

  public TopScreenChecker_Factory(Provider<PosContainer> mainContainerProvider) {
    this.mainContainerProvider = mainContainerProvider;
  }

  @Override
  public TopScreenChecker get() {
    // Returns a new TopScreenChecker on every call. Any sharing is up to the component that holds
    // this factory.
    return newInstance(mainContainerProvider.get());
  }

  public static TopScreenChecker_Factory create(Provider<PosContainer> mainContainerProvider) {
    return new TopScreenChecker_Factory(mainContainerProvider);
  }

  public static TopScreenChecker newInstance(PosContainer mainContainer) {
    return new TopScreenChecker(mainContainer);
  }
}
