/*
 * Dagger factory for RealGatekeeperDialogRenderingFactory, which takes no dependencies. create()
 * always returns one shared factory instance, while every get() builds a new
 * RealGatekeeperDialogRenderingFactory.
 */
package com.squareup.gatekeeper.ui;

import dagger.internal.Factory;

public final class RealGatekeeperDialogRenderingFactory_Factory implements Factory<RealGatekeeperDialogRenderingFactory> {
  @Override
  public RealGatekeeperDialogRenderingFactory get() {
    return newInstance();
  }

  public static RealGatekeeperDialogRenderingFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealGatekeeperDialogRenderingFactory newInstance() {
    return new RealGatekeeperDialogRenderingFactory();
  }

  /**
   * Holder idiom: INSTANCE is created lazily and exactly once, when create() first references this
   * nested class.
   */
  private static final class InstanceHolder {
    private static final RealGatekeeperDialogRenderingFactory_Factory INSTANCE = new RealGatekeeperDialogRenderingFactory_Factory();
  }
}
