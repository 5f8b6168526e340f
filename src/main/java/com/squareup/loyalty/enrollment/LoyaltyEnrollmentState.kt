/*
 * Defines the states of a loyalty enrollment flow as a sealed hierarchy, where each state is
 * Parcelable through hand-written code rather than generated code. Each state's writeToParcel
 * emits its fields in a fixed order, and its CREATOR must read them back in exactly that order.
 * ShowingRewardTerms reuses EnrollmentEntry's layout by delegating both writing and reading to it.
 * Nullable fields rely on Parcel's null handling or on an explicit presence flag, and non-null
 * fields are asserted with !! on read.
 */
package com.squareup.loyalty.enrollment

import android.os.Parcel
import android.os.Parcelable
import com.squareup.loyalty.LoyaltyTermsOfServiceResolver.TermsOfServiceWithCopy
import com.squareup.loyalty.MaybeLoyaltyEvent.LoyaltyEvent
import com.squareup.loyalty.enrollment.LoyaltyEnrolledStatusScreen.SendMyStatusState
import com.squareup.protos.client.loyalty.LoyaltyTermsOfService

sealed class LoyaltyEnrollmentState : Parcelable {
  /**
   * We don't have a Loyalty event yet, so we wait for it.
   */
  object WaitingForLoyaltyEvent : LoyaltyEnrollmentState() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      // The int carries no state; createFromParcel reads it back so the read position stays in
      // step with what was written.
      parcel.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<WaitingForLoyaltyEvent> {
      override fun createFromParcel(parcel: Parcel): WaitingForLoyaltyEvent {
        parcel.readInt()
        // Returning the singleton keeps identity and equality checks against
        // WaitingForLoyaltyEvent working after a round trip.
        return WaitingForLoyaltyEvent
      }

      // Each newArray allocates an array of nulls of the requested size, as the Parcelable.Creator
      // contract expects.
      override fun newArray(size: Int): Array<WaitingForLoyaltyEvent?> = arrayOfNulls(size)
    }
  }

  /**
   * The buyer can now enroll.  Stash the loyalty event while we go through the enrollment flow.
   */
  data class EnrollmentEntry(
    val loyaltyEvent: LoyaltyEvent,
    val phoneType: PhoneType,
    val screenCreationTimeMillis: Long,
    val loyaltyTermsOfService: LoyaltyTermsOfService,
    val checkboxIsChecked: Boolean
  ) : LoyaltyEnrollmentState() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      // This write order must match the constructor argument order in CREATOR below, or fields
      // will be read into the wrong slots.
      parcel.writeParcelable(loyaltyEvent, flags)
      parcel.writeParcelable(phoneType, flags)
      parcel.writeLong(screenCreationTimeMillis)
      // The terms proto is written with Java serialization, not as a Parcelable, so the reader
      // casts the result of readSerializable back to LoyaltyTermsOfService.
      parcel.writeSerializable(loyaltyTermsOfService)
      // Booleans travel as 1 or 0, and the reader treats any nonzero value as true.
      parcel.writeInt(if (checkboxIsChecked) 1 else 0)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<EnrollmentEntry> {
        // Each !! throws if the parcel holds a null where a non-null field is expected, rather
        // than building a half-empty entry.
        override fun createFromParcel(parcel: Parcel) = EnrollmentEntry(
            parcel.readParcelable(EnrollmentEntry::class.java.classLoader)!!,
            parcel.readParcelable(EnrollmentEntry::class.java.classLoader)!!,
            parcel.readLong(),
            parcel.readSerializable() as LoyaltyTermsOfService,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<EnrollmentEntry?> = arrayOfNulls(size)
      }
    }
  }

  data class ShowingRewardTerms(val enrollmentEntry: EnrollmentEntry) : LoyaltyEnrollmentState() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      // No marker or extra field is written, so the parcel bytes of a ShowingRewardTerms are
      // identical to those of its wrapped EnrollmentEntry.
      enrollmentEntry.writeToParcel(parcel, flags)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<ShowingRewardTerms> {
        // Reads through EnrollmentEntry's creator so both sides share one field layout.
        override fun createFromParcel(parcel: Parcel) =
          ShowingRewardTerms(EnrollmentEntry.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<ShowingRewardTerms?> = arrayOfNulls(size)
      }
    }
  }

  data class Accumulating(
    val loyaltyEvent: LoyaltyEvent,
    val phoneType: PhoneType,
    val termsOfServiceWithCopy: TermsOfServiceWithCopy
  ) : LoyaltyEnrollmentState() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeParcelable(loyaltyEvent, flags)
      parcel.writeParcelable(phoneType, flags)
      // Unlike EnrollmentEntry's serialized terms, TermsOfServiceWithCopy is written as a
      // Parcelable.
      parcel.writeParcelable(termsOfServiceWithCopy, flags)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Accumulating> {
        override fun createFromParcel(parcel: Parcel) = Accumulating(
            parcel.readParcelable(Accumulating::class.java.classLoader)!!,
            parcel.readParcelable(Accumulating::class.java.classLoader)!!,
            parcel.readParcelable(Accumulating::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<Accumulating?> = arrayOfNulls(size)
      }
    }
  }

  data class EnrolledStatus(
    val pointsEarned: Int,
    val currentPoints: Int?,
    val sendMyStatusState: SendMyStatusState,
    val isNewlyEnrolled: Boolean,
    val loyaltyAccountToken: String?,
    val billServerToken: String
  ) : LoyaltyEnrollmentState() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeInt(pointsEarned)
      // A presence flag precedes the optional point count.
      currentPoints?.let { points ->
        parcel.writeInt(1)
        parcel.writeInt(points)
      } ?: parcel.writeInt(0)
      parcel.writeParcelable(sendMyStatusState, flags)
      parcel.writeInt(if (isNewlyEnrolled) 1 else 0)
      parcel.writeString(loyaltyAccountToken)
      parcel.writeString(billServerToken)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<EnrolledStatus> {
        override fun createFromParcel(parcel: Parcel) = EnrolledStatus(
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readParcelable(EnrolledStatus::class.java.classLoader)!!,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<EnrolledStatus?> = arrayOfNulls(size)
      }
    }
  }

  data class DeclinedLoyalty(val loyaltyEvent: LoyaltyEvent?) : LoyaltyEnrollmentState() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeParcelable(loyaltyEvent, flags)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<DeclinedLoyalty> {
        override fun createFromParcel(parcel: Parcel) =
          DeclinedLoyalty(parcel.readParcelable(DeclinedLoyalty::class.java.classLoader))

        override fun newArray(size: Int): Array<DeclinedLoyalty?> = arrayOfNulls(size)
      }
    }
  }
}
