/*
 * Turns mail-order server replies into sealed result types that the UI can branch on.
 * verifyShippingAddress builds a request from the ContactInfo, sends it through the assisted
 * endpoint and maps the reply to Correct, Corrected, Uncorrectable, ServiceError or ServerError.
 * sendShippingAddress places the order and maps the reply to Success or Failure. For both calls, a
 * Warning that the endpoint supplies takes precedence over the generic message from
 * FailureMessageFactory. getMerchantProfile and toContactInfo turn the merchant profile into
 * prefilled ContactInfo.
 */
package com.squareup.mailorderv2.data

import android.content.res.Resources
import com.squareup.address.Address
import com.squareup.common.strings.R
import com.squareup.mailorderv2.CompanionData
import com.squareup.mailorderv2.ContactInfo
import com.squareup.mailorderv2.data.MailOrderServiceHelper.OrderResult.Failure
import com.squareup.mailorderv2.data.MailOrderServiceHelper.OrderResult.Success
import com.squareup.mailorderv2.data.MailOrderServiceHelper.VerificationResult.Correct
import com.squareup.mailorderv2.data.MailOrderServiceHelper.VerificationResult.Corrected
import com.squareup.mailorderv2.data.MailOrderServiceHelper.VerificationResult.ServerError
import com.squareup.mailorderv2.data.MailOrderServiceHelper.VerificationResult.ServiceError
import com.squareup.mailorderv2.data.MailOrderServiceHelper.VerificationResult.Uncorrectable
import com.squareup.merchantprofile.MerchantProfileUpdater
import com.squareup.protos.client.solidshop.VerifyShippingAddressRequest
import com.squareup.protos.client.solidshop.VerifyShippingAddressResponse
import com.squareup.protos.client.solidshop.VerifyShippingAddressResponse.AddressVerificationStatus.FAILED
import com.squareup.protos.client.solidshop.VerifyShippingAddressResponse.AddressVerificationStatus.UNKNOWN_STATUS
import com.squareup.protos.client.solidshop.VerifyShippingAddressResponse.AddressVerificationStatus.VALIDATED
import com.squareup.protos.client.solidshop.VerifyShippingAddressResponse.AddressVerificationStatus.VALIDATION_SERVICE_ERROR
import com.squareup.protos.common.location.GlobalAddress
import com.squareup.protos.common.location.Phone
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.server.account.MerchantProfileResponse
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.widgets.warning.Warning
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Single

/**
 * Handles responses from the server for both [VerifyShippingAddressResponse] and
 * [UpdateAddress]. Turns their success/failure responses into Correct/Corrected/etc.
 */
