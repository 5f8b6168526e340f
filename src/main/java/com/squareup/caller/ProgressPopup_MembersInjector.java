/*
 * Fills ProgressPopup's injected coordinatorProvider field for Dagger. injectMembers takes a fresh
 * value from the provider on each call and assigns it through the static
 * injectCoordinatorProvider. That method writes the package-private field directly. create only
 * wraps the provider in this class.
 */
package com.squareup.caller;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgressPopup_MembersInjector implements MembersInjector<ProgressPopup> {
  private final Provider<ProgressDialogCoordinator.Provider> coordinatorProvider;

  public ProgressPopup_MembersInjector(
      Provider<ProgressDialogCoordinator.Provider> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<ProgressPopup> create(
      Provider<ProgressDialogCoordinator.Provider> coordinatorProvider) {
    return new ProgressPopup_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(ProgressPopup instance) {
    injectCoordinatorProvider(instance, coordinatorProvider.get());
  }

  public static void injectCoordinatorProvider(
      ProgressPopup instance, ProgressDialogCoordinator.Provider coordinatorProvider) {
    instance.coordinatorProvider = coordinatorProvider;
  }
}
