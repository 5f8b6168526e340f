/*
 * Dagger factory for a translator that takes no dependencies; get and newInstance each build a new
 * translator, while create always returns the same factory.
 */
package com.squareup.ui.settings;

import dagger.internal.Factory;

public final class SettingsAppletClientActionTranslator_Factory
    implements Factory<SettingsAppletClientActionTranslator> {
  @Override
  public SettingsAppletClientActionTranslator get() {
    return newInstance();
  }

  public static SettingsAppletClientActionTranslator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingsAppletClientActionTranslator newInstance() {
    return new SettingsAppletClientActionTranslator();
  }

  /**
   * The single factory is created when this holder class is first loaded, which happens on the
   * first create call.
   */
  private static final class InstanceHolder {
    private static final SettingsAppletClientActionTranslator_Factory INSTANCE =
        new SettingsAppletClientActionTranslator_Factory();
  }
}
