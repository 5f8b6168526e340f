/*
 * Declares the contract for an invoice detail workflow: its props, the outputs it reports to the
 * parent, and a rendering that maps each PosLayering to one screen. Props come in two forms: an
 * invoice id to load with a chosen strategy, or display details and contracts already at hand.
 * Both forms carry a readOnly flag and implement Parcelable so they can be saved and restored.
 * Each form's writeToParcel writes its fields in a fixed order, and its CREATOR must read them
 * back in exactly that order.
 */
package com.squareup.invoices.detail

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.PosLayering
import com.squareup.invoices.DisplayDetails
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.common.Money
import com.squareup.protos.contracts.v2.common.model.ContractMetadata
import com.squareup.widgets.warning.Warning
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Because the rendering is a map, each PosLayering key can hold at most one screen at a time.
 */
interface InvoiceDetailWorkflow : Workflow<InvoiceDetailWorkflow.Props,
    InvoiceDetailWorkflow.Output,
    Map<PosLayering, Screen<*, *>>> {

  sealed class Props : Parcelable {
    abstract val readOnly: Boolean

    data class InvoiceToLoad(
      override val readOnly: Boolean,
      val invoiceId: String,
      val isRecurring: Boolean,
      val strategy: InvoiceLoadingStrategy
    ) : Props() {
      companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InvoiceToLoad> {
          // Reads fields in the same order writeToParcel writes them, with booleans stored as ints
          // where any nonzero value means true. The strategy is restored from its enum name, so
          // valueOf throws if that name matches no constant.
          override fun createFromParcel(source: Parcel) = InvoiceToLoad(
              source.readInt() != 0,
              source.readString()!!,
              source.readInt() != 0,
              InvoiceLoadingStrategy.valueOf(source.readString()!!))

          override fun newArray(size: Int) = arrayOfNulls<InvoiceToLoad>(size)
        }
      }

      override fun describeContents() = 0

      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) {
        dest.writeInt(if (readOnly) 1 else 0)
        dest.writeString(invoiceId)
        dest.writeInt(if (isRecurring) 1 else 0)
        dest.writeString(strategy.name)
      }
    }

    data class Invoice(
      override val readOnly: Boolean,
      val displayDetails: DisplayDetails,
      val contracts: List<ContractMetadata>
    ) : Props() {
      companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Invoice> {
          @Suppress("UNCHECKED_CAST")
          override fun createFromParcel(source: Parcel) = Invoice(
              source.readInt() != 0,
              source.readParcelable<DisplayDetails>(Invoice::class.java.classLoader)!!,
              (1..source.readInt()).map { source.readSerializable() } as List<ContractMetadata>)

          override fun newArray(size: Int) = arrayOfNulls<Invoice>(size)
        }
      }

      override fun describeContents() = 0

      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) {
        dest.run {
          writeInt(if (readOnly) 1 else 0)
          writeParcelable(displayDetails, flags)
          // The size must be written before the elements so the CREATOR knows how many
          // serializables to read back.
          writeInt(contracts.size)
          contracts.forEach { writeSerializable(it) }
        }
      }
    }
  }

  /**
   * Events emitted to the parent workflow, each carrying the data the parent needs to act on it.
   */
  sealed class Output {
    data class ViewFullInvoice(val invoiceId: String) : Output()
    data class EditInvoice(val displayDetails: DisplayDetails) : Output()
    data class TakePayment(
      val displayDetails: DisplayDetails,
      val amount: Money
    ) : Output()

    data class ViewCustomer(val contact: Contact) : Output()
    data class DuplicateFailure(val warning: Warning) : Output()
    data class DuplicateSuccess(val clonedInvoice: InvoiceDisplayDetails) : Output()
    data class Exit(val invoiceUpdated: Boolean) : Output()
    data class ViewBillHistory(val displayDetails: DisplayDetails) : Output()
    data class ViewInSeries(
      val token: String,
      val seriesNumber: String
    ) : Output()

    data class IssueRefund(val invoiceDisplayDetails: InvoiceDisplayDetails) : Output()
  }
}
