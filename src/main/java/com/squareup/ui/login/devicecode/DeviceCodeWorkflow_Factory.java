/*
 * Builds DeviceCodeWorkflow objects for Dagger from two providers, one for an AuthenticatorLogger
 * and one for a MarketTextFormatter. Each get() call resolves both providers, logger first and
 * then formatter, and passes the results to newInstance, which calls the constructor directly.
 * create() wraps a provider pair in a new factory.
 */
package com.squareup.ui.login.devicecode;

import com.squareup.ui.login.analytics.AuthenticatorLogger;
import com.squareup.ui.market.core.text.formatters.MarketTextFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceCodeWorkflow_Factory implements Factory<DeviceCodeWorkflow> {
  private final Provider<AuthenticatorLogger> loggerProvider;

  /**
   * This is typed as the general MarketTextFormatter, so whatever binding supplies that type
   * becomes the workflow's device code formatter.
   */
  private final Provider<MarketTextFormatter> deviceCodeFormatterProvider;

  public DeviceCodeWorkflow_Factory(
      Provider<AuthenticatorLogger> loggerProvider,
      Provider<MarketTextFormatter> deviceCodeFormatterProvider) {
    this.loggerProvider = loggerProvider;
    this.deviceCodeFormatterProvider = deviceCodeFormatterProvider;
  }

  @Override
  public DeviceCodeWorkflow get() {
    return newInstance(loggerProvider.get(), deviceCodeFormatterProvider.get());
  }

  public static DeviceCodeWorkflow_Factory create(
      Provider<AuthenticatorLogger> loggerProvider,
      Provider<MarketTextFormatter> deviceCodeFormatterProvider) {
    return new DeviceCodeWorkflow_Factory(loggerProvider, deviceCodeFormatterProvider);
  }

  public static DeviceCodeWorkflow newInstance(AuthenticatorLogger logger,
      MarketTextFormatter deviceCodeFormatter) {
    return new DeviceCodeWorkflow(logger, deviceCodeFormatter);
  }
}
