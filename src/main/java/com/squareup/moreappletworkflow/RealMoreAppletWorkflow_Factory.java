/*
 * Supplies RealMoreAppletWorkflow objects for Dagger from fourteen providers. They cover location
 * settings, the employee management button workflow, custom navigation, selection state, the
 * customize-navigation dialog prompt and its shown-flag preference, analytics, resources, device,
 * features, location switching, sign-out and tutorials. The constructor and create() only store
 * the providers, so nothing is resolved until get(). Each get() draws one value from every
 * provider in field order and passes them to newInstance(), which calls the RealMoreAppletWorkflow
 * constructor. Adding or removing a dependency means changing the field list and every parameter
 * and argument list here together.
 */
package com.squareup.moreappletworkflow;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.analytics.Analytics;
import com.squareup.authenticator.locationswitching.LocationSwitchingAvailability;
import com.squareup.authenticator.locationswitching.LocationSwitchingStarter;
import com.squareup.customnavigation.CustomNavigationWorkflow;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.MerchantLocationSettingsProvider;
import com.squareup.signoutv2.SignOutHandler;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealMoreAppletWorkflow_Factory implements Factory<RealMoreAppletWorkflow> {
  /**
   * Unlike the other fields, whose names simply end in Provider, this one holds a Provider of a
   * MerchantLocationSettingsProvider. get() unwraps one level and passes that inner settings
   * provider object itself.
   */
  private final Provider<MerchantLocationSettingsProvider> merchantLocationSettingsProvider;

  private final Provider<EmployeeManagementButtonWorkflow> employeeManagementButtonWorkflowProvider;

  private final Provider<CustomNavigationWorkflow> customNavigationWorkflowProvider;

  /**
   * Declared with the concrete RealMoreAppletSelectionState type, so the workflow receives that
   * class rather than an abstraction over it.
   */
  private final Provider<RealMoreAppletSelectionState> moreAppletSelectionStateProvider;

  private final Provider<CustomizeNavigationDialogPrompt> customizeNavigationDialogPromptProvider;

  /**
   * get() passes the Preference object itself, not a Boolean snapshot of its current value. Which
   * stored flag it refers to is decided where this preference is bound.
   */
  private final Provider<Preference<Boolean>> customNavigationDialogShownPreferenceProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Res> resProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<LocationSwitchingAvailability> locationSwitchingAvailabilityProvider;

  private final Provider<LocationSwitchingStarter> locationSwitchingStarterProvider;

  private final Provider<SignOutHandler> signOutHandlerProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  /**
   * Stores the fourteen providers without calling any of them, so building this factory builds no
   * dependency.
   */
  public RealMoreAppletWorkflow_Factory(
      Provider<MerchantLocationSettingsProvider> merchantLocationSettingsProvider,
      Provider<EmployeeManagementButtonWorkflow> employeeManagementButtonWorkflowProvider,
      Provider<CustomNavigationWorkflow> customNavigationWorkflowProvider,
      Provider<RealMoreAppletSelectionState> moreAppletSelectionStateProvider,
      Provider<CustomizeNavigationDialogPrompt> customizeNavigationDialogPromptProvider,
      Provider<Preference<Boolean>> customNavigationDialogShownPreferenceProvider,
      Provider<Analytics> analyticsProvider, Provider<Res> resProvider,
      Provider<Device> deviceProvider, Provider<Features> featuresProvider,
      Provider<LocationSwitchingAvailability> locationSwitchingAvailabilityProvider,
      Provider<LocationSwitchingStarter> locationSwitchingStarterProvider,
      Provider<SignOutHandler> signOutHandlerProvider,
      Provider<TutorialCore> tutorialCoreProvider) {
    this.merchantLocationSettingsProvider = merchantLocationSettingsProvider;
    this.employeeManagementButtonWorkflowProvider = employeeManagementButtonWorkflowProvider;
    this.customNavigationWorkflowProvider = customNavigationWorkflowProvider;
    this.moreAppletSelectionStateProvider = moreAppletSelectionStateProvider;
    this.customizeNavigationDialogPromptProvider = customizeNavigationDialogPromptProvider;
    this.customNavigationDialogShownPreferenceProvider = customNavigationDialogShownPreferenceProvider;
    this.analyticsProvider = analyticsProvider;
    this.resProvider = resProvider;
    this.deviceProvider = deviceProvider;
    this.featuresProvider = featuresProvider;
    this.locationSwitchingAvailabilityProvider = locationSwitchingAvailabilityProvider;
    this.locationSwitchingStarterProvider = locationSwitchingStarterProvider;
    this.signOutHandlerProvider = signOutHandlerProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
  }

  @Override
  public RealMoreAppletWorkflow get() {
    // Every call queries all fourteen providers afresh, left to right in declaration order.
    // Whether instances are shared between workflows depends on each provider's own binding, not
    // on this factory. If a provider throws, the later ones are not called and no workflow is
    // built.
    return newInstance(merchantLocationSettingsProvider.get(), employeeManagementButtonWorkflowProvider.get(), customNavigationWorkflowProvider.get(), moreAppletSelectionStateProvider.get(), customizeNavigationDialogPromptProvider.get(), customNavigationDialogShownPreferenceProvider.get(), analyticsProvider.get(), resProvider.get(), deviceProvider.get(), featuresProvider.get(), locationSwitchingAvailabilityProvider.get(), locationSwitchingStarterProvider.get(), signOutHandlerProvider.get(), tutorialCoreProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. Unlike the no-argument factories, it returns
   * a new factory on every call rather than a shared one.
   */
  public static RealMoreAppletWorkflow_Factory create(
      Provider<MerchantLocationSettingsProvider> merchantLocationSettingsProvider,
      Provider<EmployeeManagementButtonWorkflow> employeeManagementButtonWorkflowProvider,
      Provider<CustomNavigationWorkflow> customNavigationWorkflowProvider,
      Provider<RealMoreAppletSelectionState> moreAppletSelectionStateProvider,
      Provider<CustomizeNavigationDialogPrompt> customizeNavigationDialogPromptProvider,
      Provider<Preference<Boolean>> customNavigationDialogShownPreferenceProvider,
      Provider<Analytics> analyticsProvider, Provider<Res> resProvider,
      Provider<Device> deviceProvider, Provider<Features> featuresProvider,
      Provider<LocationSwitchingAvailability> locationSwitchingAvailabilityProvider,
      Provider<LocationSwitchingStarter> locationSwitchingStarterProvider,
      Provider<SignOutHandler> signOutHandlerProvider,
      Provider<TutorialCore> tutorialCoreProvider) {
    return new RealMoreAppletWorkflow_Factory(merchantLocationSettingsProvider, employeeManagementButtonWorkflowProvider, customNavigationWorkflowProvider, moreAppletSelectionStateProvider, customizeNavigationDialogPromptProvider, customNavigationDialogShownPreferenceProvider, analyticsProvider, resProvider, deviceProvider, featuresProvider, locationSwitchingAvailabilityProvider, locationSwitchingStarterProvider, signOutHandlerProvider, tutorialCoreProvider);
  }

  /**
   * Lets callers build a workflow from objects they have already resolved, bypassing the
   * providers. Arguments are forwarded by position, so their order has to follow the
   * RealMoreAppletWorkflow constructor's parameters.
   */
  public static RealMoreAppletWorkflow newInstance(
      MerchantLocationSettingsProvider merchantLocationSettingsProvider,
      EmployeeManagementButtonWorkflow employeeManagementButtonWorkflow,
      CustomNavigationWorkflow customNavigationWorkflow,
      RealMoreAppletSelectionState moreAppletSelectionState,
      CustomizeNavigationDialogPrompt customizeNavigationDialogPrompt,
      Preference<Boolean> customNavigationDialogShownPreference, Analytics analytics, Res res,
      Device device, Features features,
      LocationSwitchingAvailability locationSwitchingAvailability,
      LocationSwitchingStarter locationSwitchingStarter, SignOutHandler signOutHandler,
      TutorialCore tutorialCore) {
    return new RealMoreAppletWorkflow(merchantLocationSettingsProvider, employeeManagementButtonWorkflow, customNavigationWorkflow, moreAppletSelectionState, customizeNavigationDialogPrompt, customNavigationDialogShownPreference, analytics, res, device, features, locationSwitchingAvailability, locationSwitchingStarter, signOutHandler, tutorialCore);
  }
}
