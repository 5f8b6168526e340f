/*
 * Defines the states of the disputes flow as a sealed hierarchy of data classes, each of which can
 * be saved to and restored from an Android Parcel. The states fall into four groups: viewing one
 * dispute, loading and paging the dispute list, an action dialog for one dispute, and loading a
 * challenge form for one dispute. Every class writes its fields to the Parcel in a fixed order,
 * and its CREATOR reads them back in that same order. Proto messages are written with
 * writeSerializable after a cast to Serializable, so each proto type must implement Serializable
 * at runtime.
 */
package com.squareup.disputes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.client.cbms.DisputedPayment
import com.squareup.protos.client.cbms.GetDisputeSummaryAndListDisputesResponse
import com.squareup.protos.client.irf.GetFormResponse
import java.io.Serializable

/**
 * Every concrete subclass implements Parcelable itself and gives a companion CREATOR. Android
 * finds this field by reflection when it restores a state, so a new state without one cannot be
 * read back.
 */
sealed class DisputesState : Parcelable {

  internal data class DetailState(val dispute: DisputedPayment) : DisputesState() {
    /**
     * Returns 0 because none of these states writes file descriptors. The other states return 0
     * for the same reason.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      // The cast throws ClassCastException if the DisputedPayment instance is not Serializable. It
      // does not fall back to another encoding.
      parcel.writeSerializable(dispute as Serializable)
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<DetailState> =
        object : Parcelable.Creator<DetailState> {
          override fun createFromParcel(parcel: Parcel): DetailState {
            // readSerializable returns an untyped object, so the cast back to DisputedPayment
            // restores the field written by writeToParcel.
            return DetailState(parcel.readSerializable() as DisputedPayment)
          }

          override fun newArray(size: Int): Array<DetailState?> {
            // Gives a typed array of nulls, as the Parcelable.Creator contract requires. Every
            // CREATOR here does the same.
            return arrayOfNulls(size)
          }
        }
    }
  }

  // STATES RELATED TO THE DISPUTE OVERVIEW/LIST

  internal sealed class OverviewState : DisputesState() {
    /**
     * startingPaymentToken defaults to null, so a plain reload can be created without a token.
     */
    internal data class LoadingDisputes(val startingPaymentToken: String? = null) :
        OverviewState() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(
        parcel: Parcel,
        flags: Int
      ) {
        // writeString accepts null and readString returns null for it. A missing token therefore
        // comes back as null rather than as an empty string.
        parcel.writeString(startingPaymentToken)
      }

      companion object {
        @JvmField val CREATOR: Parcelable.Creator<LoadingDisputes> =
          object : Parcelable.Creator<LoadingDisputes> {
            override fun createFromParcel(parcel: Parcel): LoadingDisputes {
              return LoadingDisputes(parcel.readString())
            }

            override fun newArray(size: Int): Array<LoadingDisputes?> {
              return arrayOfNulls(size)
            }
          }
      }
    }

    /**
     * Both title and message are non-null, unlike the optional token in LoadingDisputes.
     */
    internal data class LoadingDisputesError(val title: String, val message: String) :
        OverviewState() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(
        parcel: Parcel,
        flags: Int
      ) {
        parcel.writeString(title)
        parcel.writeString(message)
      }

      companion object {
        @JvmField val CREATOR: Parcelable.Creator<LoadingDisputesError> =
          object : Parcelable.Creator<LoadingDisputesError> {
            override fun createFromParcel(parcel: Parcel): LoadingDisputesError {
              // The !! assumes both strings were written non-null, which the non-null constructor
              // parameters ensure. The first read becomes title and the second becomes message,
              // matching the write order.
              return LoadingDisputesError(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<LoadingDisputesError?> {
              return arrayOfNulls(size)
            }
          }
      }
    }

    /**
     * loadingMoreError defaults to false and keeps the last list response while flagging a failed
     * page load.
     */
    internal data class DisputesLoaded(
      val response: GetDisputeSummaryAndListDisputesResponse,
      val loadingMoreError: Boolean = false
    ) : OverviewState() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(
        parcel: Parcel,
        flags: Int
      ) {
        parcel.writeSerializable(response as Serializable)
        // Parcel has no boolean write here, so the flag is stored as an int. For example, true is
        // written as 1 and read back as 1 != 0, which is true.
        parcel.writeInt(if (loadingMoreError) 1 else 0)
      }

      companion object {
        @JvmField val CREATOR: Parcelable.Creator<DisputesLoaded> =
          object : Parcelable.Creator<DisputesLoaded> {
            override fun createFromParcel(parcel: Parcel): DisputesLoaded {
              // The read order must match writeToParcel: the response first, then the flag int.
              // Swapping them would make the cast or the int read fail.
              return DisputesLoaded(
                  parcel.readSerializable() as GetDisputeSummaryAndListDisputesResponse,
                  parcel.readInt() != 0
              )
            }

            override fun newArray(size: Int): Array<DisputesLoaded?> {
              return arrayOfNulls(size)
            }
          }
      }
    }

