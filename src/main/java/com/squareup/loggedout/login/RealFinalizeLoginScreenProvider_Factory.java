/*
 * Supplies RealFinalizeLoginScreenProvider objects for dependency injection. The provider needs no
 * dependencies, so one shared factory object, created lazily by the nested holder class, builds a
 * new instance on each get().
 */
package com.squareup.loggedout.login;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RealFinalizeLoginScreenProvider_Factory implements Factory<RealFinalizeLoginScreenProvider> {
  @Override
  public RealFinalizeLoginScreenProvider get() {
    return newInstance();
  }

  public static RealFinalizeLoginScreenProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealFinalizeLoginScreenProvider newInstance() {
    return new RealFinalizeLoginScreenProvider();
  }

  private static final class InstanceHolder {
    private static final RealFinalizeLoginScreenProvider_Factory INSTANCE = new RealFinalizeLoginScreenProvider_Factory();
  }
}
