/*
 * Sends an address to AddressService for validation and maps the reply to an
 * AddressValidationResult, logging one event per outcome through AddressValidationCdpLogger.
 * validateAddress converts the address together with the merchant's country and sends the request.
 * Service failures become FailedNotAvailable; successful replies go to mapResponse, which chooses
 * a result from the response status and then the verification status. getErrorFieldType picks the
 * field that a partial verification points at. A failed status paired with VERIFIED throws, so the
 * Single ends in an error instead of emitting a result.
 */
package com.squareup.server.address

import com.squareup.CountryCode
import com.squareup.address.Address
import com.squareup.address.AddressValidationResult
import com.squareup.address.AddressValidationResult.FailedNotAvailable
import com.squareup.address.AddressValidationResult.FailedNotVerified
import com.squareup.address.AddressValidationResult.FailedVerification
import com.squareup.address.AddressValidationResult.Success
import com.squareup.address.AddressValidationTrigger
import com.squareup.address.ErrorFieldType
import com.squareup.address.ErrorFieldType.ADDRESS_LINE_1
import com.squareup.address.ErrorFieldType.ADDRESS_LINE_2
import com.squareup.address.ErrorFieldType.NONE
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.protos.addressfe.FeValidateAddressRequest
import com.squareup.protos.addressfe.FeValidateAddressResponse
import com.squareup.protos.addressfe.FeValidateAddressResponse.Status.FAILED_VERIFICATION
import com.squareup.protos.addressfe.FeValidateAddressResponse.Status.INVALID
import com.squareup.protos.addressfe.FeValidateAddressResponse.Status.SUCCESS
import com.squareup.protos.addressfe.FeValidateAddressResponse.Status.VERIFICATION_NOT_AVAILABLE
import com.squareup.protos.common.address.Verification
import com.squareup.protos.common.address.Verification.VerificationLevel.ADMINISTRATIVE_AREA
import com.squareup.protos.common.address.Verification.VerificationLevel.PREMISES
import com.squareup.protos.common.address.Verification.VerificationLevel.THOROUGHFARE
import com.squareup.protos.common.address.Verification.VerificationStatus.PARTIALLY_VERIFIED
import com.squareup.protos.common.address.Verification.VerificationStatus.VERIFIED
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Single
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealAddressValidator @Inject constructor(
  private val addressService: AddressService,
  private val addressValidationCdpLogger: AddressValidationCdpLogger
) : AddressValidator {

  override fun validateAddress(
    address: Address,
    merchantCountryCode: CountryCode,
    trigger: AddressValidationTrigger
  ): Single<AddressValidationResult> {
    // The merchant's country code is passed to the conversion alongside the address itself.
    val request = FeValidateAddressRequest(address = address.toAddressFe(merchantCountryCode))
    // Both HandleSuccess and ShowFailure arrive in the map below as values, which lets the when
    // cover both outcomes.
    return addressService.validateAddress(request)
        .successOrFailure()
        .map { response ->
          when (response) {
            is SuccessOrFailure.HandleSuccess -> mapResponse(response.response, trigger)
            is SuccessOrFailure.ShowFailure<*> -> {
              // No response exists here, so only the trigger and a generic message are logged, and
              // the status fields are null.
              addressValidationCdpLogger.logErrored(
                  GENERIC_ERROR_MESSAGE,
                  null,
                  null,
                  null,
                  trigger.toString()
              )
              // Retryability is copied from the failure, unlike every other FailedNotAvailable in
              // this class, which is non-retryable.
              FailedNotAvailable(response.retryable)
            }
          }
        }
  }

  private fun mapResponse(
    response: FeValidateAddressResponse,
    trigger: AddressValidationTrigger
  ): AddressValidationResult {
    return when (val result = response.result) {
      // A reply with no result returns non-retryable without logging anything.
      null -> FailedNotAvailable(retryable = false)
      else -> {
        // verification is read without a null check, but its status and level may be null, which
        // is why later calls use ?.toString().
        val verificationStatus = result.verification.verification_status
        val verificationLevel = result.verification.verification_level

        when (response.status) {
          SUCCESS -> {
            addressValidationCdpLogger.logPerformed(
                SUCCESS.toString(),
                verificationStatus?.toString(),
                verificationLevel?.toString(),
                trigger.toString()
            )
            // Success carries the address rebuilt from the server's result, not the address that
            // was sent.
            Success(Address.fromAddressFe(result))
          }
          VERIFICATION_NOT_AVAILABLE -> {
            addressValidationCdpLogger.logPerformed(
                VERIFICATION_NOT_AVAILABLE.toString(),
                verificationStatus?.toString(),
                verificationLevel?.toString(),
                trigger.toString()
            )
            FailedNotAvailable(retryable = false)
          }
          // Both failure statuses branch the same way, on the verification status.
          FAILED_VERIFICATION, INVALID -> {
            when (verificationStatus) {
              PARTIALLY_VERIFIED -> {
                // This branch logs the actual response status, while the VERIFIED and else
                // branches below always log FAILED_VERIFICATION.
                addressValidationCdpLogger.logPerformed(
                    response.status.toString(),
                    verificationStatus.toString(),
                    verificationLevel?.toString(),
                    trigger.toString()
                )
                // For example, level THOROUGHFARE maps to ADDRESS_LINE_1 and yields
                // FailedVerification pointing at that field. A null or unmapped level becomes NONE
                // and yields FailedNotVerified.
                val errorFieldType = verificationLevel?.let(this::getErrorFieldType) ?: NONE
                if (errorFieldType == NONE) {
                  FailedNotVerified
                } else {
                  FailedVerification(Address.fromAddressFe(result), errorFieldType)
                }
              }
              VERIFIED -> {
                addressValidationCdpLogger.logErrored(
                    INVALID_VERIFICATION_STATUS_ERROR_MESSAGE,
                    FAILED_VERIFICATION.toString(),
                    verificationStatus.toString(),
                    verificationLevel?.toString(),
                    trigger.toString()
                )
                // Thrown inside map, so the returned Single terminates with this error rather than
                // emitting a result.
                throw IllegalStateException(INVALID_VERIFICATION_STATUS_ERROR_MESSAGE)
              }
              else -> {
                // Covers a null verification status and any status other than PARTIALLY_VERIFIED
                // and VERIFIED.
                addressValidationCdpLogger.logPerformed(
                    FAILED_VERIFICATION.toString(),
                    verificationStatus?.toString(),
                    verificationLevel?.toString(),
                    trigger.toString()
                )
                FailedNotVerified
              }
            }
          }
          else -> {
            // Reached for a null status or any status value not matched above.
            addressValidationCdpLogger.logErrored(
                INVALID_STATUS_ERROR_MESSAGE,
                response.status?.toString(),
                verificationStatus?.toString(),
                verificationLevel?.toString(),
                trigger.toString()
            )
            FailedNotAvailable(retryable = false)
          }
        }
      }
    }
  }

  /**
   * The field is one step finer than the level reached. An ADMINISTRATIVE_AREA level flags the
   * locality field, while LOCALITY and THOROUGHFARE levels both flag ADDRESS_LINE_1.
   */
  private fun getErrorFieldType(level: Verification.VerificationLevel): ErrorFieldType {
    return when (level) {
      ADMINISTRATIVE_AREA -> ErrorFieldType.LOCALITY
      Verification.VerificationLevel.LOCALITY -> ADDRESS_LINE_1
      THOROUGHFARE -> ADDRESS_LINE_1
      PREMISES -> ADDRESS_LINE_2
      else -> NONE
    }
  }

  private companion object {
    private const val GENERIC_ERROR_MESSAGE = "Network or server error."
    private const val INVALID_STATUS_ERROR_MESSAGE = "Unknown status."
    /**
     * Used both as the logged error message and as the message of the thrown
     * IllegalStateException.
     */
    private const val INVALID_VERIFICATION_STATUS_ERROR_MESSAGE = "Invalid verification status."
  }
}
