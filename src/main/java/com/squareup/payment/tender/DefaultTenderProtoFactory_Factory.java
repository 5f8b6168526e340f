/*
 * Supplies DefaultTenderProtoFactory instances for dependency injection. get fetches a
 * ConnectedPeripheralsLogger from the provider and passes it to newInstance, so each call yields a
 * new factory, while create wraps a provider.
 */
package com.squareup.payment.tender;

import com.squareup.connectedperipherals.ConnectedPeripheralsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultTenderProtoFactory_Factory
    implements Factory<DefaultTenderProtoFactory> {
  private final Provider<ConnectedPeripheralsLogger> connectedPeripheralsLoggerProvider;

  public DefaultTenderProtoFactory_Factory(
      Provider<ConnectedPeripheralsLogger> connectedPeripheralsLoggerProvider) {
    this.connectedPeripheralsLoggerProvider = connectedPeripheralsLoggerProvider;
  }

  @Override
  public DefaultTenderProtoFactory get() {
    // Fetches the logger on every call rather than keeping one.
    return newInstance(connectedPeripheralsLoggerProvider.get());
  }

  public static DefaultTenderProtoFactory_Factory create(
      Provider<ConnectedPeripheralsLogger> connectedPeripheralsLoggerProvider) {
    return new DefaultTenderProtoFactory_Factory(connectedPeripheralsLoggerProvider);
  }

  public static DefaultTenderProtoFactory newInstance(
      ConnectedPeripheralsLogger connectedPeripheralsLogger) {
    return new DefaultTenderProtoFactory(connectedPeripheralsLogger);
  }
}
