/*
 * Models the states of a flow that converts estimates to invoices or accepts them, where every
 * state carries the estimate packages and the token of the selected package, and each class
 * implements Parcelable by hand so Android can save and restore it. SelectingPackage,
 * PromptingAutoconvertWarning and Accepting also carry a NotifyRecipientsVisibility, written as a
 * nested Parcelable. Converting carries a dialogOnly flag instead. In each class, writeToParcel
 * writes the fields in a fixed order and its CREATOR reads them back in that same order, so a new
 * field must be added at the same position in both.
 */
package com.squareup.invoices.estimates.detail.accept

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.client.estimate.EstimatePackage
import java.io.Serializable

/**
 * States specific to converting estimates to invoices or accepting estimates as orders.
 */
sealed class ConvertOrAcceptState : Parcelable {
  /**
   * Shared by every state, so code that holds only a ConvertOrAcceptState can read the packages
   * and the selection without knowing the concrete state.
   */
  abstract val packages: List<EstimatePackage>
  abstract val selectedPackageToken: String

  /**
   * Has three cases for the notify-recipients option: hidden, disabled, or shown with a checked
   * value that only Show carries.
   */
  sealed class NotifyRecipientsVisibility : Parcelable {
    object Hide : NotifyRecipientsVisibility() {
      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(
        out: Parcel,
        flags: Int
      ) {
        // A placeholder int. createFromParcel reads it back so both sides consume the same number
        // of bytes. The int value does not identify the case, because readParcelable chooses the
        // CREATOR by the class name that writeParcelable stores.
        out.writeInt(1)
      }

      @JvmField
      val CREATOR: Parcelable.Creator<Hide> = object : Parcelable.Creator<Hide> {
        override fun createFromParcel(parcel: Parcel): Hide {
          // Discards the placeholder written by writeToParcel; removing either side alone would
          // misalign the parcel.
          parcel.readInt()
          return Hide
        }
        override fun newArray(size: Int) = arrayOfNulls<Hide?>(size)
      }
    }

    object Disabled : NotifyRecipientsVisibility() {
      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(
        out: Parcel,
        flags: Int
      ) {
        // Same placeholder scheme as Hide.
        out.writeInt(1)
      }

      @JvmField
      val CREATOR: Parcelable.Creator<Disabled> =
        object : Parcelable.Creator<Disabled> {
          override fun createFromParcel(parcel: Parcel): Disabled {
            parcel.readInt()
            return Disabled
          }
          override fun newArray(size: Int) = arrayOfNulls<Disabled?>(size)
        }
    }

    data class Show(val notifyRecipientsChecked: Boolean) : NotifyRecipientsVisibility() {
      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(
        out: Parcel,
        flags: Int
      ) {
        // Stores the checked flag as 1 or 0. createFromParcel treats any nonzero value as true.
        out.writeInt(if (notifyRecipientsChecked) 1 else 0)
      }

      companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Show> =
          object : Parcelable.Creator<Show> {
            override fun createFromParcel(parcel: Parcel) = Show(parcel.readInt() != 0)
            override fun newArray(size: Int) = arrayOfNulls<Show?>(size)
          }
      }
    }
  }

  /**
   * Selecting a package is one of four concrete states, and its fields are parcelled in the same
   * layout as PromptingAutoconvertWarning and Accepting.
   */
  data class SelectingPackage(
    val notifyRecipients: NotifyRecipientsVisibility,
    override val packages: List<EstimatePackage>,
    override val selectedPackageToken: String
  ) : ConvertOrAcceptState() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      // Written with its class name so the reader can resolve the Hide, Disabled or Show CREATOR
      // through the class loader.
      out.writeParcelable(notifyRecipients, flags)
      out.writeInt(packages.size)
      // The list is stored as a count followed by one serialized entry per package. For example,
      // two packages write the int 2, then two Serializable values, then the token.
      packages.forEach { out.writeSerializable(it) }
      out.writeString(selectedPackageToken)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<SelectingPackage> =
        object : Parcelable.Creator<SelectingPackage> {
          @Suppress("UNCHECKED_CAST")
          override fun createFromParcel(parcel: Parcel): SelectingPackage {
            // The !! throws if a null Parcelable was stored in this slot.
            val notifyRecipients =
              parcel.readParcelable<NotifyRecipientsVisibility>(SelectingPackage::class.java.classLoader)!!
            // The count sizes the list and bounds the loop, and a count of 0 gives an empty list.
            val numPaycellds = parcel.readInt()
            val packages = ArrayList<Serializable?>(numPaycellds).apply {
              for (i in 0 until numPaycellds) {
                add(parcel.readSerializable())
              }
            }
            // The !! throws if the token was written as null.
            val selectedPackageToken = parcel.readString()!!

            // The cast to List<EstimatePackage> does not check each element at runtime.
            return SelectingPackage(notifyRecipients, packages as List<EstimatePackage>, selectedPackageToken)
          }

          override fun newArray(size: Int) = arrayOfNulls<SelectingPackage?>(size)
        }
    }
  }

  data class PromptingAutoconvertWarning(
    val notifyRecipients: NotifyRecipientsVisibility,
    override val packages: List<EstimatePackage>,
    override val selectedPackageToken: String
  ) : ConvertOrAcceptState() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      // Uses the same layout as SelectingPackage: notify option, package count, packages, token.
      out.writeParcelable(notifyRecipients, flags)
      out.writeInt(packages.size)
      packages.forEach { out.writeSerializable(it) }
      out.writeString(selectedPackageToken)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<PromptingAutoconvertWarning> =
        object : Parcelable.Creator<PromptingAutoconvertWarning> {
          @Suppress("UNCHECKED_CAST")
          override fun createFromParcel(parcel: Parcel): PromptingAutoconvertWarning {
            val notifyRecipients =
              parcel.readParcelable<NotifyRecipientsVisibility>(PromptingAutoconvertWarning::class.java.classLoader)!!
            val numPaycellds = parcel.readInt()
            val packages = ArrayList<Serializable?>(numPaycellds).apply {
              for (i in 0 until numPaycellds) {
                add(parcel.readSerializable())
              }
            }
            val selectedPackageToken = parcel.readString()!!
            return PromptingAutoconvertWarning(
                notifyRecipients,
                packages as List<EstimatePackage>,
                selectedPackageToken
            )
          }

          override fun newArray(size: Int) = arrayOfNulls<PromptingAutoconvertWarning?>(size)
        }
    }
  }

  data class Accepting(
    val notifyRecipients: NotifyRecipientsVisibility,
    override val packages: List<EstimatePackage>,
    override val selectedPackageToken: String
  ) : ConvertOrAcceptState() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      // Uses the same layout as SelectingPackage, so a parcel written by one state can only be
      // read by that state's own CREATOR.
      out.writeParcelable(notifyRecipients, flags)
      out.writeInt(packages.size)
      packages.forEach { out.writeSerializable(it) }
      out.writeString(selectedPackageToken)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Accepting> = object : Parcelable.Creator<Accepting> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Accepting {
          val notifyRecipients =
            parcel.readParcelable<NotifyRecipientsVisibility>(Accepting::class.java.classLoader)!!
          val numPaycellds = parcel.readInt()
          val packages = ArrayList<Serializable?>(numPaycellds).apply {
            for (i in 0 until numPaycellds) {
              add(parcel.readSerializable())
            }
          }
          val selectedPackageToken = parcel.readString()!!

          return Accepting(notifyRecipients, packages as List<EstimatePackage>, selectedPackageToken)
        }

        override fun newArray(size: Int) = arrayOfNulls<Accepting?>(size)
      }
    }
  }

  /**
   * Unlike the other states, Converting has no notify option, so its layout begins directly with
   * the package count.
   */
  data class Converting(
    override val packages: List<EstimatePackage>,
    override val selectedPackageToken: String,
    val dialogOnly: Boolean
  ) : ConvertOrAcceptState() {

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.writeInt(packages.size)
      packages.forEach { out.writeSerializable(it) }
      out.writeString(selectedPackageToken)
      // dialogOnly is written last as 1 or 0, and it must stay after the token to match the
      // reading order.
      out.writeInt(if (dialogOnly) 1 else 0)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Converting> =
        object : Parcelable.Creator<Converting> {
          @Suppress("UNCHECKED_CAST")
          override fun createFromParcel(parcel: Parcel): Converting {
            // Nothing comes before the count here, which differs from the three states that carry
            // a notify option.
            val numPaycellds = parcel.readInt()
            val packages = ArrayList<Serializable?>(numPaycellds).apply {
              for (i in 0 until numPaycellds) {
                add(parcel.readSerializable())
              }
            }
            val selectedPackageToken = parcel.readString()!!
            // Any nonzero value restores dialogOnly as true.
            val dialogOnly = parcel.readInt() != 0
            return Converting(packages as List<EstimatePackage>, selectedPackageToken, dialogOnly)
          }

          override fun newArray(size: Int) = arrayOfNulls<Converting?>(size)
        }
    }
  }
}
