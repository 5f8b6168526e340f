/*
 * Interface through which onboarding screens report user steps such as category choices, "later"
 * choices, retries and activation status. As Scoped it takes part in a mortar scope's lifecycle,
 * and as OnboardingExiter it also exposes a way out of onboarding. Several calls return Rx types,
 * so callers subscribe to get results.
 */
package com.squareup.ui.onboarding

import com.squareup.address.Address
import com.squareup.container.ContainerTreeKey
import com.squareup.onboarding.OnboardingExiter
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.account.MerchantProfileResponse
import com.squareup.server.activation.ActivationStatus
import com.squareup.widgets.warning.Warning
import io.reactivex.Observable
import io.reactivex.Single
import mortar.Scoped

interface OnboardingActivityRunner : Scoped, OnboardingExiter {

  /**
   * Key of the screen onboarding starts on.
   */
  val firstScreen: ContainerTreeKey

  fun onLoadingFinished()

  fun onBusinessCategorySelected()

  fun onBusinessSubcategorySelected()

  fun onPersonalInfoLater()

  fun onSelectorScreenCompleted()

  fun onMerchantCategoryLater()

  fun onOnboardingError()

  fun onBusinessInfoSet()

  fun onOnboardingFinished()

  fun afterBusinessAddressSet()

  /**
   * Returns the next screen key as an Observable, so the caller must subscribe to learn where to
   * go.
   */
  fun afterIntentQuestions(): Observable<ContainerTreeKey>

  fun onShippedOrSkippedMagstripeReader()

  fun onActivateAccountLater()

  fun onActivationCallFailed()

  fun onRetrySucceeded()

  fun onRetryLater()

  fun onActivateAccountContinued()

  fun onActivationStatus(status: ActivationStatus)

  fun onActivateViaWebLater()

  fun onSilentExit()

  /**
   * Results arrive as SuccessOrFailure inside the Single, so callers should check the emitted
   * value for the failure case.
   */
  fun setBusinessAddress(
    businessAddress: Address,
    sameAsPersonal: Boolean
  ): Single<SuccessOrFailure<MerchantProfileResponse>>

  fun setHasCompletedBusinessInfo(hasCompletedBusinessInfo: Boolean)

  fun setMobileBusiness(): Single<SuccessOrFailure<MerchantProfileResponse>>

  fun warn(warning: Warning)

  fun onReferralLaterOrLoadFailure()

  /**
   * Component interface that gives holders of the component access to the runner.
   */
  interface ParentComponent {
    val runner: OnboardingActivityRunner
  }
}
