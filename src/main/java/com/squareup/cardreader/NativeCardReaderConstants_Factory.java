/*
 * Supplies NativeCardReaderConstants to Dagger. create() hands out one shared factory, while get()
 * and newInstance() each construct a fresh NativeCardReaderConstants, so nothing is cached between
 * calls.
 */
package com.squareup.cardreader;

import dagger.internal.Factory;

/** Dagger factory for NativeCardReaderConstants; each get() builds a new one. */
public final class NativeCardReaderConstants_Factory implements Factory<NativeCardReaderConstants> {
  private static final NativeCardReaderConstants_Factory INSTANCE =
      new NativeCardReaderConstants_Factory();

  @Override public NativeCardReaderConstants get() {
    return newInstance();
  }

  public static NativeCardReaderConstants_Factory create() {
    return INSTANCE;
  }

  public static NativeCardReaderConstants newInstance() {
    return new NativeCardReaderConstants();
  }
}
