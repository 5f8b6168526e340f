/*
 * Models each step of an onboarding verification flow as a sealed set of Parcelable states, so the
 * current step and its data can be saved to a Parcel and restored. Most variants carry the
 * verification settings plus step data such as a chosen business type, KYB screen data, a
 * previous-state marker or an IDV entry point. Each variant writes its fields in a fixed order in
 * writeToParcel and reads them back in that same order in its Parcel constructor, which its
 * CREATOR calls. Enum fields travel as their constant names and come back through valueOf. The
 * rejection singleton writes one placeholder int and resolves back to the same instance.
 */
package com.squareup.balance.onboarding.auth

import android.os.Parcel
import android.os.Parcelable
import com.squareup.balance.onboarding.auth.kyb.KybScreenData
import com.squareup.balance.onboarding.auth.kyb.KybState
import com.squareup.balance.onboarding.auth.kyc.idv.CollectingIdvInfoProps
import com.squareup.balance.onboarding.auth.selectbusiness.BusinessType

internal sealed interface OnboardingAuthState : Parcelable {
  /**
   * The inputted IDV information is being submitted.
   */
  data class SubmittingIdvFlow(
    val onboardingSettings: OnboardingAuthSettings.RequiresAuthVerification
  ) : OnboardingAuthState {
    /**
     * The !! makes restoring fail with a NullPointerException if the settings were written as
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(SubmittingIdvFlow::class.java.classLoader)!!
    )

    /**
     * Zero means none of the fields marshalled here are flagged as holding file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeParcelable(onboardingSettings, flags)
    }

    companion object CREATOR : Parcelable.Creator<SubmittingIdvFlow> {
      override fun createFromParcel(parcel: Parcel) = SubmittingIdvFlow(parcel)

      override fun newArray(size: Int) = arrayOfNulls<SubmittingIdvFlow>(size)
    }
  }

  /**
   * Selection of the business type.
   */
  data class SelectBusinessType(
    val onboardingSettings: OnboardingAuthSettings.RequiresAuthVerification,
    val initialSelection: BusinessType = BusinessType.INDIVIDUAL
  ) : OnboardingAuthState {
    /**
     * Reads in write order: settings first, then the enum name; valueOf throws
     * IllegalArgumentException if the stored name matches no BusinessType constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(SelectBusinessType::class.java.classLoader)!!,
        BusinessType.valueOf(parcel.readString()!!)
    )

    override fun describeContents() = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeParcelable(onboardingSettings, flags)
      // The enum is stored by name, so restoring depends on constant names rather than their
      // ordinal positions.
      parcel.writeString(initialSelection.name)
    }

    companion object CREATOR : Parcelable.Creator<SelectBusinessType> {
      override fun createFromParcel(parcel: Parcel) = SelectBusinessType(parcel)

      override fun newArray(size: Int) = arrayOfNulls<SelectBusinessType>(size)
    }
  }

  /**
   * User is in the business information collection flow.
   */
  data class CollectingKybInformation(
    val onboardingSettings: OnboardingAuthSettings.RequiresAuthVerification,
    val initialState: KybState.KybScreenState = KybState.KybScreenState.ReviewBusinessInfo,
    val screenData: KybScreenData = KybScreenData()
  ) : OnboardingAuthState {
    /**
     * Both readParcelable calls rely on the stream order settings, then initialState; screenData
     * follows without a type header, so it is read straight through KybScreenData.CREATOR.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(CollectingKybInformation::class.java.classLoader)!!,
        parcel.readParcelable(CollectingKybInformation::class.java.classLoader)!!,
        KybScreenData.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents() = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeParcelable(onboardingSettings, flags)
      parcel.writeParcelable(initialState, flags)
      // Written inline instead of with writeParcelable, which is why the constructor reads it with
      // KybScreenData.CREATOR rather than readParcelable.
      screenData.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<CollectingKybInformation> {
      override fun createFromParcel(parcel: Parcel) = CollectingKybInformation(parcel)

      override fun newArray(size: Int) = arrayOfNulls<CollectingKybInformation>(size)
    }
  }

  /**
   * User confirms the collected information.
   */
  data class ConfirmInformation(
    val onboardingSettings: OnboardingAuthSettings.RequiresAuthVerification,
    val prevState: ConfirmPrevState,
    val kybScreenData: KybScreenData = KybScreenData()
  ) : OnboardingAuthState {
    /**
     * Order here must mirror writeToParcel: settings, prevState name, then the inline KYB screen
     * data.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(ConfirmInformation::class.java.classLoader)!!,
        ConfirmPrevState.valueOf(parcel.readString()!!),
        kybScreenData = KybScreenData.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents() = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeParcelable(onboardingSettings, flags)
      // A name with no matching ConfirmPrevState constant makes valueOf throw when this state is
      // restored.
      parcel.writeString(prevState.name)
      kybScreenData.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<ConfirmInformation> {
      override fun createFromParcel(parcel: Parcel) = ConfirmInformation(parcel)

      override fun newArray(size: Int) = arrayOfNulls<ConfirmInformation>(size)
    }
  }

  /**
   * User has submitted their business information.
   */
  data class SubmitInformation(
    val onboardingSettings: OnboardingAuthSettings.RequiresAuthVerification
  ) : OnboardingAuthState {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(SubmitInformation::class.java.classLoader)!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeParcelable(onboardingSettings, flags)
    }

    companion object CREATOR : Parcelable.Creator<SubmitInformation> {
      override fun createFromParcel(parcel: Parcel) = SubmitInformation(parcel)

      override fun newArray(size: Int) = arrayOfNulls<SubmitInformation>(size)
    }
  }

  /**
   * IDV rejected. Show failure state.
   */
  object ShowingIdvRejection : OnboardingAuthState {
    override fun describeContents() = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      // Placeholder value; createFromParcel reads and discards it so the parcel position stays
      // matched to what was written.
      parcel.writeInt(1)
    }

    @JvmField val CREATOR = object : Parcelable.Creator<ShowingIdvRejection> {
      override fun createFromParcel(parcel: Parcel): ShowingIdvRejection {
        parcel.readInt()
        // Returns the existing singleton rather than a new instance, so equality and when-branches
        // on this object still match after restoring.
        return ShowingIdvRejection
      }

      override fun newArray(size: Int): Array<ShowingIdvRejection?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Display the IDV view to collect users personal identity information.
   */
  data class CollectingIdvInformation(
    val onboardingSettings: OnboardingAuthSettings.RequiresAuthVerification,
    val entryPoint: CollectingIdvInfoProps.EntryPoint = CollectingIdvInfoProps.EntryPoint.Start
  ) : OnboardingAuthState {
    /**
     * Reads settings, then the EntryPoint name; if the name is missing, !! throws, and if it names
     * no constant, valueOf throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(CollectingIdvInformation::class.java.classLoader)!!,
        CollectingIdvInfoProps.EntryPoint.valueOf(parcel.readString()!!)
    )

    override fun describeContents() = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeParcelable(onboardingSettings, flags)
      parcel.writeString(entryPoint.name)
    }

    companion object CREATOR : Parcelable.Creator<CollectingIdvInformation> {
      override fun createFromParcel(parcel: Parcel) = CollectingIdvInformation(parcel)

      override fun newArray(size: Int) = arrayOfNulls<CollectingIdvInformation>(size)
    }
  }
}
