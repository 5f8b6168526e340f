/*
 * Supplies FinalizeLoginAlertDialogFactory objects for dependency injection. The dialog factory
 * needs no dependencies, so one shared factory object, created lazily through the nested holder
 * class, builds a fresh instance on each get().
 */
package com.squareup.loggedout.login;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FinalizeLoginAlertDialogFactory_Factory implements Factory<FinalizeLoginAlertDialogFactory> {
  @Override
  public FinalizeLoginAlertDialogFactory get() {
    return newInstance();
  }

  public static FinalizeLoginAlertDialogFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FinalizeLoginAlertDialogFactory newInstance() {
    return new FinalizeLoginAlertDialogFactory();
  }

  private static final class InstanceHolder {
    private static final FinalizeLoginAlertDialogFactory_Factory INSTANCE = new FinalizeLoginAlertDialogFactory_Factory();
  }
}
