/*
 * Builds RealTutorialsSection objects, which need no dependencies. create returns one shared
 * factory instance, while get and newInstance construct a new section on every call.
 */
package com.squareup.help.tutorials;

import dagger.internal.Factory;

public final class RealTutorialsSection_Factory implements Factory<RealTutorialsSection> {
  @Override
  public RealTutorialsSection get() {
    return newInstance();
  }

  public static RealTutorialsSection_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealTutorialsSection newInstance() {
    return new RealTutorialsSection();
  }

  /**
   * The holder class is initialized on its first use in create, so the shared factory is made only
   * then.
   */
  private static final class InstanceHolder {
    private static final RealTutorialsSection_Factory INSTANCE =
        new RealTutorialsSection_Factory();
  }
}
