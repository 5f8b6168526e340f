/*
 * Dagger factory for the Thumbor binding. One shared factory instance comes from a holder class,
 * and each get() calls ThumborProdModule.provideThumbor, with no caching here, and throws if the
 * result is null.
 */
package com.squareup;

import com.squareup.pollexor.Thumbor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThumborProdModule_ProvideThumborFactory implements Factory<Thumbor> {
  @Override
  public Thumbor get() {
    return provideThumbor();
  }

  public static ThumborProdModule_ProvideThumborFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Thumbor provideThumbor() {
    return Preconditions.checkNotNullFromProvides(ThumborProdModule.provideThumbor());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes the holder class on the first call to create, so the single factory is
     * built lazily and only once.
     */
    private static final ThumborProdModule_ProvideThumborFactory INSTANCE = new ThumborProdModule_ProvideThumborFactory();
  }
}
