/*
 * Builds RealSecureTouchWorkflowResultRunner from four inputs: a SecureTouchFeature, a
 * SecureTouchResultRelay, the current secure touch mode holder and a factory for analytics
 * loggers. create captures the providers, get resolves them in declaration order, and newInstance
 * makes the single constructor call.
 */
package com.squareup.securetouch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSecureTouchWorkflowResultRunner_Factory
    implements Factory<RealSecureTouchWorkflowResultRunner> {
  /**
   * Named cardreaderProvider but typed SecureTouchFeature; what it resolves to is passed as the
   * first constructor argument.
   */
  private final Provider<SecureTouchFeature> cardreaderProvider;

  private final Provider<SecureTouchResultRelay> secureTouchWorkflowResultRelayProvider;

  private final Provider<RealCurrentSecureTouchMode> currentSecureTouchModeProvider;

  /**
   * Supplies a logger factory rather than a logger, so the result runner receives a
   * SecureTouchAnalyticsLogger.Factory and not a ready-made logger.
   */
  private final Provider<SecureTouchAnalyticsLogger.Factory> analyticsFactoryProvider;

  public RealSecureTouchWorkflowResultRunner_Factory(
      Provider<SecureTouchFeature> cardreaderProvider,
      Provider<SecureTouchResultRelay> secureTouchWorkflowResultRelayProvider,
      Provider<RealCurrentSecureTouchMode> currentSecureTouchModeProvider,
      Provider<SecureTouchAnalyticsLogger.Factory> analyticsFactoryProvider) {
    this.cardreaderProvider = cardreaderProvider;
    this.secureTouchWorkflowResultRelayProvider = secureTouchWorkflowResultRelayProvider;
    this.currentSecureTouchModeProvider = currentSecureTouchModeProvider;
    this.analyticsFactoryProvider = analyticsFactoryProvider;
  }

  @Override
  public RealSecureTouchWorkflowResultRunner get() {
    // One get call resolves each provider once and yields a fresh runner. Whether it shares its
    // relay or mode object with other classes depends on how those are bound.
    return newInstance(cardreaderProvider.get(), secureTouchWorkflowResultRelayProvider.get(), currentSecureTouchModeProvider.get(), analyticsFactoryProvider.get());
  }

  public static RealSecureTouchWorkflowResultRunner_Factory create(
      Provider<SecureTouchFeature> cardreaderProvider,
      Provider<SecureTouchResultRelay> secureTouchWorkflowResultRelayProvider,
      Provider<RealCurrentSecureTouchMode> currentSecureTouchModeProvider,
      Provider<SecureTouchAnalyticsLogger.Factory> analyticsFactoryProvider) {
    return new RealSecureTouchWorkflowResultRunner_Factory(cardreaderProvider, secureTouchWorkflowResultRelayProvider, currentSecureTouchModeProvider, analyticsFactoryProvider);
  }

  public static RealSecureTouchWorkflowResultRunner newInstance(SecureTouchFeature cardreader,
      SecureTouchResultRelay secureTouchWorkflowResultRelay,
      RealCurrentSecureTouchMode currentSecureTouchMode,
      SecureTouchAnalyticsLogger.Factory analyticsFactory) {
    return new RealSecureTouchWorkflowResultRunner(cardreader, secureTouchWorkflowResultRelay, currentSecureTouchMode, analyticsFactory);
  }
}
