/*
 * Builds EnableDeviceSettingsPresenter instances for Dagger from one stored Provider per
 * constructor dependency. get() resolves the five providers in constructor-argument order and
 * passes the results to newInstance, which calls the presenter's constructor directly. create is
 * the static entry point that wraps the providers. The class keeps no state beyond those final
 * references, and every get() constructs a new presenter; whether the dependencies inside it are
 * shared depends on the providers.
 */
package com.squareup.ui.systempermissions;

import com.squareup.navigationbar.legacy.HideNavigationBarScopeRunnerFactory;
import com.squareup.ui.main.PosContainer;
import com.squareup.util.ForegroundActivityProvider;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class EnableDeviceSettingsPresenter_Factory implements Factory<EnableDeviceSettingsPresenter> {
  private final Provider<ForegroundActivityProvider> foregroundActivityProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<PosContainer> mainContainerProvider;

  private final Provider<SystemPermissionsPresenter> permissionsPresenterProvider;

  private final Provider<HideNavigationBarScopeRunnerFactory> hideNavigationBarScopeRunnerFactoryProvider;

  public EnableDeviceSettingsPresenter_Factory(
      Provider<ForegroundActivityProvider> foregroundActivityProvider,
      Provider<Flow> flowProvider,
      Provider<PosContainer> mainContainerProvider,
      Provider<SystemPermissionsPresenter> permissionsPresenterProvider,
      Provider<HideNavigationBarScopeRunnerFactory> hideNavigationBarScopeRunnerFactoryProvider) {
    this.foregroundActivityProvider = foregroundActivityProvider;
    this.flowProvider = flowProvider;
    this.mainContainerProvider = mainContainerProvider;
    this.permissionsPresenterProvider = permissionsPresenterProvider;
    this.hideNavigationBarScopeRunnerFactoryProvider = hideNavigationBarScopeRunnerFactoryProvider;
  }

  /**
   * Providers are read at call time, not when the factory is built, so each presenter gets
   * whatever its bindings yield at that moment. The argument order here must match newInstance's
   * parameter list exactly, since several parameters could otherwise be swapped unnoticed only if
   * types matched.
   */
  @Override public EnableDeviceSettingsPresenter get() {
    return newInstance(
        foregroundActivityProvider.get(),
        flowProvider.get(),
        mainContainerProvider.get(),
        permissionsPresenterProvider.get(),
        hideNavigationBarScopeRunnerFactoryProvider.get());
  }

  /**
   * Only forwards the five providers to the constructor; nothing is resolved until get() is
   * called.
   */
  public static EnableDeviceSettingsPresenter_Factory create(
      Provider<ForegroundActivityProvider> foregroundActivityProvider,
      Provider<Flow> flowProvider,
      Provider<PosContainer> mainContainerProvider,
      Provider<SystemPermissionsPresenter> permissionsPresenterProvider,
      Provider<HideNavigationBarScopeRunnerFactory> hideNavigationBarScopeRunnerFactoryProvider) {
    return new EnableDeviceSettingsPresenter_Factory(
        foregroundActivityProvider,
        flowProvider,
        mainContainerProvider,
        permissionsPresenterProvider,
        hideNavigationBarScopeRunnerFactoryProvider);
  }

  /**
   * Constructs the presenter from already-resolved dependencies, for callers that hold them
   * directly instead of through providers.
   */
  public static EnableDeviceSettingsPresenter newInstance(
      ForegroundActivityProvider foregroundActivityProvider,
      Flow flow,
      PosContainer mainContainer,
      SystemPermissionsPresenter permissionsPresenter,
      HideNavigationBarScopeRunnerFactory hideNavigationBarScopeRunnerFactory) {
    return new EnableDeviceSettingsPresenter(
        foregroundActivityProvider,
        flow,
        mainContainer,
        permissionsPresenter,
        hideNavigationBarScopeRunnerFactory);
  }
}
