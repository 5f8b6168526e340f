/*
 * Supplies LocalReceiptNumberPrefixGenerator to Dagger from two String providers. get reads both
 * providers on each call and passes them to newInstance in constructor order, which yields a new
 * generator each time. create only stores the providers.
 */
package com.squareup.receiptnumbergenerator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalReceiptNumberPrefixGenerator_Factory
    implements Factory<LocalReceiptNumberPrefixGenerator> {
  private final Provider<String> installationIdProvider;

  private final Provider<String> packageNameProvider;

  public LocalReceiptNumberPrefixGenerator_Factory(Provider<String> installationIdProvider,
      Provider<String> packageNameProvider) {
    this.installationIdProvider = installationIdProvider;
    this.packageNameProvider = packageNameProvider;
  }

  @Override
  public LocalReceiptNumberPrefixGenerator get() {
    // Both values are Strings, so the installation id must stay first and the package name second.
    // Swapping them would still compile.
    return newInstance(installationIdProvider.get(), packageNameProvider.get());
  }

  public static LocalReceiptNumberPrefixGenerator_Factory create(
      Provider<String> installationIdProvider, Provider<String> packageNameProvider) {
    return new LocalReceiptNumberPrefixGenerator_Factory(installationIdProvider, packageNameProvider);
  }

  public static LocalReceiptNumberPrefixGenerator newInstance(String installationId,
      String packageName) {
    return new LocalReceiptNumberPrefixGenerator(installationId, packageName);
  }
}
