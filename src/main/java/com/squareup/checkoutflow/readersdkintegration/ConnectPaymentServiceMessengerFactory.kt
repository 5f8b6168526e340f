/*
 * Builds a ConnectPaymentServiceMessenger around whatever PaymentService is passed in, adding
 * injected encoding, location, device identity and product version values. Those values are
 * captured once at injection and shared by every messenger this instance creates, so only the
 * PaymentService differs between calls.
 */
package com.squareup.checkoutflow.readersdkintegration

import com.squareup.deviceid.DeviceIdProvider
import com.squareup.http.useragent.DeviceNamePII
import com.squareup.location.LocationProvider
import com.squareup.sdk.reader2.services.payment.Base64Encoder
import com.squareup.sdk.reader2.services.payment.ConnectPaymentServiceMessenger
import com.squareup.sdk.reader2.services.payment.PaymentServiceMessenger
import com.squareup.sdk.reader2.shared.MerchantLocationProvider
import com.squareup.services.payment.PaymentService
import com.squareup.settings.InstallationId
import com.squareup.util.ProductVersionCode
import com.squareup.util.ProductVersionName
import javax.inject.Inject

/**
 * Creates [PaymentServiceMessenger] instances for a given [PaymentService].
 */
class ConnectPaymentServiceMessengerFactory @Inject constructor(
  private val base64Encoder: Base64Encoder,
  private val geoLocationProvider: LocationProvider,
  private val merchantLocationProvider: MerchantLocationProvider,
  private val deviceIdProvider: DeviceIdProvider,
  @InstallationId private val installationId: String,
  @DeviceNamePII private val deviceName: String,
  @ProductVersionName private val productVersionName: String,
  @ProductVersionCode private val productVersionCode: Int
) {
  /**
   * Returns a new messenger on each call and keeps no reference to it; arguments must stay in the
   * messenger's constructor order, since three of them are plain Strings that would still compile
   * if swapped.
   */
  fun create(paymentService: PaymentService): PaymentServiceMessenger {
    return ConnectPaymentServiceMessenger(
        paymentService,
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
