/*
 * Supplies NoOpBuyerTerminalTenderOptions to Dagger with no dependencies: create() returns one
 * shared factory, and both get() and newInstance() build a new instance on every call.
 */
package com.squareup.buyerterminalcheckoutoption;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class NoOpBuyerTerminalTenderOptions_Factory implements Factory<NoOpBuyerTerminalTenderOptions> {
  @Override
  public NoOpBuyerTerminalTenderOptions get() {
    return newInstance();
  }

  public static NoOpBuyerTerminalTenderOptions_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoOpBuyerTerminalTenderOptions newInstance() {
    return new NoOpBuyerTerminalTenderOptions();
  }

  // The holder class defers creating the shared factory until create() first reads INSTANCE, and
  // JVM class initialization makes that creation happen once.
  private static final class InstanceHolder {
    private static final NoOpBuyerTerminalTenderOptions_Factory INSTANCE = new NoOpBuyerTerminalTenderOptions_Factory();
  }
}
