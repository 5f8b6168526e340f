package com.squareup.address

/** The outcome of an address check. */
sealed class AddressValidationResult {
  /** The address is verified; [address] is the service's form of it. */
  data class Success(val address: Address) : AddressValidationResult()

  /** The address matched in part: [address] is the service's suggestion, [errorFieldType] the field to correct. */
  data class FailedVerification(
    val address: Address,
    val errorFieldType: ErrorFieldType
  ) : AddressValidationResult()

  /** The address could not be verified. */
  object FailedNotVerified : AddressValidationResult()

  /** No check could be made; [retryable] tells whether trying again may succeed. */
  data class FailedNotAvailable(val retryable: Boolean) : AddressValidationResult()
}
