package com.squareup.api;

import android.content.pm.PackageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} implementation for {@link FingerprintVerifier}.
 * <p>
 * This class provides a {@link #get() get} method which returns an instance
 * by using the constructor annotated with {@link Inject}:
 * <pre><code>
 * &#064;Inject FingerprintVerifier(PackageManager packageManager)
 * </code></pre>
 */
public final class FingerprintVerifier_Factory implements Factory<FingerprintVerifier> {
  private final Provider<PackageManager> packageManagerProvider;

  public FingerprintVerifier_Factory(Provider<PackageManager> packageManagerProvider) {
    this.packageManagerProvider = packageManagerProvider;
  }

  @Override
  public FingerprintVerifier get() {
    // Returns a new FingerprintVerifier on every call, using the current PackageManager from the
    // provider.
    return newInstance(packageManagerProvider.get());
  }

  public static FingerprintVerifier_Factory create(
      Provider<PackageManager> packageManagerProvider) {
    return new FingerprintVerifier_Factory(packageManagerProvider);
  }

  /**
   * Builds directly from a PackageManager, bypassing the provider.
   */
  public static FingerprintVerifier newInstance(PackageManager packageManager) {
    return new FingerprintVerifier(packageManager);
  }
}
