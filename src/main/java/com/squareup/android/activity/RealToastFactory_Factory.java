/*
 * Dagger factory for RealToastFactory with a single dependency, the ForegroundActivityProvider.
 * get() reads that provider each time and wraps the result in a new RealToastFactory. newInstance
 * builds one straight from a provider value that the caller already holds.
 */
package com.squareup.android.activity;

import com.squareup.util.ForegroundActivityProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealToastFactory_Factory implements Factory<RealToastFactory> {
  private final Provider<ForegroundActivityProvider> activityProvider;

  public RealToastFactory_Factory(Provider<ForegroundActivityProvider> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public RealToastFactory get() {
    return new RealToastFactory(activityProvider.get());
  }

  public static RealToastFactory_Factory create(
      Provider<ForegroundActivityProvider> activityProvider) {
    return new RealToastFactory_Factory(activityProvider);
  }

  public static RealToastFactory newInstance(ForegroundActivityProvider activityProvider) {
    return new RealToastFactory(activityProvider);
  }
}
