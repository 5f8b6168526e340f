/*
 * Caches whether the rewards balance service reports a balance for the merchant, for use by old
 * onboarding. refresh() sends a request only while ONBOARDING_QUOTA is enabled and stores the
 * answer when the response arrives. isAvailable() returns that answer, and returns true whenever
 * the feature is off. Requests still pending are disposed when the Mortar scope exits.
 */
package com.squareup.ui.onboarding

import com.squareup.dagger.SingleIn
import com.squareup.onboarding.OnboardingScope
import com.squareup.protos.client.rewards.GetMerchantBalanceRequest
import com.squareup.protos.client.rewards.GetMerchantBalanceResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.activation.RewardsBalanceService
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.ONBOARDING_QUOTA
import com.squareup.util.rx2.plusAssign
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

@Deprecated("Used only in old onboarding, see FreeReader.kt for a replacement")
@SingleIn(OnboardingScope::class)
internal class FreeReaderStatus @Inject constructor(
  private val rewardsBalanceService: RewardsBalanceService,
  private val features: Features
) : Scoped {

  /**
   * Starts false, so with the feature on, isAvailable() returns false until a refresh completes.
   */
  private var isAvailable: Boolean = false
  private val disposables = CompositeDisposable()

  fun isAvailable(): Boolean = !features.isEnabled(ONBOARDING_QUOTA) || isAvailable

  override fun onEnterScope(scope: MortarScope) {
  }

  override fun onExitScope() {
    disposables.clear()
  }

  fun refresh() {
    if (!features.isEnabled(ONBOARDING_QUOTA)) return

    disposables += rewardsBalanceService.getBalance(GetMerchantBalanceRequest())
        .successOrFailure()
        .map { result ->
          when (result) {
            is SuccessOrFailure.HandleSuccess ->
              result.response.status != GetMerchantBalanceResponse.Status.NOT_FOUND
            // A failed call counts as available.
            is SuccessOrFailure.ShowFailure -> true
          }
        }
        .onErrorReturn { true }
        .subscribe { isAvailable = it }
  }
}
