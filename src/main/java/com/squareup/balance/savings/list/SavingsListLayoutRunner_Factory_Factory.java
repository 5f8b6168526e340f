/*
 * Builds SavingsListLayoutRunner.Factory, the nested Factory class of the layout runner, for
 * Dagger; the doubled Factory in the name comes from the injected type itself being a factory. It
 * holds providers for SavingsUtil and RecyclerFactory and resolves nothing at construction. When
 * get() is called it resolves both and passes them, in that order, to newInstance, which
 * constructs a new SavingsListLayoutRunner.Factory each time.
 */
package com.squareup.balance.savings.list;

import com.squareup.balance.savings.SavingsUtil;
import com.squareup.recycler.RecyclerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavingsListLayoutRunner_Factory_Factory implements Factory<SavingsListLayoutRunner.Factory> {
  private final Provider<SavingsUtil> savingsUtilProvider;

  private final Provider<RecyclerFactory> recyclerFactoryProvider;

  public SavingsListLayoutRunner_Factory_Factory(
      Provider<SavingsUtil> savingsUtilProvider,
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    this.savingsUtilProvider = savingsUtilProvider;
    this.recyclerFactoryProvider = recyclerFactoryProvider;
  }

  @Override
  public SavingsListLayoutRunner.Factory get() {
    return newInstance(savingsUtilProvider.get(), recyclerFactoryProvider.get());
  }

  public static SavingsListLayoutRunner_Factory_Factory create(
      Provider<SavingsUtil> savingsUtilProvider,
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    return new SavingsListLayoutRunner_Factory_Factory(savingsUtilProvider, recyclerFactoryProvider);
  }

  public static SavingsListLayoutRunner.Factory newInstance(SavingsUtil savingsUtil,
      RecyclerFactory recyclerFactory) {
    return new SavingsListLayoutRunner.Factory(savingsUtil, recyclerFactory);
  }
}
