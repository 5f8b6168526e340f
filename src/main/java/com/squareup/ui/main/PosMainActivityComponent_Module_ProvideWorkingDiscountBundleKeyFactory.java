/*
 * Dagger factory for the working-discount BundleKey. On each get() it resolves Gson from its
 * provider and delegates to the module's static provides method. checkNotNullFromProvides turns a
 * null result into an exception. Because the factory keeps no instance, repeated get() calls each
 * produce a new key.
 */
package com.squareup.ui.main;

import com.google.gson.Gson;
import com.squareup.BundleKey;
import com.squareup.configure.item.WorkingDiscount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PosMainActivityComponent_Module_ProvideWorkingDiscountBundleKeyFactory
    implements Factory<BundleKey<WorkingDiscount>> {
  private final Provider<Gson> gsonProvider;

  public PosMainActivityComponent_Module_ProvideWorkingDiscountBundleKeyFactory(
      Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BundleKey<WorkingDiscount> get() {
    return provideWorkingDiscountBundleKey(gsonProvider.get());
  }

  public static PosMainActivityComponent_Module_ProvideWorkingDiscountBundleKeyFactory create(
      Provider<Gson> gsonProvider) {
    return new PosMainActivityComponent_Module_ProvideWorkingDiscountBundleKeyFactory(gsonProvider);
  }

  public static BundleKey<WorkingDiscount> provideWorkingDiscountBundleKey(Gson gson) {
    return Preconditions.checkNotNullFromProvides(
        PosMainActivityComponent.Module.provideWorkingDiscountBundleKey(gson));
  }
}
