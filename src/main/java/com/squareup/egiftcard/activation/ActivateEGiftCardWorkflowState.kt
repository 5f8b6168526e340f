/*
 * Defines the steps of the eGift card activation flow as a sealed, Parcelable set of states, so
 * the current step can be saved into an Android Parcel and restored later. Each later state
 * carries the data of the earlier ones plus its own: designId, then amount, then email. Every
 * class writes its fields in writeToParcel, and its CREATOR reads them back in the same order, so
 * the two must be changed together. The singleton states write a placeholder int and return the
 * same object on read. RegisteringEGiftCard nests its own Parcelable RegisteringStatus.
 */
package com.squareup.egiftcard.activation

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.client.giftcards.GiftCard
import com.squareup.protos.common.Money

sealed class ActivateEGiftCardWorkflowState : Parcelable {
  object ChoosingDesign : ActivateEGiftCardWorkflowState() {
    @JvmField val CREATOR = object : Parcelable.Creator<ChoosingDesign> {
      override fun createFromParcel(source: Parcel): ChoosingDesign {
        // Reads and discards the int written in writeToParcel, keeping the parcel position in
        // step, and returns the singleton so identity checks still hold.
        source.readInt()
        return ChoosingDesign
      }
      override fun newArray(size: Int) = arrayOfNulls<ChoosingDesign>(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      // The value is never checked on read; only the fact that one int is written and one is read
      // matters.
      dest.writeInt(1)
    }
  }

  /**
   * Choosing the fixed amount of Gift card
   */
  data class ChoosingAmount(val designId: String) : ActivateEGiftCardWorkflowState() {
    companion object CREATOR : Parcelable.Creator<ChoosingAmount> {
      /**
       * The !! throws if a null string comes back; designId is non-null when written, so a
       * matching write never yields null.
       */
      override fun createFromParcel(source: Parcel) =
        ChoosingAmount(source.readString()!!)

      override fun newArray(size: Int) = arrayOfNulls<ChoosingAmount>(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.writeString(designId)
    }
  }

  /**
   * Choosing a custom amount for the Gift card
   */
  data class ChoosingCustomAmount(val designId: String) : ActivateEGiftCardWorkflowState() {
    companion object CREATOR : Parcelable.Creator<ChoosingCustomAmount> {
      override fun createFromParcel(source: Parcel) =
        ChoosingCustomAmount(source.readString()!!)

      override fun newArray(size: Int) = arrayOfNulls<ChoosingCustomAmount>(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.writeString(designId)
    }
  }

  /**
   * Choosing the recipient email address for the gift card; [maybePresetEmail] is an optional
   * preset address.
   */
  data class ChoosingEmail(
    val designId: String,
    val amount: Money,
    val maybePresetEmail: String? = null,
    val receiptFinePrint: String? = null
  ) : ActivateEGiftCardWorkflowState() {
    companion object CREATOR : Parcelable.Creator<ChoosingEmail> {
      /**
       * Reads in writeToParcel's order: designId, amount through Java serialization, then the two
       * nullable strings, which can come back null.
       */
      override fun createFromParcel(source: Parcel) =
        ChoosingEmail(
            source.readString()!!,
            source.readSerializable() as Money,
            source.readString(),
            source.readString()
        )

      override fun newArray(size: Int) = arrayOfNulls<ChoosingEmail>(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.writeString(designId)
      // Money goes through writeSerializable, so reading depends on readSerializable and a cast
      // back to Money.
      dest.writeSerializable(amount)
      dest.writeString(maybePresetEmail)
      dest.writeString(receiptFinePrint)
    }
  }

  data class RegisteringEGiftCard(
    val designId: String,
    val amount: Money,
    val email: String,
    val autoClose: Boolean = false,
    val registeringStatus: RegisteringStatus
  ) : ActivateEGiftCardWorkflowState() {

    /**
     * Tracks the registration result inside the state. Loading and Error use the same
     * placeholder-int scheme as ChoosingDesign, and Success carries the returned GiftCard.
     */
    sealed interface RegisteringStatus : Parcelable {
      object Loading : RegisteringStatus {
        @JvmField val CREATOR = object : Parcelable.Creator<Loading> {
          override fun createFromParcel(source: Parcel): Loading {
            source.readInt()
            return Loading
          }
          override fun newArray(size: Int) = arrayOfNulls<Loading>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(
          dest: Parcel,
          flags: Int
        ) {
          dest.writeInt(1)
        }
      }

      data class Success(val giftCard: GiftCard) : RegisteringStatus {
        companion object CREATOR : Parcelable.Creator<Success> {
          /**
           * The GiftCard is stored with writeSerializable, so it is read back with
           * readSerializable and cast to GiftCard.
           */
          override fun createFromParcel(source: Parcel) = Success(source.readSerializable() as GiftCard)

          override fun newArray(size: Int) = arrayOfNulls<Success>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(
          dest: Parcel,
          flags: Int
        ) {
          dest.writeSerializable(giftCard)
        }
      }

      object Error : RegisteringStatus {
        @JvmField val CREATOR = object : Parcelable.Creator<Error> {
          override fun createFromParcel(source: Parcel): Error {
            source.readInt()
            return Error
          }
          override fun newArray(size: Int) = arrayOfNulls<Error>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(
          dest: Parcel,
          flags: Int
        ) {
          dest.writeInt(1)
        }
      }
    }

    /**
     * Uses this class's class loader so readParcelable can find the nested status type's CREATOR;
     * the !! holds because a non-null status is always written.
     */
    companion object CREATOR : Parcelable.Creator<RegisteringEGiftCard> {
      override fun createFromParcel(source: Parcel) =
        RegisteringEGiftCard(
            source.readString()!!,
            source.readSerializable() as Money,
            source.readString()!!,
            source.readInt() != 0,
            source.readParcelable(RegisteringEGiftCard::class.java.classLoader)!!
        )

      override fun newArray(size: Int) = arrayOfNulls<RegisteringEGiftCard>(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.writeString(designId)
      dest.writeSerializable(amount)
      dest.writeString(email)
      // Stores the Boolean as 1 or 0. The read side tests != 0, so true comes back true.
      dest.writeInt(if (autoClose) 1 else 0)
      // Passes the caller's flags through to the nested status.
      dest.writeParcelable(registeringStatus, flags)
    }
  }
}
