/*
 * Builds a BtStarScanner for Dagger by resolving a BtClassicScanner from its provider on every
 * get. create wraps a provider, and newInstance builds from a scanner that is already resolved.
 */
package com.squareup.print;

import com.squareup.btscan.BtClassicScanner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BtStarScanner_Factory implements Factory<BtStarScanner> {
  private final Provider<BtClassicScanner> btClassicScannerProvider;

  public BtStarScanner_Factory(Provider<BtClassicScanner> btClassicScannerProvider) {
    this.btClassicScannerProvider = btClassicScannerProvider;
  }

  @Override
  public BtStarScanner get() {
    // Nothing is cached here, so whether the scanner is shared is up to the provider.
    return newInstance(btClassicScannerProvider.get());
  }

  public static BtStarScanner_Factory create(Provider<BtClassicScanner> btClassicScannerProvider) {
    return new BtStarScanner_Factory(btClassicScannerProvider);
  }

  public static BtStarScanner newInstance(BtClassicScanner btClassicScanner) {
    return new BtStarScanner(btClassicScanner);
  }
}
