/*
 * Supplies ConnectPaymentServiceMessengerFactory through Dagger's Factory interface by holding one
 * Provider per constructor argument and resolving them in get(). The static create wraps providers
 * without reading them, while newInstance builds the factory from ready values.
 */
package com.squareup.checkoutflow.readersdkintegration

import com.squareup.deviceid.DeviceIdProvider
import com.squareup.location.LocationProvider
import com.squareup.sdk.reader2.services.payment.Base64Encoder
import com.squareup.sdk.reader2.shared.MerchantLocationProvider
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

/**
 * installationId, deviceName and productVersionName are all Provider<String>, told apart only by
 * position, so their order here must match the constructor.
 */
class ConnectPaymentServiceMessengerFactory_Factory(
  private val base64Encoder: Provider<Base64Encoder>,
  private val geoLocationProvider: Provider<LocationProvider>,
  private val merchantLocationProvider: Provider<MerchantLocationProvider>,
  private val deviceIdProvider: Provider<DeviceIdProvider>,
  private val installationId: Provider<String>,
  private val deviceName: Provider<String>,
  private val productVersionName: Provider<String>,
  private val productVersionCode: Provider<Int>
) : Factory<ConnectPaymentServiceMessengerFactory> {
  /**
   * Every call reads each provider afresh and builds a new factory; nothing is cached at this
   * level.
   */
  override fun get(): ConnectPaymentServiceMessengerFactory =
      newInstance(
          base64Encoder.get(),
          geoLocationProvider.get(),
          merchantLocationProvider.get(),
          deviceIdProvider.get(),
          installationId.get(),
          deviceName.get(),
          productVersionName.get(),
          productVersionCode.get()
      )

  companion object {
    // Only stores the providers; none is called until get().
    @JvmStatic
    fun create(
      base64Encoder: Provider<Base64Encoder>,
      geoLocationProvider: Provider<LocationProvider>,
      merchantLocationProvider: Provider<MerchantLocationProvider>,
      deviceIdProvider: Provider<DeviceIdProvider>,
      installationId: Provider<String>,
      deviceName: Provider<String>,
      productVersionName: Provider<String>,
      productVersionCode: Provider<Int>
    ): ConnectPaymentServiceMessengerFactory_Factory =
        ConnectPaymentServiceMessengerFactory_Factory(
            base64Encoder,
            geoLocationProvider,
            merchantLocationProvider,
            deviceIdProvider,
            installationId,
            deviceName,
            productVersionName,
            productVersionCode
        )

    // Passes values straight to the constructor in the same order, for use where values are
    // already resolved.
    @JvmStatic
    fun newInstance(
      base64Encoder: Base64Encoder,
      geoLocationProvider: LocationProvider,
      merchantLocationProvider: MerchantLocationProvider,
      deviceIdProvider: DeviceIdProvider,
      installationId: String,
      deviceName: String,
      productVersionName: String,
      productVersionCode: Int
    ): ConnectPaymentServiceMessengerFactory =
        ConnectPaymentServiceMessengerFactory(
            base64Encoder,
            geoLocationProvider,
            merchantLocationProvider,
            deviceIdProvider,
            installationId,
            deviceName,
            productVersionName,
            productVersionCode
        )
  }
}
