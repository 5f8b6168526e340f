package com.squareup.invoices.detail

import android.os.Parcelable
import com.squareup.invoices.DisplayDetails
import com.squareup.invoices.ui.confirmation.InvoicesAppletConfirmationWorkflow
import com.squareup.protos.client.invoice.FileAttachmentMetadata
import com.squareup.protos.contracts.v2.common.model.ContractMetadata
import kotlinx.parcelize.Parcelize

/**
 * The invoice detail workflow's state: loading the invoice, failed to load it, or showing it.
 * Parcelable so the workflow's snapshot can restore it.
 */
sealed class State : Parcelable {
  @Parcelize
  object Loading : State()

  @Parcelize
  object Error : State()

  /**
   * The invoice on screen. Each `is...` flag runs its job (a server call, a download, a customer
   * lookup) while it is set; [childState] is the screen shown over the details, if any.
   */
  @Parcelize
  data class DisplayingInvoiceDetails(
    val displayDetails: DisplayDetails,
    val contracts: List<ContractMetadata>,
    val isArchiving: Boolean = false,
    val isDeletingDraft: Boolean = false,
    val isDownloading: Boolean = false,
    val isDuplicating: Boolean = false,
    val isEndingSeries: Boolean = false,
    val isUnarchiving: Boolean = false,
    val isViewingCustomer: Boolean = false,
    val isDisplayingMore: Boolean = false,
    val childState: ChildState? = null
  ) : State() {
    sealed class ChildState : Parcelable {
      @Parcelize
      object DisplayingAddPayment : ChildState()

      @Parcelize
      data class DisplayingCancelInvoice(val issueRefund: Boolean) : ChildState()

      /** [invoiceUpdated] tells whether the job confirmed here changed the invoice. */
      @Parcelize
      data class DisplayingConfirmation(
        val confirmationProps: InvoicesAppletConfirmationWorkflow.Props,
        val invoiceUpdated: Boolean = false
      ) : ChildState()

      @Parcelize
      data class DisplayingContract(val contractMetadata: ContractMetadata) : ChildState()

      @Parcelize
      data class DisplayingFileAttachment(
        val fileAttachment: FileAttachmentMetadata
      ) : ChildState()

      @Parcelize
      object DisplayingSendReminder : ChildState()

      @Parcelize
      object DisplayingTimeline : ChildState()
    }
  }
}
