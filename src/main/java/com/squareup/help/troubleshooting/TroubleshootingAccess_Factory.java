/*
 * Supplies TroubleshootingAccess to Dagger from a TroubleshootingVisibility provider. get()
 * resolves the visibility on each call and passes it to newInstance, which invokes the
 * constructor. create() builds the factory from a provider, while newInstance skips providers for
 * callers that already hold the dependency.
 */
package com.squareup.help.troubleshooting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TroubleshootingAccess_Factory implements Factory<TroubleshootingAccess> {
  private final Provider<TroubleshootingVisibility> troubleshootingVisibilityProvider;

  public TroubleshootingAccess_Factory(
      Provider<TroubleshootingVisibility> troubleshootingVisibilityProvider) {
    this.troubleshootingVisibilityProvider = troubleshootingVisibilityProvider;
  }

  @Override
  public TroubleshootingAccess get() {
    return newInstance(troubleshootingVisibilityProvider.get());
  }

  public static TroubleshootingAccess_Factory create(
      Provider<TroubleshootingVisibility> troubleshootingVisibilityProvider) {
    return new TroubleshootingAccess_Factory(troubleshootingVisibilityProvider);
  }

  public static TroubleshootingAccess newInstance(
      TroubleshootingVisibility troubleshootingVisibility) {
    return new TroubleshootingAccess(troubleshootingVisibility);
  }
}
