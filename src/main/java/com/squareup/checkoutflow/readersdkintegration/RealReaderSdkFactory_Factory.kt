/*
 * Produces RealReaderSdkFactory instances for Dagger from five providers. create() only stores the
 * providers, while get() resolves each of them at call time and hands the values to newInstance,
 * which calls the constructor. Because the providers are read on every get(), whether repeated
 * calls share dependency instances depends on how those providers are scoped.
 */
package com.squareup.checkoutflow.readersdkintegration

import com.squareup.cardreaders.Cardreaders
import com.squareup.protos.common.Money
import com.squareup.sonicbranding.SonicBrandingAudioPlayer
import com.squareup.text.Formatter
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Holds providers rather than values, so no dependency is fetched until get() runs.
 */
class RealReaderSdkFactory_Factory(
  private val moneyFormatter: Provider<Formatter<Money>>,
  private val paymentEngineFactory: Provider<PaymentEngineFactory>,
  private val connectPaymentServiceMessengerFactory: Provider<ConnectPaymentServiceMessengerFactory>,
  private val sonicBrandingAudioPlayer: Provider<SonicBrandingAudioPlayer>,
  private val cardreaders: Provider<Cardreaders>
) : Factory<RealReaderSdkFactory> {
  override fun get(): RealReaderSdkFactory {
    // All arguments are positional, so their order must match newInstance's parameter list.
    return newInstance(
      moneyFormatter.get(),
      paymentEngineFactory.get(),
      connectPaymentServiceMessengerFactory.get(),
      sonicBrandingAudioPlayer.get(),
      cardreaders.get()
    )
  }

  companion object {
    /**
     * JvmStatic exposes create as a static method, so Java callers can reach it without going
     * through the companion object.
     */
    @JvmStatic
    fun create(
      moneyFormatter: Provider<Formatter<Money>>,
      paymentEngineFactory: Provider<PaymentEngineFactory>,
      connectPaymentServiceMessengerFactory: Provider<ConnectPaymentServiceMessengerFactory>,
      sonicBrandingAudioPlayer: Provider<SonicBrandingAudioPlayer>,
      cardreaders: Provider<Cardreaders>
    ): RealReaderSdkFactory_Factory {
      // Only wraps the providers; no dependency is resolved or checked here.
      return RealReaderSdkFactory_Factory(
          moneyFormatter,
          paymentEngineFactory,
          connectPaymentServiceMessengerFactory,
          sonicBrandingAudioPlayer,
          cardreaders
      )
    }

    @JvmStatic
    fun newInstance(
      moneyFormatter: Formatter<Money>,
      paymentEngineFactory: PaymentEngineFactory,
      connectPaymentServiceMessengerFactory: ConnectPaymentServiceMessengerFactory,
      sonicBrandingAudioPlayer: SonicBrandingAudioPlayer,
      cardreaders: Cardreaders
    ): RealReaderSdkFactory {
      // Calls the constructor directly with values that are already resolved, so it needs no
      // providers.
      return RealReaderSdkFactory(                 moneyFormatter, paymentEngineFactory, connectPaymentServiceMessengerFactory, sonicBrandingAudioPlayer,
              cardreaders)
    }
  }
}
