/*
 * Defines the steps of an estimate-editing workflow as one sealed hierarchy, so each step can be
 * stored and restored through an Android Parcel. Each subclass carries the EstimatePackage being
 * edited, plus any data only that step needs. Each subclass hand-writes its Parcelable support.
 * Its writeToParcel puts fields into the parcel in a fixed order, and its companion CREATOR reads
 * them back in exactly that order to rebuild an equal instance. Proto values travel as
 * Serializable, booleans as ints, lists as a count followed by their items, and the one Parcelable
 * field as a nested parcelable.
 */
package com.squareup.estimates.edit.workflow.packages

import android.os.Parcel
import android.os.Parcelable
import com.squareup.invoices.workflow.edit.fileattachments.FileValidationResult
import com.squareup.payment.Order
import com.squareup.protos.client.bills.SurchargeLineItem
import com.squareup.protos.client.estimate.EstimatePackage
import com.squareup.protos.client.invoice.FileAttachmentMetadata
import com.squareup.protos.client.invoice.InvoiceReminderConfig

/**
 * Represents the many possible engaged states the create estimates flow can be in.
 */
sealed class State : Parcelable {
  /**
   * Every state declares this property, so callers can read or pass the package on without
   * matching on the subtype. Every writeToParcel below writes it first.
   */
  abstract val estimatePackage: EstimatePackage

  /**
   * Parcels only the package, as the other single-field states do. It is written with
   * writeSerializable and cast back on read, so a parcel holding another type fails with
   * ClassCastException.
   */
  data class Editing(override val estimatePackage: EstimatePackage) : State() {

    /**
     * Returns 0 because none of these states writes file descriptors into the parcel.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.writeSerializable(estimatePackage)
    }

    companion object {
      @Suppress("unused")
      @JvmField
      val CREATOR = object : Parcelable.Creator<Editing> {
        override fun createFromParcel(source: Parcel): Editing {
          // Reads must follow the same order as writeToParcel. Here there is only the one
          // serializable package to read.
          val pkg = source.readSerializable() as EstimatePackage
          return Editing(pkg)
        }

        // Part of the Parcelable contract: returns an array of the requested size filled with
        // nulls, which the framework fills when it unparcels arrays.
        override fun newArray(size: Int) = arrayOfNulls<Editing>(size)
      }
    }
  }

  /**
   * Has the same parcel layout as Editing, only the package, so only the CREATOR used tells the
   * two apart.
   */
  data class EditingDetails(override val estimatePackage: EstimatePackage) : State() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.writeSerializable(estimatePackage)
    }

