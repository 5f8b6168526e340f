package com.squareup.googlepay

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Contains APIs to interact with Google Pay.
 */
interface GooglePay {
  /**
   * Outputs true when connection is successful to the Google Play Services APIs
   */
  fun onConnected(): Observable<Boolean>

  /**
   * Outputs the stable hardware id.
   */
  fun stableHardwareId(): Single<String>

  /**
   * Outputs the active wallet id, optionally creating one on failure.
   */
  fun activeWalletId(createOnFailure: Boolean): Single<String>

  /**
   * Push tokenizes an encrypted card with Google Pay.
   */
  fun pushTokenize(
    opaqueCard: ByteArray,
    lastFour: String,
    displayName: String,
    address: GooglePayAddress = GooglePayAddress.EMPTY
  ): Single<GooglePayResponse>
}
