/*
 * Builds Connect v2 payment requests for creating a payment, completing it and attaching reader
 * EMV data, sends them through the injected PaymentService, and turns each ReceivedResponse
 * variant into the SDK's result types. Creation merges API parameters, attribution, card-presence
 * options, device identity, geolocation and a fallback merchant location into one
 * CreatePaymentRequest, with the source id produced by createSource. On the response side, a
 * success unwraps the payment, and a failure picks one controlling error with getControllingError,
 * then maps its category and code to a failure subtype. Companion constants supply placeholder
 * errors when the transport fails or the server returns no error list. The class holds no mutable
 * state, so calls need no particular order.
 */
package com.squareup.sdk.reader2.services.payment

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.deviceid.DeviceId
import com.squareup.deviceid.DeviceIdProvider
import com.squareup.http.useragent.DeviceNamePII
import com.squareup.location.LocationProvider
import com.squareup.protos.connect.v2.CardPresentOptions
import com.squareup.protos.connect.v2.CashPaymentDetails
import com.squareup.protos.connect.v2.CompletePaymentRequest
import com.squareup.protos.connect.v2.CompletePaymentResponse
import com.squareup.protos.connect.v2.CreatePaymentRequest
import com.squareup.protos.connect.v2.CreatePaymentResponse
import com.squareup.protos.connect.v2.DeviceDetails
import com.squareup.protos.connect.v2.ExternalPaymentDetails
import com.squareup.protos.connect.v2.GeoLocation
import com.squareup.protos.connect.v2.PeripheralMetadata
import com.squareup.protos.connect.v2.SetEmvDataRequest
import com.squareup.protos.connect.v2.common.Coordinates
import com.squareup.protos.connect.v2.common.Currency
import com.squareup.protos.connect.v2.resources.Error
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.ReceivedResponse.Error.SessionExpired
import com.squareup.receiving.ReceivedResponse.Okay.Accepted
import com.squareup.receiving.ReceivedResponse.Okay.Rejected
import com.squareup.sdk.reader2.payment.InputMethod
import com.squareup.sdk.reader2.payment.Money
import com.squareup.sdk.reader2.services.payment.CreatePaymentResult.PaymentFailure
import com.squareup.sdk.reader2.shared.BasedOnEnvironment
import com.squareup.sdk.reader2.shared.MerchantLocationProvider
import com.squareup.services.payment.PaymentService
import com.squareup.settings.InstallationId
import com.squareup.util.ProductVersionCode
import com.squareup.util.ProductVersionName

import io.reactivex.Single

import javax.inject.Inject

import logcat.LogPriority
import logcat.logcat

/**
 * Anvil binds this as the app-scoped PaymentServiceMessenger. Every dependency is read per call,
 * so device name, installation id and version values are fixed for the life of the instance.
 */