class MailOrderServiceHelper @AssistedInject constructor(
  private val settings: AccountStatusSettings,
  private val profileUpdater: MerchantProfileUpdater,
  private val resources: Resources,
  private val messageFactory: FailureMessageFactory,
  @Assisted private val endpoints: MailOrderServiceEndpoint
) {

  /**
   * Only the endpoint is given at creation time; settings, the profile updater, resources and the
   * message factory come from injection.
   */
  @AssistedFactory
  interface Factory {
    fun create(
      @Assisted mailOrderServiceEndpoint: MailOrderServiceEndpoint
    ): MailOrderServiceHelper
  }

  sealed class VerificationResult {
    class Correct(
      val verifiedAddressToken: String,
      val contactInfo: ContactInfo,
      val globalAddress: GlobalAddress
    ) : VerificationResult()

    /**
     * Title and message are resolved once, when the object is built, so later configuration
     * changes do not update them.
     */
    class Corrected(res: Resources, val address: GlobalAddress, val verifiedAddressToken: String) :
      VerificationResult() {
      val title: String = res.getString(R.string.order_validation_modified_title)
      val message: String = res.getString(R.string.order_validation_modified_text)
    }

    /**
     * The token may be NO_VERIFIED_ADDRESS_TOKEN when the FAILED response carried no token.
     */
    class Uncorrectable(res: Resources, val token: String) : VerificationResult() {
      val title: String = res.getString(R.string.order_validation_uncorrected_title)
      val message: String = res.getString(R.string.order_validation_uncorrected_text)
    }

    /**
     * Title and body come from the Warning the endpoint supplies, not from fixed resource strings.
     */
    class ServiceError(res: Resources, warning: Warning) : VerificationResult() {
      val title: String
      val message: String

      init {
        val strings = warning.getStrings(res)
        title = strings.title
        message = strings.body
      }
    }

    /**
     * Holds text that is already resolved, either from an endpoint Warning or from the message
     * factory.
     */
    class ServerError(val title: String, val message: String) : VerificationResult()
  }

  sealed class OrderResult {
    class Success(val companionData: CompanionData) : OrderResult()
    class Failure(val title: String, val message: String) : OrderResult()
  }

  /** Wrapper around [MerchantProfileUpdater]. Failures become [MerchantProfileResponse.failure]. */
  internal fun getMerchantProfile(): Single<MerchantProfileResponse> =
    profileUpdater.merchantProfile.map {
      // A failure becomes a failure response instead of an error, so the Single still emits and
      // toContactInfo later yields an empty ContactInfo.
      return@map when (it) {
        is HandleSuccess -> it.response
        is ShowFailure -> MerchantProfileResponse.failure()
      }
    }

  /** Sends the client side data to the server for verification and turns it into our state. */
  internal fun verifyShippingAddress(contactInfo: ContactInfo): Single<VerificationResult> {
    // The address is converted using the merchant's country code from the location settings.
    val request = createVerifyRequest(contactInfo, settings)
    return endpoints.verifyShippingAddress(request)
        .map {
          return@map when (it) {
            is HandleSuccess -> toVerificationResult(it, contactInfo)
            is ShowFailure -> toVerificationFailure(it)
          }
        }
  }

  /** Send all the data up to the server and transform its response into our state. */
  internal fun sendShippingAddress(
    itemToken: String,
    verifiedAddressToken: String,
    contactInfo: ContactInfo,
    globalAddress: GlobalAddress?
  ): Single<OrderResult> {
    // A null globalAddress is passed through to the endpoint unchanged.
    return endpoints.placeOrder(itemToken, verifiedAddressToken, contactInfo, globalAddress)
        .map {
          // A success is cast to UpdateAddress, and a success of any other type throws
          // ClassCastException inside the map, which errors the Single.
          return@map when (it) {
            is HandleSuccess -> Success((it.response as UpdateAddress).companionData)
            is ShowFailure -> it.toFailure()
          }
        }
  }

  private fun toVerificationResult(
    handleSuccess: HandleSuccess<VerifyShippingAddressResponse>,
    contactInfo: ContactInfo
  ): VerificationResult {
    val response = handleSuccess.response
    // A missing verification status throws NullPointerException, which errors the Single.
    val status = response.verification_status!!
    val serviceErrors = setOf(UNKNOWN_STATUS, VALIDATION_SERVICE_ERROR)
    return when {
      // The branch order matters: any corrected field wins over the status, so a VALIDATED reply
      // with one corrected field yields Corrected rather than Correct.
      !response.corrected_field.isEmpty() ->
        Corrected(resources, response.corrected_address, response.token)
      status == VALIDATED ->
        Correct(response.token, contactInfo, response.corrected_address)
      // With a FAILED status, a null token is replaced by NO_VERIFIED_ADDRESS_TOKEN.
      status == FAILED ->
        Uncorrectable(resources, response.token ?: NO_VERIFIED_ADDRESS_TOKEN)
      // Both UNKNOWN_STATUS and VALIDATION_SERVICE_ERROR become ServiceError, and any other status
      // throws IllegalStateException through error().
      status in serviceErrors -> verificationServiceError()
      else -> error("Unexpected VerifyShippingAddressResponse $response")
    }
  }

  private fun toVerificationFailure(showFailure: ShowFailure<VerifyShippingAddressResponse>): VerificationResult {
    val received = showFailure.received
    // A rejected reply that still reports FAILED with a token is shown as Uncorrectable, so the
    // user keeps the token, rather than being shown as a server error.
    if (received is ReceivedResponse.Okay.Rejected) {
      val response = received.response
      if (response?.verification_status == FAILED && response.token != null) {
        return Uncorrectable(resources, response.token)
      }
    }
    // The endpoint's own warning is used when present, and a null result falls back to the message
    // factory.
    val serverError = endpoints.verifyShippingAddressServerError()
    return serverError?.toServerError() ?: showFailure.toServerError(messageFactory)
  }

  private fun Warning.toServerError() = getStrings(resources).let {
    ServerError(it.title, it.body)
  }

  /**
   * Uses the rejected response's localized status title and description, with
   * R.string.error_default as the default text.
   */
  private fun ShowFailure<VerifyShippingAddressResponse>.toServerError(messageFactory: FailureMessageFactory) =
    messageFactory.get(this, R.string.error_default) {
      FailureMessage.Parts(
          it.status.localized_title,
          it.status.localized_description
      )
    }.let { ServerError(it.title, it.body) }

  /**
   * The warning is fetched from the endpoint each time a ServiceError is built.
   */
  private fun verificationServiceError() =
    ServiceError(resources, endpoints.verifyShippingAddressServiceError())

  /**
   * Follows the same order as verification: endpoint warning first, then the message factory.
   */
  private fun ShowFailure<UpdateAddress>.toFailure() =
    endpoints.placeOrderServerError()
        ?.toFailure() ?: toFailure(messageFactory)

  private fun Warning.toFailure() =
    getStrings(resources).let { Failure(it.title, it.body) }

  /**
   * Takes title and message from the rejected UpdateAddress, with R.string.error_default as the
   * default text.
   */
  private fun ShowFailure<UpdateAddress>.toFailure(messageFactory: FailureMessageFactory) =
    messageFactory.get(this, R.string.error_default) { (response, _) ->
      FailureMessage.Parts(response.title, response.message)
    }
        .let { Failure(it.title, it.body) }

  companion object {
    /**
     * Token used by Uncorrectable when a FAILED verification response has none.
     */
    const val NO_VERIFIED_ADDRESS_TOKEN = ""
  }
}

/** Creates a [VerifyShippingAddressRequest] from the contact info. */
private fun createVerifyRequest(
  contactInfo: ContactInfo,
  settings: AccountStatusSettings
): VerifyShippingAddressRequest {
  // The name is trimmed before it is passed to getFirstName and getLastName, so leading and
  // trailing spaces cannot affect the split.
  val fullName = contactInfo.name.trim()

  return VerifyShippingAddressRequest.Builder()
      .first_name(getFirstName(fullName))
      .last_name(getLastName(fullName))
      .shipping_address(contactInfo.address.toGlobalAddress(settings.merchantLocationSettings.countryCode))
      .phone(Phone.Builder()
          .number(contactInfo.phone)
          .build())
      .build()
}

/**
 * Null name or phone becomes an empty string, and an unsuccessful response yields a default
 * ContactInfo.
 */
internal fun MerchantProfileResponse.toContactInfo() = if (isSuccessful) {
  ContactInfo(
      name = entity.name ?: "",
      phone = entity.phone ?: "",
      address = Address.from(entity)
  )
} else {
  ContactInfo()
}
