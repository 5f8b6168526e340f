/*
 * Supplies NoSettingsDataStore objects, which need no dependencies.
 */
package com.squareup.checkout.v2.data.settings;

import dagger.internal.Factory;

public final class NoSettingsDataStore_Factory implements Factory<NoSettingsDataStore> {
  @Override
  public NoSettingsDataStore get() {
    // The factory is shared, but a new store is still built on every call.
    return newInstance();
  }

  public static NoSettingsDataStore_Factory create() {
    // The holder class delays creating the single factory until create() is first called, and
    // class initialization guarantees it is created only once.
    return InstanceHolder.INSTANCE;
  }

  public static NoSettingsDataStore newInstance() {
    return new NoSettingsDataStore();
  }

  private static final class InstanceHolder {
    private static final NoSettingsDataStore_Factory INSTANCE = new NoSettingsDataStore_Factory();
  }
}
