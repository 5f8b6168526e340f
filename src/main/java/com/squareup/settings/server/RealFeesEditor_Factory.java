/*
 * Builds RealFeesEditor instances for Dagger's Factory interface. The event sink, the account
 * status settings and the thread enforcer are resolved on each get() call. The Cogs provider is
 * handed to the editor itself, so the editor decides when a Cogs instance is obtained.
 */
package com.squareup.settings.server;

import com.squareup.badbus.BadEventSink;
import com.squareup.cogs.Cogs;
import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealFeesEditor_Factory implements Factory<RealFeesEditor> {
  private final Provider<Cogs> cogsProvider;

  private final Provider<BadEventSink> eventSinkProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public RealFeesEditor_Factory(Provider<Cogs> cogsProvider, Provider<BadEventSink> eventSinkProvider, Provider<AccountStatusSettings> accountStatusSettingsProvider, Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.cogsProvider = cogsProvider;
    this.eventSinkProvider = eventSinkProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public RealFeesEditor get() {
    // cogsProvider goes in unresolved because the editor's constructor takes a Provider<Cogs> and
    // calls get() on it each time it runs a catalog read or write, not once at construction.
    return newInstance(cogsProvider, eventSinkProvider.get(), accountStatusSettingsProvider.get(), threadEnforcerProvider.get());
  }

  public static RealFeesEditor_Factory create(Provider<Cogs> cogsProvider, Provider<BadEventSink> eventSinkProvider, Provider<AccountStatusSettings> accountStatusSettingsProvider, Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new RealFeesEditor_Factory(cogsProvider, eventSinkProvider, accountStatusSettingsProvider, threadEnforcerProvider);
  }

  /**
   * newInstance needs the Provider<Cogs> itself rather than a Cogs, matching the editor's
   * constructor, while the other three arguments are plain values.
   */
  public static RealFeesEditor newInstance(Provider<Cogs> cogsProvider, BadEventSink eventSink, AccountStatusSettings accountStatusSettings, ThreadEnforcer threadEnforcer) {
    return new RealFeesEditor(cogsProvider, eventSink, accountStatusSettings, threadEnforcer);
  }
}
