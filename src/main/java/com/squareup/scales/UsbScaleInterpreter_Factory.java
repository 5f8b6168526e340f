/*
 * Supplies UsbScaleInterpreter, which has no constructor arguments, through a lazily created
 * shared factory.
 */
package com.squareup.scales;

import dagger.internal.Factory;

public final class UsbScaleInterpreter_Factory implements Factory<UsbScaleInterpreter> {
  @Override
  public UsbScaleInterpreter get() {
    // Each call makes a new interpreter; only the factory object in InstanceHolder is shared.
    return newInstance();
  }

  public static UsbScaleInterpreter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UsbScaleInterpreter newInstance() {
    return new UsbScaleInterpreter();
  }

  private static final class InstanceHolder {
    private static final UsbScaleInterpreter_Factory INSTANCE = new UsbScaleInterpreter_Factory();
  }
}
