/*
 * Dagger factory for PriceEntryScreenEventNotifier. create() returns one shared factory, held in a
 * lazily loaded holder class, and each get() builds a new notifier with no dependencies.
 */
package com.squareup.ui.library;

import dagger.internal.Factory;

public final class PriceEntryScreenEventNotifier_Factory implements Factory<PriceEntryScreenEventNotifier> {
  @Override
  public PriceEntryScreenEventNotifier get() {
    return newInstance();
  }

  public static PriceEntryScreenEventNotifier_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PriceEntryScreenEventNotifier newInstance() {
    return new PriceEntryScreenEventNotifier();
  }

  private static final class InstanceHolder {
    private static final PriceEntryScreenEventNotifier_Factory INSTANCE = new PriceEntryScreenEventNotifier_Factory();
  }
}
