/*
 * Builds a ForSettingsAppletBuildIns around a Set of BuildInScope fetched from a provider.
 */
package com.squareup.ui.settings;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class ForSettingsAppletBuildIns_Factory implements Factory<ForSettingsAppletBuildIns> {
  private final Provider<Set<BuildInScope>> buildInsProvider;

  public ForSettingsAppletBuildIns_Factory(Provider<Set<BuildInScope>> buildInsProvider) {
    this.buildInsProvider = buildInsProvider;
  }

  @Override
  public ForSettingsAppletBuildIns get() {
    // The set is fetched again on each get() and handed straight to the constructor, so each new
    // object holds whatever set the provider returns at that moment.
    return newInstance(buildInsProvider.get());
  }

  public static ForSettingsAppletBuildIns_Factory create(
      Provider<Set<BuildInScope>> buildInsProvider) {
    return new ForSettingsAppletBuildIns_Factory(buildInsProvider);
  }

  public static ForSettingsAppletBuildIns newInstance(Set<BuildInScope> buildIns) {
    return new ForSettingsAppletBuildIns(buildIns);
  }
}
