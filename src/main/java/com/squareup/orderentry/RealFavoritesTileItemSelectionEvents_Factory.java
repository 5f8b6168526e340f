/*
 * Builds RealFavoritesTileItemSelectionEvents, which needs no dependencies. create() returns one
 * shared factory, while each get() makes a new events object.
 */
package com.squareup.orderentry;

import dagger.internal.Factory;

public final class RealFavoritesTileItemSelectionEvents_Factory
    implements Factory<RealFavoritesTileItemSelectionEvents> {
  @Override
  public RealFavoritesTileItemSelectionEvents get() {
    return newInstance();
  }

  public static RealFavoritesTileItemSelectionEvents_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealFavoritesTileItemSelectionEvents newInstance() {
    return new RealFavoritesTileItemSelectionEvents();
  }

  /**
   * The JVM sets INSTANCE up on first use of this holder, which happens on the first create()
   * call.
   */
  private static final class InstanceHolder {
    private static final RealFavoritesTileItemSelectionEvents_Factory INSTANCE =
        new RealFavoritesTileItemSelectionEvents_Factory();
  }
}
