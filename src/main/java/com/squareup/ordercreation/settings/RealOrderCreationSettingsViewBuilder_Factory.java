/*
 * Supplies RealOrderCreationSettingsViewBuilder instances for dependency injection. The builder
 * takes no dependencies, so get and newInstance each construct a new one, while create returns one
 * shared factory.
 */
package com.squareup.ordercreation.settings;

import dagger.internal.Factory;

public final class RealOrderCreationSettingsViewBuilder_Factory implements Factory<RealOrderCreationSettingsViewBuilder> {
  @Override
  public RealOrderCreationSettingsViewBuilder get() {
    return newInstance();
  }

  public static RealOrderCreationSettingsViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealOrderCreationSettingsViewBuilder newInstance() {
    return new RealOrderCreationSettingsViewBuilder();
  }

  /**
   * The shared factory is built the first time create reads INSTANCE, because the JVM initializes
   * this nested class only once, on first use.
   */
  private static final class InstanceHolder {
    private static final RealOrderCreationSettingsViewBuilder_Factory INSTANCE = new RealOrderCreationSettingsViewBuilder_Factory();
  }
}
