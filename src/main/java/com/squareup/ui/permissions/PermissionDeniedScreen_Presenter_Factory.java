/*
 * Builds PermissionDeniedScreen.Presenter instances for Dagger from three providers: the
 * permission enforcer, the Flow navigator and the thread enforcer. create wraps the providers in a
 * factory. get pulls one value from each provider on every call and passes them to newInstance,
 * which constructs the presenter directly.
 */
package com.squareup.ui.permissions;

import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class PermissionDeniedScreen_Presenter_Factory
    implements Factory<PermissionDeniedScreen.Presenter> {
  /**
   * Supplies the EmployeePermissionEnforcer that becomes the presenter's first constructor
   * argument.
   */
  private final Provider<EmployeePermissionEnforcer> gatekeeperProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public PermissionDeniedScreen_Presenter_Factory(
      Provider<EmployeePermissionEnforcer> gatekeeperProvider,
      Provider<Flow> flowProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.gatekeeperProvider = gatekeeperProvider;
    this.flowProvider = flowProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public PermissionDeniedScreen.Presenter get() {
    return newInstance(
        gatekeeperProvider.get(), flowProvider.get(), threadEnforcerProvider.get());
  }

  public static PermissionDeniedScreen_Presenter_Factory create(
      Provider<EmployeePermissionEnforcer> gatekeeperProvider,
      Provider<Flow> flowProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new PermissionDeniedScreen_Presenter_Factory(
        gatekeeperProvider, flowProvider, threadEnforcerProvider);
  }

  /** Creates a {@link PermissionDeniedScreen.Presenter} from the given dependencies. */
  public static PermissionDeniedScreen.Presenter newInstance(
      EmployeePermissionEnforcer gatekeeper, Flow flow, ThreadEnforcer threadEnforcer) {
    return new PermissionDeniedScreen.Presenter(gatekeeper, flow, threadEnforcer);
  }
}
