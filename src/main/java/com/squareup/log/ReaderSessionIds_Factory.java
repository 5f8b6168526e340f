/*
 * Builds ReaderSessionIds for Dagger from a Unique provider, asking it for a value on each get.
 * Each get call creates a new instance, and create and newInstance are the static entry points.
 */
package com.squareup.log;

import com.squareup.util.Unique;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReaderSessionIds_Factory implements Factory<ReaderSessionIds> {
  private final Provider<Unique> uniqueProvider;

  public ReaderSessionIds_Factory(Provider<Unique> uniqueProvider) {
    this.uniqueProvider = uniqueProvider;
  }

  @Override
  public ReaderSessionIds get() {
    return newInstance(uniqueProvider.get());
  }

  public static ReaderSessionIds_Factory create(Provider<Unique> uniqueProvider) {
    return new ReaderSessionIds_Factory(uniqueProvider);
  }

  public static ReaderSessionIds newInstance(Unique unique) {
    return new ReaderSessionIds(unique);
  }
}
