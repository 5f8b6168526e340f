/*
 * Decides whether a merchant may order a free reader, and emits the answer as a single Boolean.
 */
package com.squareup.onboardingv2

import com.squareup.protos.client.rewards.GetMerchantBalanceRequest
import com.squareup.protos.client.rewards.GetMerchantBalanceResponse.Status.NOT_FOUND
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.server.activation.RewardsBalanceService
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import io.reactivex.Single
import javax.inject.Inject

class FreeReader @Inject constructor(
  private val rewardsBalanceService: RewardsBalanceService,
  private val features: Features,
) {
  fun hasFreeReaderAvailable(): Single<Boolean> {
    // If ONBOARDING_FREE_READER is off, the answer is false. If it is on but ONBOARDING_QUOTA is
    // off, the answer is true. Neither case makes a network call.
    return if (!features.isEnabled(Feature.ONBOARDING_FREE_READER)) {
      Single.just(false)
    } else if (!features.isEnabled(Feature.ONBOARDING_QUOTA)) {
      Single.just(true)
    } else {
      rewardsBalanceService.getBalance(GetMerchantBalanceRequest())
          .successOrFailure()
          .map {
            // A success with status NOT_FOUND gives false, and any other status gives true. A
            // ShowFailure also gives true, matching the error fallback below.
            when (it) {
              is HandleSuccess -> it.response.status != NOT_FOUND
              is ShowFailure -> true
            }
          }
          // quota must be on to use this feature and if the service fails we want to be able to
          // still order a free reader.
          .onErrorReturn { true }
    }
  }
}
