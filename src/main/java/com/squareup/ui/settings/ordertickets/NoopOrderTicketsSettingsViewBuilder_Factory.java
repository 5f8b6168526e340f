/*
 * Supplies NoopOrderTicketsSettingsViewBuilder instances to Dagger through one shared factory
 * object. The factory takes no dependencies, so each get or newInstance call simply builds a new
 * builder.
 */
package com.squareup.ui.settings.ordertickets;

import dagger.internal.Factory;

public final class NoopOrderTicketsSettingsViewBuilder_Factory implements Factory<NoopOrderTicketsSettingsViewBuilder> {
  @Override
  public NoopOrderTicketsSettingsViewBuilder get() {
    return newInstance();
  }

  public static NoopOrderTicketsSettingsViewBuilder_Factory create() {
    // Every caller gets the same INSTANCE, created when the holder class is first used.
    return InstanceHolder.INSTANCE;
  }

  public static NoopOrderTicketsSettingsViewBuilder newInstance() {
    return new NoopOrderTicketsSettingsViewBuilder();
  }

  private static final class InstanceHolder {
    private static final NoopOrderTicketsSettingsViewBuilder_Factory INSTANCE = new NoopOrderTicketsSettingsViewBuilder_Factory();
  }
}
