/*
 * Declares, without an implementation, a workflow for editing an estimate. Props either drive the
 * editor screens with the current editor state or open one of three sub-flows: additional
 * recipients, details or file attachments. Each render returns a map from PosLayering to Screen.
 * Outputs wrap either an event from one editor screen or a sub-flow result, and each screen has
 * its own sealed event type.
 */
package com.squareup.estimates.edit.workflow

import android.os.Parcelable
import com.squareup.container.PosLayering
import com.squareup.crm.customers.search.legacy.ChooseCustomerOutput
import com.squareup.estimates.edit.EditEstimateContext
import com.squareup.estimates.edit.EditorState
import com.squareup.features.invoices.widgets.InvoiceSectionViewEvent
import com.squareup.invoices.workflow.edit.AdditionalRecipientsResult
import com.squareup.invoices.workflow.edit.EditInvoiceDetailsInfo
import com.squareup.invoices.workflow.edit.EditInvoiceDetailsResult
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult
import com.squareup.invoices.workflow.edit.StartAttachmentInfo
import com.squareup.protos.client.estimate.Estimate
import com.squareup.ui.crm.edit.EditCustomerOutput
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow
import kotlinx.parcelize.Parcelize

/**
 * Because the rendering is a Map keyed by PosLayering, it holds at most one screen per layer.
 */
interface EditEstimateWorkflow : Workflow<
  EditEstimateWorkflow.Props,
  EditEstimateWorkflow.Output,
  Map<PosLayering, Screen<*, *>>
  > {

  sealed class Props : Parcelable {
    @Parcelize data class EditEstimateUI(
      /** Which editor screen to show. */
      val showScreen: ShowScreen,
      val editorState: EditorState,
      val editContext: EditEstimateContext,
      val busy: Boolean
    ) : Props(), Parcelable {
      sealed class ShowScreen : Parcelable {
        @Parcelize object ShowScreen1 : ShowScreen()

        @Parcelize object ShowScreen2 : ShowScreen()

        @Parcelize object ShowScreen3 : ShowScreen()
      }
    }

    @Parcelize data class EditAdditionalRecipients(val recipients: List<String>) : Props(),
      Parcelable

    @Parcelize data class EditDetails(val info: EditInvoiceDetailsInfo) : Props(), Parcelable

    @Parcelize data class StartFileAttachments(val info: StartAttachmentInfo) : Props(),
      Parcelable
  }

  /**
   * Separate outputs for each screen.
   */
  sealed class Output {

    /**
     * ShowOverflow, SectionViewEvent and EstimateUpdated appear in all three screen output types.
     * Wrapping each type in its own Output case tells the parent which screen sent them.
     */
    data class Screen1(val value: EditEstimateWorkflow.Screen1Output) : EditEstimateWorkflow.Output()
    data class Screen2(val value: EditEstimateWorkflow.Screen2Output) : EditEstimateWorkflow.Output()
    data class Screen3(val value: EditEstimateWorkflow.Screen3Output) : EditEstimateWorkflow.Output()

    data class RecipientsResult(
      val additionalRecipientsResult: AdditionalRecipientsResult
    ) : EditEstimateWorkflow.Output()

    data class DetailsResult(
      val editInvoiceDetailsResult: EditInvoiceDetailsResult
    ) : EditEstimateWorkflow.Output()

    data class AttachmentResult(
      val invoiceAttachmentResult: InvoiceAttachmentResult
    ) : EditEstimateWorkflow.Output()
  }

  /**
   * Only this screen can emit Close and customer events, and it has no event for going back.
   */
  sealed class Screen1Output {
    object ShowOverflow : Screen1Output()
    object GoToNextScreen : Screen1Output()
    object Close : Screen1Output()

    data class SectionViewEvent(val event: InvoiceSectionViewEvent) : Screen1Output()
    data class EstimateUpdated(val estimate: Estimate) : Screen1Output()
    data class CustomerSelected(val result: ChooseCustomerOutput) : Screen1Output()
    data class CustomerCreatedFromDraft(val result: EditCustomerOutput) : Screen1Output()
  }

  /**
   * Only this screen has line item events; it can move both back and forward.
   */
  sealed class Screen2Output {
    object ShowOverflow : Screen2Output()
    object GoBackToLastScreen : Screen2Output()
    object GoToNextScreen : Screen2Output()
    object AddLineItem : Screen2Output()

    data class EditLineItem(val index: Int) : Screen2Output()
    data class SectionViewEvent(val event: InvoiceSectionViewEvent) : Screen2Output()
    data class EstimateUpdated(val estimate: Estimate) : Screen2Output()
  }

  /**
   * This screen has no event for going forward; it ends the flow with Send.
   */
  sealed class Screen3Output {
    object ShowOverflow : Screen3Output()
    object GoBackToLastScreen : Screen3Output()

    data class SectionViewEvent(val event: InvoiceSectionViewEvent) : Screen3Output()
    data class EstimateUpdated(val estimate: Estimate) : Screen3Output()
    data class Send(val sendUpdates: Boolean) : Screen3Output()
  }
}
