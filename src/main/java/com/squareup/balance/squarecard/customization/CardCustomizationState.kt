/*
 * Holds the customization screen's current step, an optional fetched font list and an optional
 * child snapshot, and flattens them into a Parcel. The step is a sealed hierarchy: three singleton
 * objects that write one placeholder int, two @Parcelize data classes, and a failure state that
 * writes its ink level by enum name. The outer writeToParcel and createFromParcel must keep the
 * same order: screen state, font flag with count and fonts, then the child snapshot.
 */
package com.squareup.balance.squarecard.customization

import android.os.Parcel
import android.os.Parcelable
import com.squareup.cardcustomizations.signature.InkLevel
import com.squareup.protos.bizbank.service.GetFontsResponse
import kotlinx.android.parcel.Parcelize

data class CardCustomizationState(
  val screenState: CardCustomizationScreenState,
  val fonts: List<GetFontsResponse.Font>? = null,
  val childStateToRestore: ChildStateSnapshot? = null
) : Parcelable {

  sealed class CardCustomizationScreenState : Parcelable {

    object ShowingPreviousSignature : CardCustomizationScreenState() {

      override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The int carries no data; createFromParcel reads it back so the parcel position stays
        // aligned with what was written.
        parcel.writeInt(1)
      }

      override fun describeContents(): Int {
        return 0
      }

      @JvmField
      val CREATOR: Parcelable.Creator<ShowingPreviousSignature> = object : Parcelable.Creator<ShowingPreviousSignature> {
        override fun createFromParcel(parcel: Parcel): ShowingPreviousSignature {
          parcel.readInt()
          // Returning the singleton keeps identity and `when` checks working after a restore.
          return ShowingPreviousSignature
        }

        override fun newArray(size: Int): Array<ShowingPreviousSignature?> {
          return arrayOfNulls(size)
        }
      }
    }

    object FetchingFonts : CardCustomizationScreenState() {

      override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
      }

      override fun describeContents(): Int {
        return 0
      }

      @JvmField
      val CREATOR: Parcelable.Creator<FetchingFonts> = object : Parcelable.Creator<FetchingFonts> {
        override fun createFromParcel(parcel: Parcel): FetchingFonts {
          parcel.readInt()
          return FetchingFonts
        }

        override fun newArray(size: Int): Array<FetchingFonts?> {
          return arrayOfNulls(size)
        }
      }
    }

    object CollectingSignature : CardCustomizationScreenState() {

      override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
      }

      override fun describeContents(): Int {
        return 0
      }

      @JvmField
      val CREATOR: Parcelable.Creator<CollectingSignature> = object : Parcelable.Creator<CollectingSignature> {
        override fun createFromParcel(parcel: Parcel): CollectingSignature {
          parcel.readInt()
          return CollectingSignature
        }

        override fun newArray(size: Int): Array<CollectingSignature?> {
          return arrayOfNulls(size)
        }
      }
    }

    @Parcelize
    data class DisplayingPreview(
      val customizationPayload: CardCustomizationPayload,
      val fromCustomization: Boolean
    ) : CardCustomizationScreenState()

    @Parcelize
    data class SendingSignature(
      val signaturePayload: CardCustomizationPayload
    ) : CardCustomizationScreenState()

    data class SendingSignatureFailed(
      val inkLevel: InkLevel
    ) : CardCustomizationScreenState() {

      override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing the enum by name means InkLevel.valueOf on read throws IllegalArgumentException
        // if that name no longer exists in InkLevel.
        parcel.writeString(inkLevel.name)
      }

      override fun describeContents(): Int {
        return 0
      }

      companion object CREATOR : Parcelable.Creator<SendingSignatureFailed> {
        override fun createFromParcel(parcel: Parcel): SendingSignatureFailed {
          return SendingSignatureFailed(
              InkLevel.valueOf(parcel.readString()!!)
          )
        }

        override fun newArray(size: Int): Array<SendingSignatureFailed?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // writeParcelable records the concrete class name first, so readParcelable below can pick the
    // right subclass's CREATOR.
    parcel.writeParcelable(screenState, flags)
    // Fonts layout: a single 0 for null; otherwise 1, the count, then each font, e.g. two fonts
    // write 1, 2, font, font.
    if (fonts == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(fonts.size)
      fonts.forEach { parcel.writeParcelable(it, flags) }
    }
    // A null snapshot is written as a null marker, which readParcelable turns back into null.
    parcel.writeParcelable(childStateToRestore, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<CardCustomizationState> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): CardCustomizationState {
      return CardCustomizationState(
        parcel.readParcelable(CardCustomizationState::class.java.classLoader)!!,
        if (parcel.readInt() == 0) {
          null
        } else {
          (0 until parcel.readInt()).map {
            parcel.readParcelable<GetFontsResponse.Font>(CardCustomizationState::class.java.classLoader)
          }.toList() as List<GetFontsResponse.Font>
        },
        parcel.readParcelable (CardCustomizationState::class.java.classLoader)
      )
    }

    override fun newArray(size: Int): Array<CardCustomizationState?> {
      return arrayOfNulls(size)
    }
  }
}
