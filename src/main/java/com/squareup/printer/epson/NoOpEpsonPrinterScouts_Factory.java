/*
 * Dagger factory that builds a fresh NoOpEpsonPrinterScouts on each get() call, while create()
 * always hands back one shared factory.
 */
package com.squareup.printer.epson;

import dagger.internal.Factory;

public final class NoOpEpsonPrinterScouts_Factory implements Factory<NoOpEpsonPrinterScouts> {
  @Override
  public NoOpEpsonPrinterScouts get() {
    return newInstance();
  }

  public static NoOpEpsonPrinterScouts_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoOpEpsonPrinterScouts newInstance() {
    return new NoOpEpsonPrinterScouts();
  }

  /**
   * Holder idiom: the JVM builds INSTANCE only when create() first touches this class, with no
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final NoOpEpsonPrinterScouts_Factory INSTANCE = new NoOpEpsonPrinterScouts_Factory();
  }
}