    companion object {
      @Suppress("unused")
      @JvmField
      val CREATOR = object : Parcelable.Creator<EditingDetails> {
        override fun createFromParcel(source: Parcel): EditingDetails {
          val pkg = source.readSerializable() as EstimatePackage
          return EditingDetails(pkg)
        }

        override fun newArray(size: Int) = arrayOfNulls<EditingDetails>(size)
      }
    }
  }

  data class ShowingOverflow(override val estimatePackage: EstimatePackage) : State() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.writeSerializable(estimatePackage)
    }

    companion object {
      @Suppress("unused")
      @JvmField
      val CREATOR = object : Parcelable.Creator<ShowingOverflow> {
        override fun createFromParcel(source: Parcel): ShowingOverflow {
          val pkg = source.readSerializable() as EstimatePackage
          return ShowingOverflow(pkg)
        }

        override fun newArray(size: Int) = arrayOfNulls<ShowingOverflow>(size)
      }
    }
  }

  /**
   * Carries nothing about the attachment yet. Only EditAttachment below also holds the chosen
   * attachment's metadata.
   */
  data class AddAttachment(override val estimatePackage: EstimatePackage) : State() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.writeSerializable(estimatePackage)
    }

    companion object {
      @Suppress("unused")
      @JvmField
      val CREATOR = object : Parcelable.Creator<AddAttachment> {
        override fun createFromParcel(source: Parcel): AddAttachment {
          val pkg = source.readSerializable() as EstimatePackage
          return AddAttachment(pkg)
        }

        override fun newArray(size: Int) = arrayOfNulls<AddAttachment>(size)
      }
    }
  }

  /**
   * Data-class equality covers both constructor properties, so two states with the same package
   * but different attachments are not equal.
   */
  data class EditAttachment(
    override val estimatePackage: EstimatePackage,
    val attachment: FileAttachmentMetadata
  ) : State() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.writeSerializable(estimatePackage)
      // The attachment goes second, after the package, and createFromParcel reads the two in that
      // same order.
      dest.writeSerializable(attachment)
    }

    companion object {
      @Suppress("unused")
      @JvmField
      val CREATOR = object : Parcelable.Creator<EditAttachment> {
        override fun createFromParcel(source: Parcel): EditAttachment {
          val pkg = source.readSerializable() as EstimatePackage
          val attachment = source.readSerializable() as FileAttachmentMetadata
          return EditAttachment(pkg, attachment)
        }

        override fun newArray(size: Int) = arrayOfNulls<EditAttachment>(size)
      }
    }
  }

  /**
   * Holds only the package. The outcome of validation is carried by
   * ShowingAttachmentValidationError instead of being stored here.
   */
  data class ValidatingAttachmentLimits(override val estimatePackage: EstimatePackage) : State() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.writeSerializable(estimatePackage)
    }

    companion object {
      @Suppress("unused")
      @JvmField
      val CREATOR = object : Parcelable.Creator<ValidatingAttachmentLimits> {
        override fun createFromParcel(source: Parcel): ValidatingAttachmentLimits {
          val pkg = source.readSerializable() as EstimatePackage
          return ValidatingAttachmentLimits(pkg)
        }

        override fun newArray(size: Int) = arrayOfNulls<ValidatingAttachmentLimits>(size)
      }
    }
  }

  /**
   * The one state whose extra field is Parcelable rather than Serializable, so it uses the
   * nested-parcelable calls.
   */
  data class ShowingAttachmentValidationError(
    override val estimatePackage: EstimatePackage,
    val validationError: FileValidationResult.Failure
  ) : State() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.writeSerializable(estimatePackage)
      // The caller's flags are passed through to the nested Failure so it is written under the
      // same conditions as this state.
      dest.writeParcelable(validationError, flags)
    }

    companion object {
      @Suppress("unused")
      @JvmField
      val CREATOR = object : Parcelable.Creator<ShowingAttachmentValidationError> {
        override fun createFromParcel(source: Parcel): ShowingAttachmentValidationError {
          val pkg = source.readSerializable() as EstimatePackage
          // This class's class loader is supplied so the Failure's creator can be resolved. The !!
          // turns a null read into a NullPointerException, since the property cannot be null.
          val error = source.readParcelable<FileValidationResult.Failure>(
              ShowingAttachmentValidationError::class.java.classLoader
          )!!
          return ShowingAttachmentValidationError(pkg, error)
        }

        override fun newArray(size: Int) = arrayOfNulls<ShowingAttachmentValidationError>(size)
      }
    }
  }

  data class ConfirmingExit(override val estimatePackage: EstimatePackage) : State() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.writeSerializable(estimatePackage)
    }

    companion object {
      @Suppress("unused")
      @JvmField
      val CREATOR = object : Parcelable.Creator<ConfirmingExit> {
        override fun createFromParcel(source: Parcel): ConfirmingExit {
          val pkg = source.readSerializable() as EstimatePackage
          return ConfirmingExit(pkg)
        }

        override fun newArray(size: Int) = arrayOfNulls<ConfirmingExit>(size)
      }
    }
  }

  /**
   * isNewPaymentSchedule rides along so it can be handed on with the package after the defaults
   * load; EditingPaymentSchedule has the same flag.
   */
  data class LoadingReminderDefaults(
    override val estimatePackage: EstimatePackage,
    val isNewPaymentSchedule: Boolean
  ) : State() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.writeSerializable(estimatePackage)
      // Parcel has no plain boolean write here, so true is stored as 1 and false as 0. The read
      // side treats any non-zero value as true.
      dest.writeInt(if (isNewPaymentSchedule) 1 else 0)
    }

    companion object {
      @Suppress("unused")
      @JvmField
      val CREATOR = object : Parcelable.Creator<LoadingReminderDefaults> {
        override fun createFromParcel(source: Parcel): LoadingReminderDefaults {
          val pkg = source.readSerializable() as EstimatePackage
          val isNew = source.readInt() != 0
          return LoadingReminderDefaults(pkg, isNew)
        }

        override fun newArray(size: Int) = arrayOfNulls<LoadingReminderDefaults>(size)
      }
    }
  }

  data class EditingPaymentSchedule(
    override val estimatePackage: EstimatePackage,
    val defaultReminders: List<InvoiceReminderConfig>,
    val isNewPaymentSchedule: Boolean
  ) : State() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.writeSerializable(estimatePackage)
      // The size prefix lets the reader know how many items follow. For example, two reminders
      // with a new schedule write: package, int 2, two serializables, then int 1.
      dest.writeInt(defaultReminders.size)
      defaultReminders.forEach { dest.writeSerializable(it) }
      dest.writeInt(if (isNewPaymentSchedule) 1 else 0)
    }

    companion object {
      @Suppress("unused")
      @JvmField
      val CREATOR = object : Parcelable.Creator<EditingPaymentSchedule> {
        @Suppress("unchecked_cast")
        override fun createFromParcel(source: Parcel): EditingPaymentSchedule {
          val estimatePackage = source.readSerializable() as EstimatePackage
          val defaultRemindersSize = source.readInt()
          // Items are collected untyped, then cast to List<InvoiceReminderConfig> when the state
          // is built. Because of erasure, that cast does not check individual elements. A size of
          // 0 yields an empty list.
          val dummies = java.util.ArrayList<Any?>(defaultRemindersSize)

          (0 until defaultRemindersSize).forEach {
            dummies.add(source.readSerializable()) }
          // The flag is read last because writeToParcel writes it after the reminders. Moving
          // either read would misalign everything after it.
          val isNewPaymentSchedule = source.readInt() != 0
          return EditingPaymentSchedule(
              estimatePackage, dummies as List<InvoiceReminderConfig>, isNewPaymentSchedule
          )
        }

        override fun newArray(size: Int) = arrayOfNulls<EditingPaymentSchedule>(size)
      }
    }
  }

  /**
   * Only the package is parcelled, as in ChoosingServiceDate below.
   */
  data class ChoosingDueDate(override val estimatePackage: EstimatePackage) : State() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.writeSerializable(estimatePackage)
    }

    companion object {
      @Suppress("unused")
      @JvmField
      val CREATOR = object : Parcelable.Creator<ChoosingDueDate> {
        override fun createFromParcel(source: Parcel): ChoosingDueDate {
          val pkg = source.readSerializable() as EstimatePackage
          return ChoosingDueDate(pkg)
        }

        override fun newArray(size: Int) = arrayOfNulls<ChoosingDueDate>(size)
      }
    }
  }

  data class ChoosingServiceDate(override val estimatePackage: EstimatePackage) : State() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.writeSerializable(estimatePackage)
    }

    companion object {
      @Suppress("unused")
      @JvmField
      val CREATOR = object : Parcelable.Creator<ChoosingServiceDate> {
        override fun createFromParcel(source: Parcel): ChoosingServiceDate {
          val pkg = source.readSerializable() as EstimatePackage
          return ChoosingServiceDate(pkg)
        }

        override fun newArray(size: Int) = arrayOfNulls<ChoosingServiceDate>(size)
      }
    }
  }

  /**
   * Has the same parcel layout as EditingSurchargeDetails: the package, then the surcharge line
   * item, both serializable.
   */
  data class StartEditingSurchargeDetails(
    override val estimatePackage: EstimatePackage,
    val surchargeLineItem: SurchargeLineItem
  ) : State() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.writeSerializable(estimatePackage)
      dest.writeSerializable(surchargeLineItem)
    }

    companion object {
      @Suppress("unused")
      @JvmField
      val CREATOR = object : Parcelable.Creator<StartEditingSurchargeDetails> {
        override fun createFromParcel(source: Parcel): StartEditingSurchargeDetails {
          val estimatePackage = source.readSerializable() as EstimatePackage
          val surchargeLineItem = source.readSerializable() as SurchargeLineItem
          return StartEditingSurchargeDetails(estimatePackage, surchargeLineItem)
        }

        override fun newArray(size: Int) = arrayOfNulls<StartEditingSurchargeDetails>(size)
      }
    }
  }

  data class EditingSurchargeDetails(
    override val estimatePackage: EstimatePackage,
    val surchargeLineItem: SurchargeLineItem
  ) : State() {
    /**
     * Surchargeable states compare equal on package and line item alone.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.writeSerializable(estimatePackage)
      dest.writeSerializable(surchargeLineItem)
    }

    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy, and it is
     * never written to the parcel. An instance that was restored or copied has it unset until
     * assigned, and reading it first throws UninitializedPropertyAccessException.
     */
    lateinit var order: Order

    companion object {
      @Suppress("unused")
      @JvmField
      val CREATOR = object : Parcelable.Creator<EditingSurchargeDetails> {
        override fun createFromParcel(source: Parcel): EditingSurchargeDetails {
          val estimatePackage = source.readSerializable() as EstimatePackage
          val surchargeLineItem = source.readSerializable() as SurchargeLineItem
          // Only the two constructor fields come back, so order must be assigned again after
          // restoration before it is used.
          return EditingSurchargeDetails(estimatePackage, surchargeLineItem)
        }

        override fun newArray(size: Int) = arrayOfNulls<EditingSurchargeDetails>(size)
      }
    }
  }

  /**
   * Holds only the package, written and read as the other single-field states do.
   */
  data class RepricingOrder(override val estimatePackage: EstimatePackage) : State() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.writeSerializable(estimatePackage)
    }

    companion object {
      @Suppress("unused")
      @JvmField
      val CREATOR = object : Parcelable.Creator<RepricingOrder> {
        override fun createFromParcel(source: Parcel): RepricingOrder {
          val estimatePackage = source.readSerializable() as EstimatePackage
          return RepricingOrder(estimatePackage)
        }

        override fun newArray(size: Int) = arrayOfNulls<RepricingOrder>(size)
      }
    }
  }

  /**
   * The service charge is referred to by its string id, not by a proto value, so it is parcelled
   * with the string calls.
   */
  data class ShowingAddVariableServiceCharge(
    override val estimatePackage: EstimatePackage,
    val serviceChargeId: String
  ) : State() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.writeSerializable(estimatePackage)
      // writeString follows the package, and createFromParcel reads them in that order.
      dest.writeString(serviceChargeId)
    }

    companion object {
      @Suppress("unused")
      @JvmField
      val CREATOR = object : Parcelable.Creator<ShowingAddVariableServiceCharge> {
        override fun createFromParcel(source: Parcel): ShowingAddVariableServiceCharge {
          val estimatePackage = source.readSerializable() as EstimatePackage
          // The !! relies on writeToParcel having stored a non-null id. A null string in the
          // parcel fails here with NullPointerException.
          val id = source.readString()!!
          return ShowingAddVariableServiceCharge(estimatePackage, id)
        }

        override fun newArray(size: Int) = arrayOfNulls<ShowingAddVariableServiceCharge>(size)
      }
    }
  }
}
