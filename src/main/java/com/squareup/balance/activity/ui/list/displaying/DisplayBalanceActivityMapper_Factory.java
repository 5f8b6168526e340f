/*
 * Builds DisplayBalanceActivityMapper instances for Dagger. The constructor stores a Provider of
 * RealBalanceActivityMapper, and each get() call pulls a value from that provider and passes it to
 * newInstance, which calls the mapper's constructor directly.
 */
package com.squareup.balance.activity.ui.list.displaying;

import com.squareup.balance.activity.ui.list.RealBalanceActivityMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisplayBalanceActivityMapper_Factory implements Factory<DisplayBalanceActivityMapper> {
  private final Provider<RealBalanceActivityMapper> balanceActivityMapperProvider;

  public DisplayBalanceActivityMapper_Factory(
      Provider<RealBalanceActivityMapper> balanceActivityMapperProvider) {
    this.balanceActivityMapperProvider = balanceActivityMapperProvider;
  }

  @Override
  public DisplayBalanceActivityMapper get() {
    // The provider is queried on every request, so whether each mapper shares one
    // RealBalanceActivityMapper or gets its own depends on how that provider is scoped.
    return newInstance(balanceActivityMapperProvider.get());
  }

  public static DisplayBalanceActivityMapper_Factory create(
      Provider<RealBalanceActivityMapper> balanceActivityMapperProvider) {
    return new DisplayBalanceActivityMapper_Factory(balanceActivityMapperProvider);
  }

  public static DisplayBalanceActivityMapper newInstance(
      RealBalanceActivityMapper balanceActivityMapper) {
    return new DisplayBalanceActivityMapper(balanceActivityMapper);
  }
}
