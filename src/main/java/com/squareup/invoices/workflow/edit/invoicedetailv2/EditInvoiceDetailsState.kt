/*
 * Models three states that each carry invoice details info and a disableId flag, one of which adds
 * an error title and body, and converts each to and from a workflow Snapshot. takeSnapshot writes
 * a class-name tag, then the shared fields, then any error text. restoreSnapshot reads those
 * fields in the same order and uses the tag to pick the subclass.
 */
package com.squareup.invoices.workflow.edit.invoicedetailv2

import com.squareup.invoices.workflow.edit.EditInvoiceDetailsInfo
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.readBooleanFromInt
import com.squareup.workflow1.readUtf8WithLength
import com.squareup.workflow1.writeBooleanAsInt
import com.squareup.workflow1.writeUtf8WithLength
import okio.Buffer

sealed class EditInvoiceDetailsState {
  abstract val invoiceDetailsInfo: EditInvoiceDetailsInfo
  abstract val disableId: Boolean

  data class ShowDetails(
    override val invoiceDetailsInfo: EditInvoiceDetailsInfo,
    override val disableId: Boolean
  ) : EditInvoiceDetailsState()

  data class SavingMessage(
    override val invoiceDetailsInfo: EditInvoiceDetailsInfo,
    override val disableId: Boolean
  ) : EditInvoiceDetailsState()

  data class ErrorSavingMessage(
    val errorTitle: String,
    val errorBody: String,
    override val invoiceDetailsInfo: EditInvoiceDetailsInfo,
    override val disableId: Boolean
  ) : EditInvoiceDetailsState()

  /**
   * Writes the state's class name, its details info and the disableId flag; an error state
   * additionally writes its title and body.
   */
  fun takeSnapshot(): Snapshot = Snapshot.write { sink ->
    sink.writeUtf8WithLength(this::class.java.name)
    sink.writeInvoiceDetailsInfo(invoiceDetailsInfo)
    sink.writeBooleanAsInt(disableId)
    /**
     * Error text is written after the shared fields, so restoreSnapshot can read the shared fields
     * before it knows which subclass it is building.
     */
    if (this is ErrorSavingMessage) {
      sink.writeUtf8WithLength(errorTitle)
      sink.writeUtf8WithLength(errorBody)
    }
  }

  companion object {
    fun restoreSnapshot(snapshot: Snapshot?): EditInvoiceDetailsState? {
      // A missing snapshot yields null rather than a default state.
      if (snapshot == null) return null
      val source = Buffer().write(snapshot.bytes())
      val taskIdClassName = source.readUtf8WithLength()
      val invoiceDetailInfo = source.readInvoiceDetailsInfo()
      // These reads follow the write order in takeSnapshot exactly; reordering either side would
      // misread every later field.
      val disableId = source.readBooleanFromInt()

      return when (taskIdClassName) {
        ShowDetails::class.java.name -> {
          ShowDetails(invoiceDetailInfo, disableId)
        }
        SavingMessage::class.java.name -> {
          SavingMessage(invoiceDetailInfo, disableId)
        }
        // Arguments are evaluated in the order written here, so errorTitle is read before
        // errorBody, matching how they were written.
        ErrorSavingMessage::class.java.name -> {
          ErrorSavingMessage(
            errorTitle = source.readUtf8WithLength(),
            errorBody = source.readUtf8WithLength(),
            invoiceDetailsInfo = invoiceDetailInfo,
            disableId = disableId
          )
        }
        else -> error("Unknown state type: $taskIdClassName")
      }
    }
  }
}
