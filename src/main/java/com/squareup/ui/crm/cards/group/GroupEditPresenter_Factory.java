/*
 * Dagger factory for the group presenter. It keeps a Provider of the thread enforcer and, on each
 * get, takes an enforcer from it and builds a new presenter. create and newInstance are static
 * ways to build the factory or a presenter directly.
 */
package com.squareup.ui.crm.cards.group;

import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupEditPresenter_Factory implements Factory<GroupEditPresenter> {
  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public GroupEditPresenter_Factory(Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public GroupEditPresenter get() {
    // The provider is asked again on every get, so each presenter gets whatever enforcer the
    // provider returns at that time.
    return newInstance(threadEnforcerProvider.get());
  }

  public static GroupEditPresenter_Factory create(
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new GroupEditPresenter_Factory(threadEnforcerProvider);
  }

  public static GroupEditPresenter newInstance(ThreadEnforcer threadEnforcer) {
    return new GroupEditPresenter(threadEnforcer);
  }
}
