/*
 * Supplies RealTroubleshootingSection instances to Dagger. get() pulls a TroubleshootingAccess
 * from its provider on every call and passes it to newInstance, which calls the constructor.
 * create() and newInstance() let callers build the factory, or the object directly, without going
 * through an instance.
 */
package com.squareup.help.troubleshooting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealTroubleshootingSection_Factory implements Factory<RealTroubleshootingSection> {
  private final Provider<TroubleshootingAccess> troubleshootingAccessProvider;

  public RealTroubleshootingSection_Factory(
      Provider<TroubleshootingAccess> troubleshootingAccessProvider) {
    this.troubleshootingAccessProvider = troubleshootingAccessProvider;
  }

  @Override
  public RealTroubleshootingSection get() {
    // The access object is resolved here at get() time, not when the factory is built, and a new
    // section is made on each call.
    return newInstance(troubleshootingAccessProvider.get());
  }

  public static RealTroubleshootingSection_Factory create(
      Provider<TroubleshootingAccess> troubleshootingAccessProvider) {
    return new RealTroubleshootingSection_Factory(troubleshootingAccessProvider);
  }

  public static RealTroubleshootingSection newInstance(TroubleshootingAccess troubleshootingAccess) {
    return new RealTroubleshootingSection(troubleshootingAccess);
  }
}
