/*
 * Adapts the bizbank card-issuing calls to the MailOrderServiceEndpoint contract.
 * verifyShippingAddress starts card issuing with the shipping address, turns the server's address
 * normalization result into a verification status and returns the card issue token as the response
 * token. placeOrder takes that token back, confirms the issue with it and wraps the result in an
 * UpdateAddress whose companion data carries CanImmediatelyAddToWallet. Both calls reshape only
 * successful results, and every error hook answers with the same generic warning.
 */
package com.squareup.balance.squarecard.order

import com.squareup.balance.core.server.bizbank.BizbankService
import com.squareup.balance.squarecard.impl.R
import com.squareup.mailorderv2.ContactInfo
import com.squareup.mailorderv2.data.MailOrderServiceEndpoint
import com.squareup.mailorderv2.data.UpdateAddress
import com.squareup.protos.client.Status
import com.squareup.protos.client.bizbank.ConfirmIssueCardRequest
import com.squareup.protos.client.bizbank.StartIssueCardRequest
import com.squareup.protos.client.bizbank.StartIssueCardResponse
import com.squareup.protos.client.solidshop.VerifyShippingAddressRequest
import com.squareup.protos.client.solidshop.VerifyShippingAddressResponse
import com.squareup.protos.common.location.GlobalAddress
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.shipping.UpdateAddressResponse
import com.squareup.util.Strings
import com.squareup.widgets.warning.Warning
import com.squareup.widgets.warning.WarningIds
import io.reactivex.Single
import javax.inject.Inject

class OrderSquareCardServiceHelper @Inject constructor(
  private val bizbankService: BizbankService
) : MailOrderServiceEndpoint {

  /**
   * Built once from the generic order-card error title and message resources and returned by all
   * three error hooks.
   */
  private val generalWarning = WarningIds(
      R.string.order_card_generic_error_title,
      R.string.order_card_generic_error_message
  )

  /**
   * None of the nullable hooks here returns null, so the flow always has a warning to show.
   */
  override fun verifyShippingAddressServerError(): Warning? {
    return generalWarning
  }

  override fun verifyShippingAddressServiceError(): Warning {
    return generalWarning
  }

  override fun placeOrderServerError(): Warning? {
    return generalWarning
  }

  override fun verifyShippingAddress(body: VerifyShippingAddressRequest): Single<SuccessOrFailure<VerifyShippingAddressResponse>> {
    // Only the shipping address is copied onto the request; any other fields of body are dropped.
    val startIssueCardRequest = StartIssueCardRequest.Builder()
        .shipping_address(body.shipping_address)
        .build()
    // The outer map works on the Single's value and the inner map only on a success, so a failed
    // call reaches the caller unchanged.
    return bizbankService.startIssueCard(startIssueCardRequest)
        .successOrFailure()
        .map { successOrFailureResponse ->
          successOrFailureResponse.map {
            if (it.address_normalization_result == null) {
              // Without address validation information from the server, return an empty response.
              return@map VerifyShippingAddressResponse.Builder().build()
            }

            // Convert address normalization result to verification status.
            val verificationStatus =
              when (checkNotNull(it.address_normalization_result)) {
                StartIssueCardResponse.AddressNormalizationResult.SUCCESS ->
                  VerifyShippingAddressResponse.AddressVerificationStatus.VALIDATED
                // Unavailable verification becomes a service error rather than FAILED, which is
                // kept for VERIFICATION_FAILED alone; UNKNOWN_ERROR becomes UNKNOWN_STATUS.
                StartIssueCardResponse.AddressNormalizationResult.VERIFICATION_NOT_AVAILABLE ->
                  VerifyShippingAddressResponse.AddressVerificationStatus.VALIDATION_SERVICE_ERROR
                StartIssueCardResponse.AddressNormalizationResult.VERIFICATION_FAILED ->
                  VerifyShippingAddressResponse.AddressVerificationStatus.FAILED
                StartIssueCardResponse.AddressNormalizationResult.UNKNOWN_ERROR ->
                  VerifyShippingAddressResponse.AddressVerificationStatus.UNKNOWN_STATUS
              }

            // Populate the entire response.
            VerifyShippingAddressResponse.Builder()
                .status(
                    Status.Builder()
                        .localized_title(it.status!!.localized_title)
                        .localized_description(it.status!!.localized_description)
                        // The status is always marked successful; the verification status
                        // carries the actual result.
                        .success(true)
                        .build()
                )
                .verification_status(verificationStatus)
                .token(it.card_issue_token)
                .corrected_address(it.normalized_address)
                .corrected_field(it.corrected_field)
                .build()
          }
        }
  }

  override fun placeOrder(
    itemToken: String,
    verifiedAddressToken: String,
    contactInfo: ContactInfo,
    globalAddress: GlobalAddress?
  ): Single<SuccessOrFailure<UpdateAddress>> {
    // A blank itemToken, such as an empty string or spaces, is sent as a null
    // additional_data_token, and the card image is always marked as confirmed by the user.
    val confirmIssueCardRequest = ConfirmIssueCardRequest(
        // Use the verified address token. See [verifyShippingAddress()].
        card_issue_token = verifiedAddressToken,
        normalized_shipping_address = globalAddress,
        additional_data_token = Strings.nullIfBlank(itemToken),
        user_confirmed_card_image = true
    )

    // A success is rebuilt as an UpdateAddressResponse from the server's success flag, title and
    // description, with an empty array.
    return bizbankService.confirmIssueCard(confirmIssueCardRequest)
        .successOrFailure()
        .map { successOrFailureResponse ->
          successOrFailureResponse.map { confirmIssueCardResponse ->
            val updateAddressResponse = UpdateAddressResponse(
                confirmIssueCardResponse.status!!.success!!,
                confirmIssueCardResponse.status!!.localized_title,
                confirmIssueCardResponse.status!!.localized_description,
                arrayOf()
            )

            // A missing can_immediately_add_to_wallet counts as not allowed, while card_data is
            // kept as sent even then.
            val canImmediatelyAddToWallet = CanImmediatelyAddToWallet(
                isAllowed = confirmIssueCardResponse.can_immediately_add_to_wallet ?: false,
                cardData = confirmIssueCardResponse.card_data
            )

            // The companion data holds the wallet result under a fixed key; reading it back with
            // toCanImmediatelyAddToWallet yields a disallowed value without card data if the key
            // is absent.
            UpdateAddress(
              response = updateAddressResponse,
              companionData = canImmediatelyAddToWallet.toCompanionData()
            )
          }
        }
  }
}
