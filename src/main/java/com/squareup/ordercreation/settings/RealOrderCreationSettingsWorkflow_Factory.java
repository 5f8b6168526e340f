/*
 * Builds RealOrderCreationSettingsWorkflow for dependency injection from six providers. create
 * only stores the providers and resolves none of them. Each get call asks every provider for a
 * value, in constructor order, and passes the values through newInstance. The workflow therefore
 * receives the Boolean preference, analytics, action bar config, CDP logger, server and resources.
 * Whether repeated get calls share the same dependency objects depends on how each provider is
 * scoped.
 */
package com.squareup.ordercreation.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.event.PosEs2CdpLogger;
import com.squareup.http.Server;
import com.squareup.settingsv2.legacy.SettingsActionBarConfig;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealOrderCreationSettingsWorkflow_Factory implements Factory<RealOrderCreationSettingsWorkflow> {
  /**
   * Provider for the Boolean preference that the workflow receives as its order-creation enabled
   * flag. It is resolved again on every get call.
   */
  private final Provider<Preference<Boolean>> orderCreationEnabledProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SettingsActionBarConfig> settingsActionBarConfigProvider;

  private final Provider<PosEs2CdpLogger> posEs2CdpLoggerProvider;

  private final Provider<Server> serverProvider;

  private final Provider<Res> resProvider;

  public RealOrderCreationSettingsWorkflow_Factory(
      Provider<Preference<Boolean>> orderCreationEnabledProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SettingsActionBarConfig> settingsActionBarConfigProvider,
      Provider<PosEs2CdpLogger> posEs2CdpLoggerProvider,
      Provider<Server> serverProvider,
      Provider<Res> resProvider) {
    this.orderCreationEnabledProvider = orderCreationEnabledProvider;
    this.analyticsProvider = analyticsProvider;
    this.settingsActionBarConfigProvider = settingsActionBarConfigProvider;
    this.posEs2CdpLoggerProvider = posEs2CdpLoggerProvider;
    this.serverProvider = serverProvider;
    this.resProvider = resProvider;
  }

  /**
   * Every call resolves all six providers before construction, so an exception from any provider
   * stops the workflow from being built.
   */
  @Override
  public RealOrderCreationSettingsWorkflow get() {
    return newInstance(
        orderCreationEnabledProvider.get(),
        analyticsProvider.get(),
        settingsActionBarConfigProvider.get(),
        posEs2CdpLoggerProvider.get(),
        serverProvider.get(),
        resProvider.get());
  }

  public static RealOrderCreationSettingsWorkflow_Factory create(
      Provider<Preference<Boolean>> orderCreationEnabledProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SettingsActionBarConfig> settingsActionBarConfigProvider,
      Provider<PosEs2CdpLogger> posEs2CdpLoggerProvider,
      Provider<Server> serverProvider,
      Provider<Res> resProvider) {
    return new RealOrderCreationSettingsWorkflow_Factory(orderCreationEnabledProvider, analyticsProvider, settingsActionBarConfigProvider, posEs2CdpLoggerProvider, serverProvider, resProvider);
  }

  /**
   * Static constructor call, so callers that already hold resolved values can build the workflow
   * without going through providers.
   */
  public static RealOrderCreationSettingsWorkflow newInstance(
      Preference<Boolean> orderCreationEnabled, Analytics analytics,
      SettingsActionBarConfig settingsActionBarConfig, PosEs2CdpLogger posEs2CdpLogger, Server server,
      Res res) {
    return new RealOrderCreationSettingsWorkflow(orderCreationEnabled, analytics, settingsActionBarConfig, posEs2CdpLogger, server, res);
  }
}
