/*
 * Dagger members injector that sets EmployeeLockButtonWide's presenter field from a provider. The
 * field is package-private and non-final, so the static injectPresenter can assign it directly.
 */
package com.squareup.ui.permissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmployeeLockButtonWide_MembersInjector implements MembersInjector<EmployeeLockButtonWide> {
  private final Provider<EmployeeLockButtonPresenter> presenterProvider;

  public EmployeeLockButtonWide_MembersInjector(Provider<EmployeeLockButtonPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EmployeeLockButtonWide> create(Provider<EmployeeLockButtonPresenter> presenterProvider) {
    return new EmployeeLockButtonWide_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EmployeeLockButtonWide instance) {
    // Each injected instance gets its own call to the provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EmployeeLockButtonWide instance,
      EmployeeLockButtonPresenter presenter) {
    instance.presenter = presenter;
  }
}
