/*
 * Dagger factory for IposSetupGuideCardController, which takes no dependencies, so one shared
 * factory instance serves every caller.
 */
package com.squareup.ipossetupguide;

import dagger.internal.Factory;

public final class IposSetupGuideCardController_Factory implements Factory<IposSetupGuideCardController> {
  @Override
  public IposSetupGuideCardController get() {
    return newInstance();
  }

  public static IposSetupGuideCardController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IposSetupGuideCardController newInstance() {
    return new IposSetupGuideCardController();
  }

  /**
   * The holder class delays creating INSTANCE until create first touches it, and class
   * initialization runs only once.
   */
  private static final class InstanceHolder {
    private static final IposSetupGuideCardController_Factory INSTANCE = new IposSetupGuideCardController_Factory();
  }
}
