/*
 * Represents the states of an SMS marketing flow as a closed set of Parcelable types, each writing
 * its own Parcel layout by hand so the state can be saved and restored. Later states embed earlier
 * ones: the input state holds the prompt it came from, and the invalid state holds that input, so
 * their layouts nest. Each reader must consume fields in exactly the order its writer produced
 * them. The SubscriptionInvitation travels through Java serialization and the phone number as a
 * nested parcelable.
 */
package com.squareup.customers.smsmarketing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.postoffice.sms.SubscriptionInvitation
import java.io.Serializable

sealed class SmsMarketingState : Parcelable {
  object SmsMarketingLoading : SmsMarketingState() {
    @JvmField val CREATOR = object : Parcelable.Creator<SmsMarketingLoading> {
      override fun createFromParcel(parcel: Parcel): SmsMarketingLoading {
        // Consumes the marker int written below so the parcel position stays aligned; its value is
        // not checked.
        parcel.readInt()
        return SmsMarketingLoading
      }

      override fun newArray(size: Int): Array<SmsMarketingLoading?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // The object has no fields, so a fixed int 1 is written only to be read back and discarded.
      parcel.writeInt(1)
    }
  }

  data class SmsMarketingPrompt(
    val subscriptionInvitation: SubscriptionInvitation
  ) : SmsMarketingState() {
    companion object {
      @JvmField val CREATOR = object : Parcelable.Creator<SmsMarketingPrompt> {
        override fun createFromParcel(parcel: Parcel): SmsMarketingPrompt =
            SmsMarketingPrompt(parcel.readSerializable() as SubscriptionInvitation)

        override fun newArray(size: Int): Array<SmsMarketingPrompt?> = arrayOfNulls(size)
      }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // The cast throws ClassCastException at runtime if the invitation is not Serializable.
      parcel.writeSerializable(subscriptionInvitation as Serializable)
    }
  }

  data class SmsMarketingInput(
    val previousSmsMarketingPromptState: SmsMarketingPrompt,
    val smsMarketingPhoneNumber: SmsMarketingPhoneNumber,
    val subscriptionInvitation: SubscriptionInvitation
  ) : SmsMarketingState() {
    companion object {
      @JvmField val CREATOR = object : Parcelable.Creator<SmsMarketingInput> {
        // The previous prompt state is written inline, not as a nested parcelable.
        override fun createFromParcel(parcel: Parcel): SmsMarketingInput = SmsMarketingInput(
            SmsMarketingPrompt.CREATOR.createFromParcel(parcel),
            parcel.readParcelable(SmsMarketingInput::class.java.classLoader)!!,
            parcel.readSerializable() as SubscriptionInvitation
        )

        override fun newArray(size: Int): Array<SmsMarketingInput?> = arrayOfNulls(size)
      }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // Must stay first to match the reader. The invitation is written twice, once inside the
      // prompt and once here, and the two may differ.
      previousSmsMarketingPromptState.writeToParcel(parcel, flags)
      parcel.writeParcelable(smsMarketingPhoneNumber, flags)
      parcel.writeSerializable(subscriptionInvitation as Serializable)
    }
  }

  data class InvalidInputState(
    val previousSmsMarketingInputState: SmsMarketingInput
  ) : SmsMarketingState() {
    companion object {
      @JvmField val CREATOR = object : Parcelable.Creator<InvalidInputState> {
        override fun createFromParcel(parcel: Parcel): InvalidInputState = InvalidInputState(
            SmsMarketingInput.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<InvalidInputState?> = arrayOfNulls(size)
      }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // Adds no fields of its own, so this parcel layout is identical to an SmsMarketingInput's.
      previousSmsMarketingInputState.writeToParcel(parcel, flags)
    }
  }

  data class SmsMarketingAcceptLoading(
    val smsMarketingPhoneNumber: SmsMarketingPhoneNumber,
    val invitationId: String
  ) : SmsMarketingState() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeParcelable(smsMarketingPhoneNumber, flags)
      parcel.writeString(invitationId)
    }

    companion object {
      @JvmField val CREATOR = object : Parcelable.Creator<SmsMarketingAcceptLoading> {
        // Reads the phone number and then the ID, matching the write order; a parcel lacking
        // either value throws NullPointerException at the !! assertion.
        override fun createFromParcel(parcel: Parcel): SmsMarketingAcceptLoading =
            SmsMarketingAcceptLoading(
                parcel.readParcelable(SmsMarketingAcceptLoading::class.java.classLoader)!!,
                parcel.readString()!!)

        override fun newArray(size: Int): Array<SmsMarketingAcceptLoading?> = arrayOfNulls(size)
      }
    }
  }
}
