package com.squareup.merchantprofile

import com.squareup.address.Address
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.account.MerchantProfileResponse
import io.reactivex.Single

/** Reads the business profile from the server and saves changes to it. */
interface MerchantProfileUpdater {
  /** The profile as the server has it now. */
  val merchantProfile: Single<SuccessOrFailure<MerchantProfileResponse>>

  /** Saves the whole edited profile, its new images included. */
  fun updateProfile(snapshot: MerchantProfileSnapshot): Single<SuccessOrFailure<MerchantProfileResponse>>

  /** Saves only the business address and whether the business is mobile. */
  fun updateBusinessAddress(
    mobileBusiness: Boolean,
    address: Address
  ): Single<SuccessOrFailure<MerchantProfileResponse>>

  /** As [updateBusinessAddress], run at once, with [onResult] told how it went. */
  fun updateBusinessAddressAndSubscribe(
    mobileBusiness: Boolean,
    address: Address,
    onResult: (SuccessOrFailure<MerchantProfileResponse>) -> Unit
  )
}
