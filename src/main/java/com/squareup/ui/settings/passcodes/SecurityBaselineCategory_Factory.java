/*
 * Dagger factory that wraps one SettingsLegacyWorkflowFactory provider. On each get() it resolves
 * that provider and builds a new SecurityBaselineCategory through newInstance.
 */
package com.squareup.ui.settings.passcodes;

import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityBaselineCategory_Factory implements Factory<SecurityBaselineCategory> {
  private final Provider<SettingsLegacyWorkflowFactory> legacyWorkflowFactoryProvider;

  public SecurityBaselineCategory_Factory(
      Provider<SettingsLegacyWorkflowFactory> legacyWorkflowFactoryProvider) {
    this.legacyWorkflowFactoryProvider = legacyWorkflowFactoryProvider;
  }

  @Override
  public SecurityBaselineCategory get() {
    return newInstance(legacyWorkflowFactoryProvider.get());
  }

  public static SecurityBaselineCategory_Factory create(
      Provider<SettingsLegacyWorkflowFactory> legacyWorkflowFactoryProvider) {
    return new SecurityBaselineCategory_Factory(legacyWorkflowFactoryProvider);
  }

  /**
   * Constructs directly from a value already in hand and caches nothing, so each call gives a
   * distinct category.
   */
  public static SecurityBaselineCategory newInstance(
      SettingsLegacyWorkflowFactory legacyWorkflowFactory) {
    return new SecurityBaselineCategory(legacyWorkflowFactory);
  }
}
