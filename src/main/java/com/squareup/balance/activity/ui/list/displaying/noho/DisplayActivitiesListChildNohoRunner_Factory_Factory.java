/*
 * Supplies Dagger with the nested DisplayActivitiesListChildNohoRunner.Factory class, not the
 * runner itself, which is why the name carries two Factory suffixes. get() resolves a
 * RecyclerFactory and a MerchantImageHelper from the stored providers and passes them to
 * newInstance, which calls the nested class's constructor.
 */
package com.squareup.balance.activity.ui.list.displaying.noho;

import com.squareup.balance.activity.ui.common.MerchantImageHelper;
import com.squareup.recycler.RecyclerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisplayActivitiesListChildNohoRunner_Factory_Factory implements Factory<DisplayActivitiesListChildNohoRunner.Factory> {
  private final Provider<RecyclerFactory> recyclerFactoryProvider;

  private final Provider<MerchantImageHelper> merchantImageHelperProvider;

  public DisplayActivitiesListChildNohoRunner_Factory_Factory(
      Provider<RecyclerFactory> recyclerFactoryProvider,
      Provider<MerchantImageHelper> merchantImageHelperProvider) {
    this.recyclerFactoryProvider = recyclerFactoryProvider;
    this.merchantImageHelperProvider = merchantImageHelperProvider;
  }

  @Override
  public DisplayActivitiesListChildNohoRunner.Factory get() {
    // Both providers are queried on every call, so each returned Factory may receive new or shared
    // dependencies depending on how the providers are scoped.
    return newInstance(recyclerFactoryProvider.get(), merchantImageHelperProvider.get());
  }

  public static DisplayActivitiesListChildNohoRunner_Factory_Factory create(
      Provider<RecyclerFactory> recyclerFactoryProvider,
      Provider<MerchantImageHelper> merchantImageHelperProvider) {
    return new DisplayActivitiesListChildNohoRunner_Factory_Factory(recyclerFactoryProvider, merchantImageHelperProvider);
  }

  public static DisplayActivitiesListChildNohoRunner.Factory newInstance(
      RecyclerFactory recyclerFactory, MerchantImageHelper merchantImageHelper) {
    return new DisplayActivitiesListChildNohoRunner.Factory(recyclerFactory, merchantImageHelper);
  }
}