    /**
     * Keeps the last response next to the cursor of the page being requested, so the list already
     * shown stays available while more items load.
     */
    internal data class LoadingMoreDisputes(
      val lastResponse: GetDisputeSummaryAndListDisputesResponse,
      val cursor: Int
    ) : OverviewState() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(
        parcel: Parcel,
        flags: Int
      ) {
        parcel.writeSerializable(lastResponse as Serializable)
        // The cursor is written after the serialized response, and createFromParcel reads it in
        // that same position.
        parcel.writeInt(cursor)
      }

      companion object {
        @JvmField val CREATOR: Parcelable.Creator<LoadingMoreDisputes> =
          object : Parcelable.Creator<LoadingMoreDisputes> {
            override fun createFromParcel(parcel: Parcel): LoadingMoreDisputes {
              return LoadingMoreDisputes(
                  parcel.readSerializable() as GetDisputeSummaryAndListDisputesResponse,
                  parcel.readInt()
              )
            }

            override fun newArray(size: Int): Array<LoadingMoreDisputes?> {
              return arrayOfNulls(size)
            }
          }
      }
    }

    /**
     * Holds only the response from before the failed page load. The failure itself carries no
     * title or message.
     */
    internal data class LoadingMoreError(
      val previousResponse: GetDisputeSummaryAndListDisputesResponse
    ) : OverviewState() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(
        parcel: Parcel,
        flags: Int
      ) {
        parcel.writeSerializable(previousResponse as Serializable)
      }

      companion object {
        @JvmField val CREATOR: Parcelable.Creator<LoadingMoreError> =
          object : Parcelable.Creator<LoadingMoreError> {
            override fun createFromParcel(parcel: Parcel): LoadingMoreError {
              return LoadingMoreError(
                  parcel.readSerializable() as GetDisputeSummaryAndListDisputesResponse
              )
            }

            override fun newArray(size: Int): Array<LoadingMoreError?> {
              return arrayOfNulls(size)
            }
          }
      }
    }
  }

  /**
   * Same single-payment layout as DetailState; only the type tells the two states apart.
   */
  internal data class ActionDialogState(val dispute: DisputedPayment) : DisputesState() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeSerializable(dispute as Serializable)
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<ActionDialogState> =
        object : Parcelable.Creator<ActionDialogState> {
          override fun createFromParcel(parcel: Parcel): ActionDialogState {
            return ActionDialogState(parcel.readSerializable() as DisputedPayment)
          }

          override fun newArray(size: Int): Array<ActionDialogState?> {
            return arrayOfNulls(size)
          }
        }
    }
  }

  /**
   * Each challenge sub-state overrides dispute, so code that holds any ChallengeSummaryState can
   * read the payment without checking which sub-state it is.
   */
  internal sealed class ChallengeSummaryState : DisputesState() {
    abstract val dispute: DisputedPayment

    internal data class LoadingForm(override val dispute: DisputedPayment) : ChallengeSummaryState() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(
        parcel: Parcel,
        flags: Int
      ) {
        parcel.writeSerializable(dispute as Serializable)
      }

      companion object {
        @JvmField val CREATOR: Parcelable.Creator<LoadingForm> =
          object : Parcelable.Creator<LoadingForm> {
            override fun createFromParcel(parcel: Parcel): LoadingForm {
              return LoadingForm(parcel.readSerializable() as DisputedPayment)
            }

            override fun newArray(size: Int): Array<LoadingForm?> {
              return arrayOfNulls(size)
            }
          }
      }
    }

    internal data class FormLoaded(
      val response: GetFormResponse,
      override val dispute: DisputedPayment
    ) : ChallengeSummaryState() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(
        parcel: Parcel,
        flags: Int
      ) {
        // The form response is written before the dispute, and createFromParcel reads two
        // serializables in that same order. Reordering one side would make each cast fail with a
        // ClassCastException.
        parcel.writeSerializable(response as Serializable)
        parcel.writeSerializable(dispute as Serializable)
      }

      companion object {
        @JvmField val CREATOR: Parcelable.Creator<FormLoaded> =
          object : Parcelable.Creator<FormLoaded> {
            override fun createFromParcel(parcel: Parcel): FormLoaded {
              return FormLoaded(
                  parcel.readSerializable() as GetFormResponse,
                  parcel.readSerializable() as DisputedPayment
              )
            }

            override fun newArray(size: Int): Array<FormLoaded?> {
              return arrayOfNulls(size)
            }
          }
      }
    }

    internal data class LoadingFormError(
      val title: String,
      val message: String,
      override val dispute: DisputedPayment
    ) : ChallengeSummaryState() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(
        parcel: Parcel,
        flags: Int
      ) {
        // The two strings come first, then the dispute. The reader in CREATOR depends on exactly
        // this order.
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeSerializable(dispute as Serializable)
      }

      companion object {
        @JvmField val CREATOR: Parcelable.Creator<LoadingFormError> =
          object : Parcelable.Creator<LoadingFormError> {
            override fun createFromParcel(parcel: Parcel): LoadingFormError {
              // Evaluates in argument order: title, then message, then the dispute, mirroring
              // writeToParcel.
              return LoadingFormError(
                  parcel.readString()!!, parcel.readString()!!,
                  parcel.readSerializable() as DisputedPayment
              )
            }

            override fun newArray(size: Int): Array<LoadingFormError?> {
              return arrayOfNulls(size)
            }
          }
      }
    }
  }
}
