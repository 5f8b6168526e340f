/*
 * Dagger factory for the Scoped that LogModule.crashUserIdentifierRelay builds; get resolves the
 * relay and the reporter and returns a new Scoped on each call.
 */
package com.squareup.log;

import com.squareup.crash.CrashReporter;
import com.squareup.crash.CrashUserIdentifierRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mortar.Scoped;

public final class LogModule_CrashUserIdentifierRelayFactory implements Factory<Scoped> {
  private final Provider<CrashUserIdentifierRelay> relayProvider;

  private final Provider<CrashReporter> reporterProvider;

  public LogModule_CrashUserIdentifierRelayFactory(
      Provider<CrashUserIdentifierRelay> relayProvider, Provider<CrashReporter> reporterProvider) {
    this.relayProvider = relayProvider;
    this.reporterProvider = reporterProvider;
  }

  @Override
  public Scoped get() {
    return crashUserIdentifierRelay(relayProvider.get(), reporterProvider.get());
  }

  public static LogModule_CrashUserIdentifierRelayFactory create(
      Provider<CrashUserIdentifierRelay> relayProvider, Provider<CrashReporter> reporterProvider) {
    return new LogModule_CrashUserIdentifierRelayFactory(relayProvider, reporterProvider);
  }

  public static Scoped crashUserIdentifierRelay(
      CrashUserIdentifierRelay relay, CrashReporter reporter) {
    // Throws NullPointerException if the module method returns null, so a null never reaches the
    // Scoped set.
    return Preconditions.checkNotNullFromProvides(LogModule.crashUserIdentifierRelay(relay, reporter));
  }
}
