/*
 * Creates SidebarRefresher objects for Dagger. get fetches a ThreadEnforcer from the provider on
 * each call and passes it to newInstance, which always constructs a new SidebarRefresher. create
 * wraps a provider in a factory, and newInstance can be called directly when a ThreadEnforcer is
 * already at hand.
 */
package com.squareup.ui.settings;

import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SidebarRefresher_Factory implements Factory<SidebarRefresher> {
  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public SidebarRefresher_Factory(Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public SidebarRefresher get() {
    // Every call yields a fresh SidebarRefresher. Only the ThreadEnforcer may be shared, depending
    // on the provider.
    return newInstance(threadEnforcerProvider.get());
  }

  public static SidebarRefresher_Factory create(Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new SidebarRefresher_Factory(threadEnforcerProvider);
  }

  public static SidebarRefresher newInstance(ThreadEnforcer threadEnforcer) {
    return new SidebarRefresher(threadEnforcer);
  }
}
