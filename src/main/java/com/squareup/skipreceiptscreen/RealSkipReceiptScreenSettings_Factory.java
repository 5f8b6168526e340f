/*
 * Builds RealSkipReceiptScreenSettings for Dagger by taking a SkipReceiptScreenSetting from its
 * provider and passing it to the constructor. get() delegates to newInstance, so both paths
 * construct the object the same way.
 */
package com.squareup.skipreceiptscreen;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSkipReceiptScreenSettings_Factory implements Factory<RealSkipReceiptScreenSettings> {
  private final Provider<SkipReceiptScreenSetting> skipReceiptScreenProvider;

  public RealSkipReceiptScreenSettings_Factory(
      Provider<SkipReceiptScreenSetting> skipReceiptScreenProvider) {
    this.skipReceiptScreenProvider = skipReceiptScreenProvider;
  }

  @Override
  public RealSkipReceiptScreenSettings get() {
    // Each call resolves the provider again and returns a fresh instance, because this factory
    // caches no result.
    return newInstance(skipReceiptScreenProvider.get());
  }

  public static RealSkipReceiptScreenSettings_Factory create(
      Provider<SkipReceiptScreenSetting> skipReceiptScreenProvider) {
    return new RealSkipReceiptScreenSettings_Factory(skipReceiptScreenProvider);
  }

  public static RealSkipReceiptScreenSettings newInstance(
      SkipReceiptScreenSetting skipReceiptScreen) {
    return new RealSkipReceiptScreenSettings(skipReceiptScreen);
  }
}
