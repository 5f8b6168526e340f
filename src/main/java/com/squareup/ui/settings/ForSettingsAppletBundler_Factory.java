/*
 * Builds a ForSettingsAppletBundler around a set of Mortar Bundlers fetched from a provider.
 */
package com.squareup.ui.settings;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

import mortar.bundler.Bundler;

public final class ForSettingsAppletBundler_Factory implements Factory<ForSettingsAppletBundler> {
  private final Provider<Set<Bundler>> bundlersProvider;

  public ForSettingsAppletBundler_Factory(Provider<Set<Bundler>> bundlersProvider) {
    this.bundlersProvider = bundlersProvider;
  }

  @Override
  public ForSettingsAppletBundler get() {
    // Each get() fetches the set anew and builds a new ForSettingsAppletBundler; reuse, if any,
    // comes from whatever wraps this factory.
    return newInstance(bundlersProvider.get());
  }

  public static ForSettingsAppletBundler_Factory create(
      Provider<Set<Bundler>> bundlersProvider) {
    return new ForSettingsAppletBundler_Factory(bundlersProvider);
  }

  public static ForSettingsAppletBundler newInstance(Set<Bundler> bundlers) {
    return new ForSettingsAppletBundler(bundlers);
  }
}
