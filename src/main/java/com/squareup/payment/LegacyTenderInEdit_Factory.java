/*
 * Lets Dagger create LegacyTenderInEdit. Each get resolves the main-thread enforcer from its
 * provider and builds a fresh instance, so separate calls never share tender, contact or tip
 * state.
 */
package com.squareup.payment;

import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyTenderInEdit_Factory implements Factory<LegacyTenderInEdit> {
  private final Provider<ThreadEnforcer> mainThreadEnforcerProvider;

  public LegacyTenderInEdit_Factory(Provider<ThreadEnforcer> mainThreadEnforcerProvider) {
    this.mainThreadEnforcerProvider = mainThreadEnforcerProvider;
  }

  @Override
  public LegacyTenderInEdit get() {
    return newInstance(mainThreadEnforcerProvider.get());
  }

  public static LegacyTenderInEdit_Factory create(
      Provider<ThreadEnforcer> mainThreadEnforcerProvider) {
    return new LegacyTenderInEdit_Factory(mainThreadEnforcerProvider);
  }

  public static LegacyTenderInEdit newInstance(ThreadEnforcer mainThreadEnforcer) {
    return new LegacyTenderInEdit(mainThreadEnforcer);
  }
}
