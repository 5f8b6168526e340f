/*
 * Dagger factory for NoopNewExperienceLocalPreference. With no dependencies, create always returns
 * one shared factory, and get returns a newly constructed preference on every call.
 */
package com.squareup.upgrade.preference;

import dagger.internal.Factory;

public final class NoopNewExperienceLocalPreference_Factory
    implements Factory<NoopNewExperienceLocalPreference> {
  @Override
  public NoopNewExperienceLocalPreference get() {
    return newInstance();
  }

  public static NoopNewExperienceLocalPreference_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoopNewExperienceLocalPreference newInstance() {
    return new NoopNewExperienceLocalPreference();
  }

  /**
   * The holder defers creating the shared factory until create is first called, with the JVM
   * making sure it is built once.
   */
  private static final class InstanceHolder {
    private static final NoopNewExperienceLocalPreference_Factory INSTANCE =
        new NoopNewExperienceLocalPreference_Factory();
  }
}
