/*
 * Builds RealNavigationAppletProviderWorkflow objects from two dependencies: the navigation-bar
 * applets and the preference holding the saved applet names as a list of strings.
 * RealCustomNavigationWorkflow_Factory takes both of these as well. get() resolves the two
 * providers and forwards the values to newInstance(). create() just wraps the providers in a new
 * factory.
 */
package com.squareup.customnavigation;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.navigationbarapplets.NavigationBarApplets;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class RealNavigationAppletProviderWorkflow_Factory implements Factory<RealNavigationAppletProviderWorkflow> {
  private final Provider<NavigationBarApplets> navigationBarAppletsProvider;

  /**
   * Provides the same Preference<List<String>> type of saved-applet storage that the custom
   * navigation workflow also receives.
   */
  private final Provider<Preference<List<String>>> savedAppletsPreferenceProvider;

  public RealNavigationAppletProviderWorkflow_Factory(
      Provider<NavigationBarApplets> navigationBarAppletsProvider,
      Provider<Preference<List<String>>> savedAppletsPreferenceProvider) {
    this.navigationBarAppletsProvider = navigationBarAppletsProvider;
    this.savedAppletsPreferenceProvider = savedAppletsPreferenceProvider;
  }

  @Override
  public RealNavigationAppletProviderWorkflow get() {
    // Nothing is cached: every call resolves both providers again and constructs a fresh workflow.
    return newInstance(navigationBarAppletsProvider.get(), savedAppletsPreferenceProvider.get());
  }

  public static RealNavigationAppletProviderWorkflow_Factory create(
      Provider<NavigationBarApplets> navigationBarAppletsProvider,
      Provider<Preference<List<String>>> savedAppletsPreferenceProvider) {
    return new RealNavigationAppletProviderWorkflow_Factory(navigationBarAppletsProvider, savedAppletsPreferenceProvider);
  }

  public static RealNavigationAppletProviderWorkflow newInstance(
      NavigationBarApplets navigationBarApplets, Preference<List<String>> savedAppletsPreference) {
    return new RealNavigationAppletProviderWorkflow(navigationBarApplets, savedAppletsPreference);
  }
}
