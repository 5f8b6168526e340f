/*
 * Supplies SecureScopeManager instances to Dagger: get pulls a ThreadEnforcer from the held
 * provider and hands it to newInstance, which calls the constructor directly.
 */
package com.squareup.secure;

import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecureScopeManager_Factory implements Factory<SecureScopeManager> {
  /**
   * Read lazily, once per get call, so each SecureScopeManager receives whatever enforcer the
   * binding yields at that moment.
   */
  private final Provider<ThreadEnforcer> mainThreadEnforcerProvider;

  public SecureScopeManager_Factory(Provider<ThreadEnforcer> mainThreadEnforcerProvider) {
    this.mainThreadEnforcerProvider = mainThreadEnforcerProvider;
  }

  @Override
  public SecureScopeManager get() {
    return newInstance(mainThreadEnforcerProvider.get());
  }

  public static SecureScopeManager_Factory create(
      Provider<ThreadEnforcer> mainThreadEnforcerProvider) {
    return new SecureScopeManager_Factory(mainThreadEnforcerProvider);
  }

  public static SecureScopeManager newInstance(ThreadEnforcer mainThreadEnforcer) {
    return new SecureScopeManager(mainThreadEnforcer);
  }
}