@ContributesBinding(AppScope::class)
internal class ConnectPaymentServiceMessenger @Inject constructor(
  @BasedOnEnvironment private val service: PaymentService,
  private val base64Encoder: Base64Encoder,
  private val geoLocationProvider: LocationProvider,
  private val merchantLocationProvider: MerchantLocationProvider,
  private val deviceIdProvider: DeviceIdProvider,
  @InstallationId private val installationId: String,
  @DeviceNamePII private val deviceName: String,
  @ProductVersionName private val productVersionName: String,
  @ProductVersionCode private val productVersionCode: Int
) : PaymentServiceMessenger {

  /**
   * Builds and sends a create-payment request, then maps the response to a CreatePaymentResult.
   * createSource runs while the builder is being assembled, so a card input missing its required
   * data throws before any request is sent.
   */
  override fun create(
    parameters: CreatePaymentParameters
  ): Single<CreatePaymentResult> {
    val paymentParameters = parameters.apiParameters
    val paymentAttribution = parameters.attribution
    // The fallback indicator is sent as the enum constant's name, and the geolocation is left null
    // when the provider has no fix.
    val requestBuilder = CreatePaymentRequest.Builder()
      .idempotency_key(parameters.idempotencyKey)
      .source_id(createSource(parameters.sourceDataParameters))
      .amount_money(paymentParameters.amountMoney.toProtoMoney())
      .autocomplete(paymentParameters.autocomplete)
      .peripheral_metadata(
        PeripheralMetadata.Builder()
          .app_version(productVersionCode.toString())
          .app_release(productVersionName)
          .source_device_installation_id(installationId)
          .build()
      )
      .card_present_options(
        CardPresentOptions.Builder()
          .is_emv_capable_reader_present(parameters.cardPresenceOptions.isEmvReaderPresent())
          .chip_card_fallback_indicator(
            parameters.cardPresenceOptions.fallbackType.name
          )
          .build()
      )
      .geo_location(getLocation())
      .revenue_association_tags(paymentAttribution.revenueAssociationTags)
      .auxiliary_info(paymentAttribution.auxiliaryInfo)
      .accept_partial_authorization(paymentParameters.acceptPartialAuthorization)

    // The device id may carry the installation-id prefix (see getDeviceId). A blank device name
    // and a null credential leave their fields unset instead of sending empty values.
    requestBuilder.device_details(
      DeviceDetails.Builder()
        .device_id(getDeviceId())
        .device_installation_id(installationId)
        .apply {
          if (deviceName.isNotBlank()) {
            device_name(deviceName)
          }

          paymentAttribution.deviceCredential?.let {
            device_credential(it)
          }
        }
        .build()
    )

    if (paymentParameters.tipMoney != null) {
      requestBuilder.tip_money(paymentParameters.tipMoney!!.toProtoMoney())
    }

    if (paymentParameters.delayDuration != null) {
      // The delay is given in milliseconds and sent as a duration string, e.g. 5,400,000 ms
      // becomes "PT1H30M".
      requestBuilder.delay_duration(paymentParameters.delayDuration.toRfc3339Duration())
    }

    if (paymentParameters.appFeeMoney != null) {
      requestBuilder.app_fee_money(paymentParameters.appFeeMoney!!.toProtoMoney())
    }

    if (paymentParameters.customerId != null) {
      requestBuilder.customer_id(paymentParameters.customerId)
    }

    if (paymentParameters.employeeId != null) {
      requestBuilder.employee_id(paymentParameters.employeeId)
    }

    (paymentParameters.locationId ?: merchantLocationProvider.merchantLocationId())?.let {
      // An explicit locationId takes precedence over the merchant's location, and when both are
      // null location_id is not sent.
      requestBuilder.location_id(it)
    }

    if (paymentParameters.orderId != null) {
      requestBuilder.order_id(paymentParameters.orderId)
    }

    if (paymentParameters.referenceId != null) {
      requestBuilder.reference_id(paymentParameters.referenceId)
    }

    if (paymentParameters.note != null) {
      requestBuilder.note(paymentParameters.note)
    }

    if (paymentParameters.statementDescription != null) {
      requestBuilder.statement_description_identifier(paymentParameters.statementDescription)
    }

    // Cash details are attached only for the CASH input method. A cashAmountMoney given with any
    // other method is ignored.
    if (parameters.sourceDataParameters.inputMethod == InputMethod.CASH &&
      paymentParameters.cashAmountMoney != null
    ) {
      requestBuilder.cash_details(
        CashPaymentDetails().newBuilder()
          .buyer_supplied_money(paymentParameters.cashAmountMoney!!.toProtoMoney())
          .build()
      )
    }

    // External details need both a type and a source. The source id and source fee are optional
    // inside them.
    if (parameters.sourceDataParameters.inputMethod == InputMethod.EXTERNAL &&
      paymentParameters.externalType != null && paymentParameters.externalSource != null
    ) {

      requestBuilder.external_details(
        ExternalPaymentDetails().newBuilder()
          .type(paymentParameters.externalType!!.name)
          .source(paymentParameters.externalSource)
          .apply {
            paymentParameters.externalSourceId?.let {
              source_id(it)
            }

            paymentParameters.externalSourceFeeAmountMoney?.let {
              source_fee_money(it.toProtoMoney())
            }
          }
          .build()
      )
    }

    if (paymentAttribution.terminalCheckoutId != null) {
      requestBuilder.terminal_checkout_id(paymentAttribution.terminalCheckoutId)
    }

    if (paymentAttribution.applicationId != null) {
      requestBuilder.application_id_attribution(paymentAttribution.applicationId)
    }

    return service.createPayment(requestBuilder.build())
      .map {
        // Accepted must be tested before the general Okay branch because it is itself an Okay. The
        // Okay branch therefore receives Rejected and any other accepted-transport reply.
        when (it) {
          is Accepted -> it.toCreatePaymentSuccessResult()
          is ReceivedResponse.Okay ->
            it.response.toCreatePaymentFailureResult()
          is SessionExpired -> {
            // Server errors are used when present. Otherwise a synthesized UNAUTHORIZED error is
            // added, so an AuthenticationError never carries an empty list.
            val errors = paymentErrors(it.response?.errors).toMutableList()
            if (errors.isEmpty()) {
              errors.add(authenticationError)
            }

            PaymentFailure.AuthenticationError(errors)
          }
          is ReceivedResponse.Error.ClientError -> {
            // A client error may arrive without a body. The failure mapper turns a null response
            // into SdkInternalError with the placeholder client error.
            it.response.toCreatePaymentFailureResult()
          }
          is ReceivedResponse.Error.NetworkError ->
            PaymentFailure.NetworkError(listOf(networkError))
          is ReceivedResponse.Error.ServerError ->
            PaymentFailure.ServerError(listOf(serverError))
        }
      }
  }

  /**
   * Sends the completion for an existing payment id, which goes both in the path argument and in
   * the body.
   */
  override fun complete(
    parameters: CompletePaymentParameters
  ): Single<CompletePaymentResult> {
    // Reader EMV data is converted to bytes and Base64-encoded. When there is none,
    // encrypted_emv_data is left null.
    return service.completePayment(
      parameters.paymentId,
      CompletePaymentRequest.Builder()
        .payment_id(parameters.paymentId)
        .encrypted_emv_data(parameters.emvDataFromReader?.let { base64Encoder.encode(it.toByteArray()) })
        .build()
    )
      .map {
        when (it) {
          is Accepted -> it.toCompletePaymentSuccessResult()
          is Rejected -> it.response.toCompletePaymentFailureResult()
          is SessionExpired -> {
            // Unlike create, an expired session with no server errors yields an
            // AuthorizationFailure with an empty list.
            val errors = paymentErrors(it.response?.errors)
            CompletePaymentResult.PaymentFailure.AuthorizationFailure(errors)
          }
          is ReceivedResponse.Error.ClientError -> {
            it.response.toCompletePaymentFailureResult()
          }
          is ReceivedResponse.Error.NetworkError ->
            CompletePaymentResult.PaymentFailure.NetworkError(listOf(networkError))
          is ReceivedResponse.Error.ServerError ->
            CompletePaymentResult.PaymentFailure.ServerError(listOf(serverError))
        }
      }
  }

  /**
   * Base64-encodes the reader's EMV data and sends it for the given payment. Failures use the same
   * controlling-error selection as the other calls.
   */
  override fun setEmvData(parameters: SetEmvDataParameters): Single<SetEmvDataResult> {
    return service
      .setEmvData(
        parameters.paymentId,
        SetEmvDataRequest(
          parameters.paymentId,
          base64Encoder.encode(parameters.emvDataFromReader)
        )
      )
      .map {
        when (it) {
          is Accepted -> {
            // An Accepted reply without a payment throws IllegalArgumentException inside map, so
            // the returned Single fails instead of emitting a result.
            val payment = requireNotNull(it.response.payment) {
              "Accepted response $it must be non-null."
            }.toPayment()

            SetEmvDataResult.Success(payment)
          }
          is Rejected -> {
            val errors = it.response.errors

            errors.toEmvDataResult()
          }
          is ReceivedResponse.Error.ClientError -> {
            // A missing body or missing error list falls back to SdkInternalError with the
            // placeholder client error.
            it.response
              ?.errors
              ?.toEmvDataResult()
              ?: SetEmvDataResult.Failure.SdkInternalError(listOf(clientError))
          }
          is ReceivedResponse.Error.NetworkError ->
            SetEmvDataResult.Failure.NetworkError(listOf(networkError))
          is ReceivedResponse.Error.ServerError ->
            SetEmvDataResult.Failure.ServerError(listOf(serverError))
          is SessionExpired -> {
            val errors = paymentErrors(it.response?.errors)
            SetEmvDataResult.Failure.AuthorizationError(errors)
          }
        }
      }
  }

  /**
   * A hardware id is sent unchanged. An installation-derived id gets INSTALLATION_ID_PREFIX, so
   * the two kinds stay distinguishable in the same string field.
   */
  private fun getDeviceId(): String {
    return when (val deviceId = deviceIdProvider.getDeviceId()) {
      is DeviceId.HardwareId -> deviceId.id
      is DeviceId.InstallationId -> INSTALLATION_ID_PREFIX + deviceId.id
    }
  }

  /**
   * Copies altitude, latitude/longitude and accuracy, widened to Double as the uncertainty radius
   * in meters. Returns null, logged at debug level, when the provider has no location.
   */
  private fun getLocation(): GeoLocation? {
    return geoLocationProvider.getLocation()?.let {
      GeoLocation.Builder()
        .altitude_meters(it.altitude)
        .coordinates(Coordinates(it.latitude, it.longitude))
        .uncertainty_meters(it.accuracy.toDouble())
        .build()
    } ?: run {
      logcat(LogPriority.DEBUG) { "No geolocation available" }
      null
    }
  }

  /**
   * Requires a payment in the Accepted body. Any encrypted_emv_data is Base64-decoded into the
   * result's receipt bytes, and it is null when the server sent none.
   */
  private fun ReceivedResponse.Okay.Accepted<CreatePaymentResponse>.toCreatePaymentSuccessResult():
    CreatePaymentResult {
    requireNotNull(response.payment) {
      "Accepted response $response must have a non-null payment."
    }

    val encodedReceiptString = response.encrypted_emv_data
    val encodedReceipt = if (encodedReceiptString != null) {
      base64Encoder.decode(encodedReceiptString)
    } else {
      null
    }

    return CreatePaymentResult.SuccessfulPayment(
      response.payment.toPayment(), encodedReceipt
    )
  }

  /**
   * Maps a non-success create response to a failure subtype. A null body maps to SdkInternalError
   * with the placeholder client error.
   */
  private fun CreatePaymentResponse?.toCreatePaymentFailureResult(): CreatePaymentResult {
    if (this == null) {
      return PaymentFailure.SdkInternalError(listOf(clientError))
    }

    // getControllingError reads errors[0], so the response must carry at least one error.
    val error = getControllingError(errors)

    // These categories report the synthesized client error, not the server's error list.
    return when (error.category) {
      null,
      Error.Category.REFUND_ERROR,
      Error.Category.MERCHANT_SUBSCRIPTION_ERROR ->
        PaymentFailure.SdkInternalError(listOf(clientError))
      Error.Category.AUTHENTICATION_ERROR -> {
        // Missing OAuth scopes are reported apart from other authentication failures.
        if (error.code == Error.Code.INSUFFICIENT_SCOPES) {
          PaymentFailure.PaymentAccountAuthorizationFailure(paymentErrors(errors))
        } else {
          PaymentFailure.AuthenticationError(paymentErrors(errors))
        }
      }
      // Rate limiting is surfaced as a network failure, with the server's errors attached.
      Error.Category.RATE_LIMIT_ERROR -> PaymentFailure.NetworkError(paymentErrors(errors))
      Error.Category.INVALID_REQUEST_ERROR,
      Error.Category.API_ERROR -> {
        // Only BAD_REQUEST becomes BadRequestError. Every other code in these two categories is
        // treated as an SDK internal error.
        if (error.code == Error.Code.BAD_REQUEST) {
          PaymentFailure.BadRequestError(paymentErrors(errors))
        } else {
          PaymentFailure.SdkInternalError(paymentErrors(errors))
        }
      }
      Error.Category.PAYMENT_METHOD_ERROR -> {
        // Known card-handling codes get their own subtypes, and any other payment-method code is
        // reported as Declined.
        when (error.code) {
          Error.Code.MISSING_PIN -> PaymentFailure.MissingPinError(paymentErrors(errors))
          Error.Code.MISSING_ACCOUNT_TYPE ->
            PaymentFailure.MissingAccountTypeError(paymentErrors(errors))
          Error.Code.INSUFFICIENT_PERMISSIONS ->
            PaymentFailure.InsufficientPermissionsError(paymentErrors(errors))
          Error.Code.CHIP_INSERTION_REQUIRED ->
            PaymentFailure.InsertionRequired(paymentErrors(errors))
          else ->
            PaymentFailure.Declined(paymentErrors(errors))
        }
      }
    }
  }

  /**
   * Requires a payment in the Accepted body. Unlike create, no EMV data is read from the
   * completion response.
   */
  private fun Accepted<CompletePaymentResponse>.toCompletePaymentSuccessResult():
    CompletePaymentResult {
    requireNotNull(response.payment) {
      "Accepted response $response must have a non-null payment."
    }

    return CompletePaymentResult.SuccessfulPayment(response.payment.toPayment())
  }

  private fun CompletePaymentResponse?.toCompletePaymentFailureResult():
    CompletePaymentResult {
    if (this == null) {
      return CompletePaymentResult.PaymentFailure.SdkInternalError(listOf(clientError))
    }

    val error = getControllingError(errors)

    return when (error.category) {
      // These categories throw IllegalStateException inside map, which fails the Single instead of
      // producing a result.
      null,
      Error.Category.REFUND_ERROR,
      Error.Category.MERCHANT_SUBSCRIPTION_ERROR -> throw IllegalStateException()
      Error.Category.AUTHENTICATION_ERROR -> {
        CompletePaymentResult.PaymentFailure.AuthorizationFailure(paymentErrors(errors))
      }
      Error.Category.RATE_LIMIT_ERROR ->
        CompletePaymentResult.PaymentFailure.NetworkError(paymentErrors(errors))
      Error.Category.INVALID_REQUEST_ERROR,
      Error.Category.API_ERROR ->
        CompletePaymentResult.PaymentFailure.SdkInternalError(paymentErrors(errors))
      // Payment-method errors on completion are reported as ServerError, not as a decline.
      Error.Category.PAYMENT_METHOD_ERROR ->
        CompletePaymentResult.PaymentFailure.ServerError(paymentErrors(errors))
    }
  }

  /**
   * Produces the source_id string for the request. Chip, contactless and swipe need readerType and
   * cardBytes, and manual entry needs cardBytes; a missing one throws NullPointerException. Swipe
   * also passes the PIN and EBT account type.
   */
  private fun createSource(sourceData: CreatePaymentParameters.SourceDataParameters): String {
    return when (sourceData.inputMethod) {
      InputMethod.CHIP -> {
        val source = PaymentSource.ContactCardSource(
          base64Encoder = base64Encoder,
          readerType = sourceData.readerType!!.name
        )

        source.toBase64String(sourceData.cardBytes!!)
      }
      InputMethod.CONTACTLESS -> {
        val source = PaymentSource.ContactlessCardSource(
          base64Encoder = base64Encoder,
          readerType = sourceData.readerType!!.name
        )
        source.toBase64String(sourceData.cardBytes!!)
      }
      InputMethod.SWIPE -> {
        val source = PaymentSource.SwipedCardSource(
          base64Encoder = base64Encoder,
          readerType = sourceData.readerType!!.name
        )
        source.toBase64String(sourceData.cardBytes!!, sourceData.pinCode, sourceData.ebtAccountType)
      }
      InputMethod.MANUAL_ENTRY -> {
        val source = PaymentSource.ManualCardEntrySource(base64Encoder = base64Encoder)
        source.toBase64String(sourceData.cardBytes!!)
      }
      // The stored card-on-file source string is sent as is.
      InputMethod.CARD_ON_FILE -> sourceData.cardOnFilePaymentSource!!
      // Cash and external payments send the enum name itself as the source, e.g. "CASH".
      InputMethod.CASH,
      InputMethod.EXTERNAL -> sourceData.inputMethod.name
    }
  }

  companion object {
    private const val INSTALLATION_ID_PREFIX = "DEVICE_INSTALLATION_ID:"

    /**
     * MS_PER_HOUR works out to 3,600,000.
     */
    private const val MS_PER_MINUTE = 60 * 1000
    private const val MS_PER_HOUR = MS_PER_MINUTE * 60

    /**
     * Each placeholder error leaves detail and field empty and names only a category and a code.
     * This one fills an expired-session create failure that has no server errors.
     */
    private val authenticationError = PaymentError(
      Error.Category.AUTHENTICATION_ERROR.toString(),
      Error.Code.UNAUTHORIZED.toString(),
      "",
      ""
    )

    private val networkError = PaymentError(
      Error.Category.API_ERROR.toString(),
      Error.Code.REQUEST_TIMEOUT.toString(),
      "",
      ""
    )

    private val serverError = PaymentError(
      Error.Category.API_ERROR.toString(),
      Error.Code.INTERNAL_SERVER_ERROR.toString(),
      "",
      ""
    )

    private val clientError = PaymentError(
      Error.Category.INVALID_REQUEST_ERROR.toString(),
      Error.Code.BAD_REQUEST.toString(),
      "",
      ""
    )

    /**
     * Picks the error that decides the failure type. A single error is returned as is. Otherwise
     * AUTHENTICATION_ERROR wins at once, RATE_LIMIT_ERROR beats request/API errors, the last
     * request/API error beats the first element, and payment-method or subscription errors never
     * replace the current choice. For example, [API, RATE_LIMIT, INVALID_REQUEST] gives
     * RATE_LIMIT, and [PAYMENT_METHOD, API] gives API.
     */
    private fun getControllingError(errors: List<Error>): Error {
      if (errors.size == 1) {
        return errors[0]
      }

      var error: Error = errors[0]
      for (newError in errors) {
        when (newError.category) {
          null,
          Error.Category.REFUND_ERROR -> error(newError.toString())
          Error.Category.AUTHENTICATION_ERROR -> return newError
          Error.Category.RATE_LIMIT_ERROR -> error = newError
          Error.Category.INVALID_REQUEST_ERROR,
          Error.Category.API_ERROR ->
            if (error.category != Error.Category.RATE_LIMIT_ERROR) {
              error = newError
            }
          Error.Category.PAYMENT_METHOD_ERROR,
          Error.Category.MERCHANT_SUBSCRIPTION_ERROR -> continue
        }
      }

      return error
    }

    /**
     * A null or empty input gives an empty list. Otherwise each proto error becomes a PaymentError
     * holding its category and code names, detail and field.
     */
    private fun paymentErrors(errors: List<Error>?): List<PaymentError> {
      return if (errors.isNullOrEmpty()) {
        emptyList()
      } else {
        errors.map {
          PaymentError(
            category = it.category.name,
            code = it.code.name,
            detail = it.detail,
            field = it.field
          )
        }
      }
    }

    /**
     * Hours are whole, minutes are the truncated remainder, and seconds are dropped. For example,
     * 3,660,000 ms gives "PT1H1M", and 3,630,000 ms gives "PT1H0M" because only a zero-hour,
     * zero-minute result is raised to one minute.
     */
    private fun Long?.toRfc3339Duration(): String? {
      return if (this != null) {
        val hours = this / MS_PER_HOUR
        val minutes = (this - hours * MS_PER_HOUR) / MS_PER_MINUTE

        // A duration under one minute is sent as one minute
        "PT${hours}H${if (minutes == 0L && hours == 0L) 1L else minutes}M"
      } else {
        null
      }
    }

    /**
     * Matches the currency by enum name. Currency.valueOf throws IllegalArgumentException when the
     * proto has no constant with that name.
     */
    fun Money.toProtoMoney() = com.squareup.protos.connect.v2.common.Money.Builder()
      .amount(amount)
      .currency(Currency.valueOf(currencyCode.name))
      .build()

    /**
     * Maps the controlling error of an EMV-data failure. Request errors count as SDK-internal, and
     * API errors count as server errors.
     */
    private fun List<Error>.toEmvDataResult(): SetEmvDataResult.Failure {
      val error = getControllingError(this)
      val paymentErrors = paymentErrors(this)

      return when (error.category) {
        Error.Category.AUTHENTICATION_ERROR ->
          SetEmvDataResult.Failure.AuthorizationError(paymentErrors)
        Error.Category.RATE_LIMIT_ERROR ->
          SetEmvDataResult.Failure.NetworkError(paymentErrors)
        Error.Category.INVALID_REQUEST_ERROR ->
          SetEmvDataResult.Failure.SdkInternalError(paymentErrors)
        Error.Category.API_ERROR ->
          SetEmvDataResult.Failure.ServerError(paymentErrors)
        Error.Category.MERCHANT_SUBSCRIPTION_ERROR,
        Error.Category.PAYMENT_METHOD_ERROR,
        Error.Category.REFUND_ERROR -> {
          // Categories with no EMV-data meaning throw IllegalStateException, which fails the
          // Single.
          error(error.toString())
        }
      }
    }
  }
}
