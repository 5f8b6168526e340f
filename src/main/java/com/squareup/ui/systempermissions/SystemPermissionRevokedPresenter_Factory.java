/*
 * Creates SystemPermissionRevokedPresenter instances for Dagger from three stored providers. get()
 * resolves the permissions presenter, main container and scope-runner factory in constructor order
 * and passes them to newInstance. newInstance calls the presenter's package-private constructor,
 * which works only because this class sits in the same package. Every get() builds a new
 * presenter, so reuse of one instance depends on how Dagger wraps this factory.
 */
package com.squareup.ui.systempermissions;

import com.squareup.navigationbar.legacy.HideNavigationBarScopeRunnerFactory;
import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemPermissionRevokedPresenter_Factory implements Factory<SystemPermissionRevokedPresenter> {
  private final Provider<SystemPermissionsPresenter> permissionsPresenterProvider;

  private final Provider<PosContainer> mainContainerProvider;

  private final Provider<HideNavigationBarScopeRunnerFactory> hideNavigationBarScopeRunnerFactoryProvider;

  public SystemPermissionRevokedPresenter_Factory(
      Provider<SystemPermissionsPresenter> permissionsPresenterProvider,
      Provider<PosContainer> mainContainerProvider,
      Provider<HideNavigationBarScopeRunnerFactory> hideNavigationBarScopeRunnerFactoryProvider) {
    this.permissionsPresenterProvider = permissionsPresenterProvider;
    this.mainContainerProvider = mainContainerProvider;
    this.hideNavigationBarScopeRunnerFactoryProvider = hideNavigationBarScopeRunnerFactoryProvider;
  }

  /**
   * Providers are read on each call; the presenter's constructor uses the
   * HideNavigationBarScopeRunnerFactory at once to create its runner.
   */
  @Override public SystemPermissionRevokedPresenter get() {
    return newInstance(
        permissionsPresenterProvider.get(),
        mainContainerProvider.get(),
        hideNavigationBarScopeRunnerFactoryProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static SystemPermissionRevokedPresenter_Factory create(
      Provider<SystemPermissionsPresenter> permissionsPresenterProvider,
      Provider<PosContainer> mainContainerProvider,
      Provider<HideNavigationBarScopeRunnerFactory> hideNavigationBarScopeRunnerFactoryProvider) {
    return new SystemPermissionRevokedPresenter_Factory(
        permissionsPresenterProvider,
        mainContainerProvider,
        hideNavigationBarScopeRunnerFactoryProvider);
  }

  /**
   * Builds the presenter directly for callers that already hold the three dependencies.
   */
  public static SystemPermissionRevokedPresenter newInstance(
      SystemPermissionsPresenter permissionsPresenter,
      PosContainer mainContainer,
      HideNavigationBarScopeRunnerFactory hideNavigationBarScopeRunnerFactory) {
    return new SystemPermissionRevokedPresenter(
        permissionsPresenter,
        mainContainer,
        hideNavigationBarScopeRunnerFactory);
  }
}
