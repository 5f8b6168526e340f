/*
 * Models each step of the redeem-reward flow as a sealed, parcelable state, so the current step
 * and its search term can be saved to and restored from an Android Parcel. Each subclass writes
 * its fields in a fixed order in writeToParcel, and its CREATOR reads them back in exactly that
 * order, so changing one side without the other corrupts restoration. Several states embed a
 * ViewingRewards, either inline through its own writeToParcel and CREATOR or through
 * writeParcelable and readParcelable, so a later step can return to the rewards it came from.
 * AddingEligibleItemFromCode always passes an empty search term, and AddingEligibleItemFromContact
 * takes its term from the embedded ViewingRewards.
 */
package com.squareup.redeemrewards

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.client.coupons.Coupon
import com.squareup.protos.client.rolodex.Contact
import com.squareup.redeemrewards.addeligible.AddEligibleItemForCouponProps

/**
 * The possible states of the redeem reward flow.
 */
sealed class RedeemRewardState(
  /**
   * The search term entered so far, carried from state to state.
   */
  open val searchTerm: String
) : Parcelable {
  /**
   * Lets the user choose a contact before viewing rewards.
   */
  data class ChooseContact(
    override val searchTerm: String
  ) : RedeemRewardState(searchTerm) {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
      // The parcel holds only the search term, and createFromParcel asserts it non-null with !!,
      // so a parcel with a null string there throws on restore.
      dest.writeString(searchTerm)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<ChooseContact> {
        override fun createFromParcel(source: Parcel): ChooseContact =
          ChooseContact(
            source.readString()!!
          )

        // Returns an array of the requested size filled with nulls, as the Parcelable.Creator
        // contract allows.
        override fun newArray(size: Int): Array<ChooseContact?> = arrayOfNulls(size)
      }
    }
  }

  /**
   * Looking up a reward by code, optionally coming from a [ViewingRewards] state.
   */
  data class UsingRewardCode(
    override val searchTerm: String,
    val fromViewingRewards: ViewingRewards? = null
  ) : RedeemRewardState(searchTerm) {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(searchTerm)
      // A 0 or 1 int marks whether a ViewingRewards follows, because that state is written inline
      // without the null marker writeParcelable would add; the reader checks this flag before
      // parsing the nested state.
      if (fromViewingRewards == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        fromViewingRewards.writeToParcel(dest, flags)
      }
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<UsingRewardCode> {
        override fun createFromParcel(source: Parcel): UsingRewardCode =
          UsingRewardCode(
            source.readString()!!, if (source.readInt() == 0) null
            else ViewingRewards.CREATOR.createFromParcel(source)
          )

        override fun newArray(size: Int): Array<UsingRewardCode?> = arrayOfNulls(size)
      }
    }
  }

  /**
   * Used to *find* a contact via its [contactToken].
   */
  data class LookingUpContact(
    val contactToken: String,
    override val searchTerm: String
  ) : RedeemRewardState(searchTerm) {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
      // Both fields are strings, so swapping the order on only one side would silently swap token
      // and search term instead of failing.
      dest.writeString(contactToken)
      dest.writeString(searchTerm)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<LookingUpContact> {
        override fun createFromParcel(source: Parcel): LookingUpContact =
          LookingUpContact(
            source.readString()!!,
            source.readString()!!
          )

        override fun newArray(size: Int): Array<LookingUpContact?> = arrayOfNulls(size)
      }
    }
  }

  data class ErrorLookingUpContact(
    val contactToken: String,
    val errorMessage: String,
    override val searchTerm: String
  ) : RedeemRewardState(searchTerm) {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
      // Written as token, message, then search term; the CREATOR reads three strings in the same
      // order and asserts each is non-null.
      dest.writeString(contactToken)
      dest.writeString(errorMessage)
      dest.writeString(searchTerm)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<ErrorLookingUpContact> {
        override fun createFromParcel(source: Parcel): ErrorLookingUpContact =
          ErrorLookingUpContact(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
          )

        override fun newArray(size: Int): Array<ErrorLookingUpContact?> = arrayOfNulls(size)
      }
    }
  }

  /**
   * Choosing an eligible item for a coupon that was entered by code.
   * The search term is always empty here.
   */
  data class AddingEligibleItemFromCode(
    val couponToAdd: Coupon,
    val props: AddEligibleItemForCouponProps,
    val fromViewingRewards: ViewingRewards? = null
  ) : RedeemRewardState(
    ""
  ) {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
      // Coupon travels by Java serialization, and the CREATOR casts the result of readSerializable
      // back to Coupon. fromViewingRewards goes through writeParcelable, which encodes null
      // itself, so no presence flag is needed, unlike in UsingRewardCode.
      dest.writeSerializable(couponToAdd)
      dest.writeParcelable(props, flags)
      dest.writeParcelable(fromViewingRewards, flags)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<AddingEligibleItemFromCode> {
        override fun createFromParcel(source: Parcel): AddingEligibleItemFromCode =
          AddingEligibleItemFromCode(
            source.readSerializable() as Coupon,
            source.readParcelable(AddingEligibleItemFromCode::class.java.classLoader)!!,
            source.readParcelable(ViewingRewards::class.java.classLoader)
          )

        override fun newArray(size: Int): Array<AddingEligibleItemFromCode?> = arrayOfNulls(size)
      }
    }
  }

  /**
   * Choosing an eligible item for a coupon picked from the rewards shown in [nextState].
   * The search term is taken from [nextState].
   */
  data class AddingEligibleItemFromContact(
    val nextState: ViewingRewards,
    val couponToAdd: Coupon,
    val props: AddEligibleItemForCouponProps
  ) : RedeemRewardState(
    nextState.searchTerm
  ) {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
      // The nested ViewingRewards is written first and inline, so createFromParcel must parse it
      // with ViewingRewards.CREATOR before it reads the coupon and props.
      nextState.writeToParcel(dest, flags)
      dest.writeSerializable(couponToAdd)
      dest.writeParcelable(props, flags)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<AddingEligibleItemFromContact> {
        override fun createFromParcel(source: Parcel): AddingEligibleItemFromContact =
          AddingEligibleItemFromContact(ViewingRewards.CREATOR.createFromParcel(source),
            source.readSerializable() as Coupon,
            source.readParcelable(AddingEligibleItemFromContact::class.java.classLoader)!!
          )

        override fun newArray(size: Int): Array<AddingEligibleItemFromContact?> =
          arrayOfNulls(size)
      }
    }
  }

  data class ViewingRewards(
    val contact: Contact,
    val viewRewardsProps: ViewRewardsProps,
    override val searchTerm: String
  ) : RedeemRewardState(searchTerm) {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
      // Order is contact through writeParcelable, props inline, then search term; the CREATOR
      // mirrors it with readParcelable, ViewRewardsProps.CREATOR and readString.
      dest.writeParcelable(contact, flags)
      viewRewardsProps.writeToParcel(dest, flags)
      dest.writeString(searchTerm)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<ViewingRewards> {
        override fun createFromParcel(source: Parcel): ViewingRewards =
          ViewingRewards(source.readParcelable(ViewingRewards::class.java.classLoader)!!,
            ViewRewardsProps.CREATOR.createFromParcel(source),
            source.readString()!!
          )

        override fun newArray(size: Int): Array<ViewingRewards?> = arrayOfNulls(size)
      }
    }
  }
}
