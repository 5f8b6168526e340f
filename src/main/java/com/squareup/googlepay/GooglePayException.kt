package com.squareup.googlepay

/**
 * Each subtype is a single object, so its stack trace is captured once, when it is first used, and
 * every throw shares it.
 */
sealed class GooglePayException(message: String) : Exception(message) {
  /**
   * Could not connect to GooglePay
   */
  object GooglePayUnavailableException : GooglePayException(
    "Could not connect to GooglePay."
  )

  /**
   * Wallet id could not be found.
   */
  object WalletIdNotFoundException : GooglePayException(
    "Wallet id could not be found, typically you should make sure wallet id is created first."
  )

  /**
   * Stable Hardware Id could not be obtained.
   */
  object HardwareIdNotFoundException : GooglePayException(
    "HardwareId could not be obtained, make sure WalletId exists first before retrying."
  )

  /**
   * Wallet id could not be created.
   */
  object WalletIdCouldNotBeCreatedException : GooglePayException(
    "Wallet id could not be created."
  )

  /**
   * GoogleApiClient could not connect, could potentially mean that the device does not have
   * Google Play Services.
   */
  object CouldNotConnectToPayException : GooglePayException(
    "Could not connect to GoogleApiClient, could potentially mean that the device does not have " +
      "Google Play Services."
  )

  /**
   * Used when a failure matches none of the other cases.
   */
  object UnknownException : GooglePayException(
    "Unexpected error, could not identify the reason for failure"
  )
}
