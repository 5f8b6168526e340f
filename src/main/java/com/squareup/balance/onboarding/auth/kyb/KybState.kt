/*
 * Holds the KYB onboarding data, the per-screen input and the current screen, and writes its own
 * Parcel form so the flow can be saved and restored. writeToParcel and CREATOR must stay in step:
 * both handle kybData, then screenData, then screenState, and changing the order on one side only
 * breaks restoring. A new state starts on ReviewBusinessInfo unless a screen is given.
 */
package com.squareup.balance.onboarding.auth.kyb

import android.os.Parcel
import android.os.Parcelable
import com.squareup.balance.onboarding.auth.OnboardingAuthSettings.RequiresAuthVerification.KybOnboardingData
import com.squareup.balance.onboarding.auth.kyb.KybState.KybScreenState.ReviewBusinessInfo
import kotlinx.parcelize.Parcelize

data class KybState(
  val kybData: KybOnboardingData,
  val screenData: KybScreenData = KybScreenData(),
  val screenState: KybScreenState = ReviewBusinessInfo
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeParcelable(kybData, flags)
    // screenData goes in inline, with no class name before it, so the reader has to call
    // KybScreenData.CREATOR directly instead of readParcelable.
    screenData.writeToParcel(parcel, flags)
    parcel.writeParcelable(screenState, flags)
  }

  sealed interface KybScreenState : Parcelable {

    @Parcelize
    object ReviewBusinessInfo : KybScreenState

    @Parcelize
    object SelectEntity : KybScreenState

    @Parcelize
    object BusinessManagement : KybScreenState

    @Parcelize
    object BusinessManagerBeneficialOwner : KybScreenState
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<KybState> =
      object : Parcelable.Creator<KybState> {
        override fun createFromParcel(parcel: Parcel): KybState {
          // Reads in the same order as writeToParcel; the !! makes a null kybData or screenState
          // fail with a NullPointerException.
          return KybState(
            parcel.readParcelable<KybOnboardingData>(KybState::class.java.classLoader)!!,
            KybScreenData.CREATOR.createFromParcel(parcel),
            parcel.readParcelable<KybScreenState>(KybState::class.java.classLoader)!!
          )
        }

        override fun newArray(size: Int): Array<KybState?> {
          return arrayOfNulls(size)
        }
      }
  }
}
