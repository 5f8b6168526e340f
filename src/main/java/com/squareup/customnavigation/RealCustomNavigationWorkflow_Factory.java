/*
 * Assembles RealCustomNavigationWorkflow objects from six dependencies: a permission workflow,
 * navigation-bar visibility control, analytics, the navigation-bar applets, an applet-provider
 * workflow and a stored preference holding a list of strings. The factory keeps one Provider per
 * dependency. On each get() it pulls a value from every provider and passes them to newInstance()
 * in constructor order. create() and the public constructor do the same wiring, so either can
 * build the factory. newInstance() bypasses providers entirely for callers that already hold
 * resolved values.
 */
package com.squareup.customnavigation;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.analytics.Analytics;
import com.squareup.navigationbar.visibility.NavigationBarVisibilityController;
import com.squareup.navigationbarapplets.NavigationBarApplets;
import com.squareup.permissionworkflow.PermissionWorkflow;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class RealCustomNavigationWorkflow_Factory implements Factory<RealCustomNavigationWorkflow> {
  private final Provider<PermissionWorkflow> permissionWorkflowProvider;

  private final Provider<NavigationBarVisibilityController> navigationBarVisibilityControllerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NavigationBarApplets> navigationBarAppletsProvider;

  private final Provider<NavigationAppletProviderWorkflow> navigationAppletProviderWorkflowProvider;

  /**
   * Supplies the rx-preferences Preference that wraps the saved applet names as a List<String>.
   * The workflow receives the Preference object itself, not a snapshot of the list it currently
   * holds.
   */
  private final Provider<Preference<List<String>>> savedAppletsPreferenceProvider;

  public RealCustomNavigationWorkflow_Factory(Provider<PermissionWorkflow> permissionWorkflowProvider,
      Provider<NavigationBarVisibilityController> navigationBarVisibilityControllerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NavigationBarApplets> navigationBarAppletsProvider,
      Provider<NavigationAppletProviderWorkflow> navigationAppletProviderWorkflowProvider,
      Provider<Preference<List<String>>> savedAppletsPreferenceProvider) {
    this.permissionWorkflowProvider = permissionWorkflowProvider;
    this.navigationBarVisibilityControllerProvider = navigationBarVisibilityControllerProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigationBarAppletsProvider = navigationBarAppletsProvider;
    this.navigationAppletProviderWorkflowProvider = navigationAppletProviderWorkflowProvider;
    this.savedAppletsPreferenceProvider = savedAppletsPreferenceProvider;
  }

  @Override
  public RealCustomNavigationWorkflow get() {
    // Every provider is resolved here rather than in the constructor, so a dependency that cannot
    // be supplied only fails when a workflow is requested, not when the factory is built.
    return newInstance(permissionWorkflowProvider.get(), navigationBarVisibilityControllerProvider.get(), analyticsProvider.get(), navigationBarAppletsProvider.get(), navigationAppletProviderWorkflowProvider.get(), savedAppletsPreferenceProvider.get());
  }

  /**
   * Equivalent to the public constructor; it takes the six providers in the same order and stores
   * them without resolving any of them.
   */
  public static RealCustomNavigationWorkflow_Factory create(
      Provider<PermissionWorkflow> permissionWorkflowProvider,
      Provider<NavigationBarVisibilityController> navigationBarVisibilityControllerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NavigationBarApplets> navigationBarAppletsProvider,
      Provider<NavigationAppletProviderWorkflow> navigationAppletProviderWorkflowProvider,
      Provider<Preference<List<String>>> savedAppletsPreferenceProvider) {
    return new RealCustomNavigationWorkflow_Factory(permissionWorkflowProvider, navigationBarVisibilityControllerProvider, analyticsProvider, navigationBarAppletsProvider, navigationAppletProviderWorkflowProvider, savedAppletsPreferenceProvider);
  }

  /**
   * Takes already-resolved values and forwards them unchanged, so its parameter order must stay
   * matched to the RealCustomNavigationWorkflow constructor.
   */
  public static RealCustomNavigationWorkflow newInstance(PermissionWorkflow permissionWorkflow,
      NavigationBarVisibilityController navigationBarVisibilityController, Analytics analytics,
      NavigationBarApplets navigationBarApplets,
      NavigationAppletProviderWorkflow navigationAppletProviderWorkflow,
      Preference<List<String>> savedAppletsPreference) {
    return new RealCustomNavigationWorkflow(permissionWorkflow, navigationBarVisibilityController, analytics, navigationBarApplets, navigationAppletProviderWorkflow, savedAppletsPreference);
  }
}
