/*
 * Injects AddressLayout by writing a runner from its provider straight into the package-private
 * runner field; injectRunner can also be called without an injector instance.
 */
package com.squareup.address;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressLayout_MembersInjector implements MembersInjector<AddressLayout> {
  private final Provider<AddressLayoutRunner> runnerProvider;

  public AddressLayout_MembersInjector(Provider<AddressLayoutRunner> runnerProvider) {
    this.runnerProvider = runnerProvider;
  }

  public static MembersInjector<AddressLayout> create(
      Provider<AddressLayoutRunner> runnerProvider) {
    return new AddressLayout_MembersInjector(runnerProvider);
  }

  @Override
  public void injectMembers(AddressLayout instance) {
    injectRunner(instance, runnerProvider.get());
  }

  public static void injectRunner(AddressLayout instance, AddressLayoutRunner runner) {
    instance.runner = runner;
  }
}
