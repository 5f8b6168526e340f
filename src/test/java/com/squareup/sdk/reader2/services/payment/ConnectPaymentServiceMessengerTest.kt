/*
 * Drives the messenger built by ConnectPaymentServiceMessengerFactory against hand-written
 * PaymentService stubs whose unexpected methods throw AssertionError. The first test records the
 * CreatePaymentRequest the messenger sends and answers it with a rejection carrying a MISSING_PIN
 * error. It checks both how that rejection is classified and which fields the request was built
 * from. The second answers setEmvData with a 400 client error that has no body and checks how that
 * failure is reported.
 */
package com.squareup.sdk.reader2.services.payment

import com.squareup.checkoutflow.readersdkintegration.ConnectPaymentServiceMessengerFactory
import com.squareup.deviceid.DeviceId
import com.squareup.deviceid.DeviceIdProvider
import com.squareup.location.LocationProvider
import com.squareup.protos.connect.v2.CompletePaymentRequest
import com.squareup.protos.connect.v2.CompletePaymentResponse
import com.squareup.protos.connect.v2.CreatePaymentRequest
import com.squareup.protos.connect.v2.CreatePaymentResponse
import com.squareup.protos.connect.v2.SetEmvDataRequest
import com.squareup.protos.connect.v2.SetEmvDataResponse
import com.squareup.protos.connect.v2.resources.Error
import com.squareup.receiving.ReceivedResponse
import com.squareup.sdk.reader2.payment.CurrencyCode
import com.squareup.sdk.reader2.payment.InputMethod
import com.squareup.sdk.reader2.payment.Money
import com.squareup.sdk.reader2.payment.PaymentParameters
import com.squareup.sdk.reader2.shared.MerchantLocationProvider
import com.squareup.services.payment.PaymentService
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ConnectPaymentServiceMessengerTest {
  /**
   * Filled in by the stub's createPayment, so the test can inspect the exact request afterwards;
   * it stays null if createPayment is never called.
   */
  private var sent: CreatePaymentRequest? = null

  private val service = object : PaymentService {
    override fun createPayment(request: CreatePaymentRequest): Single<ReceivedResponse<CreatePaymentResponse>> {
      sent = request
      // A Rejected response rather than an error response: the call got through and came back with
      // a payment-method error list.
      return Single.just(
        ReceivedResponse.Okay.Rejected(
          CreatePaymentResponse(
            errors = listOf(
              Error(Error.Category.PAYMENT_METHOD_ERROR, Error.Code.MISSING_PIN, "PIN needed", null)
            )
          )
        )
      )
    }

    override fun completePayment(payment_id: String, message: CompletePaymentRequest) =
      throw AssertionError("not called")

    override fun setEmvData(payment_id: String, request: SetEmvDataRequest) =
      throw AssertionError("not called")
  }

  @Test fun swipeDeclinedForMissingPinAsksForThePin() {
    // The same factory arguments are used in both tests. The LocationProvider returns null, so the
    // location id asserted below can only come from the MerchantLocationProvider.
    val messenger = ConnectPaymentServiceMessengerFactory(
      RealBase64Encoder(),
      LocationProvider { null },
      object : MerchantLocationProvider {
        override fun merchantLocationId() = "loc-1"
      },
      object : DeviceIdProvider {
        override fun getDeviceId() = DeviceId.InstallationId("install-1")
      },
      "install-1",
      "",
      "6.1",
      61
    ).create(service)

    // The stub returns Single.just, so blockingGet has a result at once and the stub has set sent
    // before the asserts read it.
    val result = messenger.create(
      CreatePaymentParameters(
        idempotencyKey = "key-1",
        apiParameters = PaymentParameters.Builder(Money(1_500L, CurrencyCode.USD)).build(),
        cardPresenceOptions = CreatePaymentParameters.CardPresentOptions(
          chipCardAccepted = true,
          fallbackType = CreatePaymentParameters.FallbackType.TECHNICAL
        ),
        sourceDataParameters = CreatePaymentParameters.SourceDataParameters(
          cardBytes = byteArrayOf(1, 2, 3),
          readerType = ReaderType.R12,
          inputMethod = InputMethod.SWIPE,
          pinCode = null,
          ebtAccountType = null,
          cardOnFilePaymentSource = null
        ),
        attribution = PaymentAttribution(null, null, emptyList(), emptyList(), null)
      )
    ).blockingGet()

    // A rejection with code MISSING_PIN becomes MissingPinError, which is a PaymentFailure and
    // still carries the server's error code as a string.
    assertTrue(result is CreatePaymentResult.PaymentFailure.MissingPinError)
    assertEquals("MISSING_PIN", (result as CreatePaymentResult.PaymentFailure).errors.single().code)
    val request = sent!!
    assertEquals("key-1", request.idempotency_key)
    assertEquals(1_500L, request.amount_money!!.amount)
    assertEquals("loc-1", request.location_id)
    // The TECHNICAL fallback type is sent as the string TECHNICAL in chip_card_fallback_indicator.
    assertEquals("TECHNICAL", request.card_present_options!!.chip_card_fallback_indicator)
    // The device id is sent as its kind, a colon, then the installation id.
    assertEquals("DEVICE_INSTALLATION_ID:install-1", request.device_details!!.device_id)
    // Only the start of source_id is checked: the swipe input method, then the R12 reader type;
    // the rest is not asserted.
    assertTrue(request.source_id!!.startsWith("swipe:R12:"))
  }

  @Test fun emvDataRefusedWithoutABodyIsAnInternalError() {
    val refusing = object : PaymentService {
      // This stub answers only setEmvData; a call to any other method fails the test.
      override fun createPayment(request: CreatePaymentRequest) = throw AssertionError("not called")

      override fun completePayment(payment_id: String, message: CompletePaymentRequest) =
        throw AssertionError("not called")

      override fun setEmvData(payment_id: String, request: SetEmvDataRequest) =
        Single.just<ReceivedResponse<SetEmvDataResponse>>(ReceivedResponse.Error.ClientError(null, 400))
    }
    val messenger = ConnectPaymentServiceMessengerFactory(
      RealBase64Encoder(),
      LocationProvider { null },
      object : MerchantLocationProvider {
        override fun merchantLocationId() = "loc-1"
      },
      object : DeviceIdProvider {
        override fun getDeviceId() = DeviceId.InstallationId("install-1")
      },
      "install-1",
      "",
      "6.1",
      61
    ).create(refusing)

    val result = messenger.setEmvData(SetEmvDataParameters("pay-1", byteArrayOf(1, 2, 3))).blockingGet()

    // A body-less client error becomes SdkInternalError, which still reports a single error with
    // code BAD_REQUEST.
    assertTrue(result is SetEmvDataResult.Failure.SdkInternalError)
    assertEquals("BAD_REQUEST", (result as SetEmvDataResult.Failure).errors.single().code)
  }
}
