/*
 * Builds a ForSettingsAppletScoped around a set of Mortar Scoped objects, the element type that
 * DefaultSettingsAppletServicesModule binds into its set.
 */
package com.squareup.ui.settings;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

import mortar.Scoped;

public final class ForSettingsAppletScoped_Factory implements Factory<ForSettingsAppletScoped> {
  private final Provider<Set<Scoped>> scopesProvider;

  public ForSettingsAppletScoped_Factory(Provider<Set<Scoped>> scopesProvider) {
    this.scopesProvider = scopesProvider;
  }

  @Override
  public ForSettingsAppletScoped get() {
    // One provider call and one construction per get(); no instance is cached here.
    return newInstance(scopesProvider.get());
  }

  public static ForSettingsAppletScoped_Factory create(
      Provider<Set<Scoped>> scopesProvider) {
    return new ForSettingsAppletScoped_Factory(scopesProvider);
  }

  public static ForSettingsAppletScoped newInstance(Set<Scoped> scopes) {
    return new ForSettingsAppletScoped(scopes);
  }
}
