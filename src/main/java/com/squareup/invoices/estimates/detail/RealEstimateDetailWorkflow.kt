/*
 * Renders one of three child workflows, chosen by the props case, and returns that child's layered
 * screens as its own rendering, so this workflow keeps no state of its own. Each child's output is
 * turned into an EstimateDetailOutput. The attachments and contract preview children always end in
 * GoBack. The convert-or-accept child passes its accept or convert result upward.
 */
package com.squareup.invoices.estimates.detail

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.contracts.preview.ContractsPreviewWorkflow
import com.squareup.dagger.ActivityScope
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.FileAttachmentsWorkflow
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState
import com.squareup.invoices.estimates.detail.accept.ConvertOrAcceptOutput
import com.squareup.invoices.estimates.detail.accept.ConvertOrAcceptWorkflow
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, EstimateDetailWorkflow::class)
class RealEstimateDetailWorkflow @Inject constructor(
  private val fileAttachmentsWorkflow: FileAttachmentsWorkflow,
  private val convertOrAcceptWorkflow: ConvertOrAcceptWorkflow,
  private val contractsPreviewWorkflow: ContractsPreviewWorkflow,
) : EstimateDetailWorkflow, StatelessWorkflow<
  EstimateDetailProps,
  EstimateDetailOutput,
  Map<PosLayering, Screen<*, *>>
  >() {

  override fun render(
    props: EstimateDetailProps,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // The attachments child's rendering is nullable, and a null rendering becomes an empty layer
    // map, so no screen is shown for that case.
    return when (props) {
      is EstimateDetailProps.FileAttachments -> context.renderChild(
          fileAttachmentsWorkflow,
          InvoiceAttachmentState.startState(props.attachmentInfo)
      ) {
        // Only cancellation is expected since the attachments can only be opened read-only here.
        check(it == InvoiceAttachmentResult.Canceled) {
          "File attachments in detail can only be opened in read-only."
        }
        // The check throws on any result other than Canceled, so reaching this line means the
        // read-only viewer was dismissed.
        action { setOutput(EstimateDetailOutput.GoBack) }
      }.rendering ?: emptyMap()
      is EstimateDetailProps.ConvertOrAccept -> {
        // Unlike the attachments branch, this child's rendering is returned directly as this
        // workflow's rendering.
        context.renderChild(convertOrAcceptWorkflow, props.props) {
          action {
            // Each accept or convert result is wrapped unchanged in the matching
            // EstimateDetailOutput case, and the child's GoBack becomes this workflow's GoBack.
            setOutput(
                when (it) {
                  is ConvertOrAcceptOutput.AcceptResult -> EstimateDetailOutput.AcceptResult(
                      (it as ConvertOrAcceptOutput.AcceptResult).successOrFailure
                  )
                  is ConvertOrAcceptOutput.ConvertResult -> EstimateDetailOutput.ConvertResult(
                      (it as ConvertOrAcceptOutput.ConvertResult).estimateToInvoiceConverterResult
                  )
                  ConvertOrAcceptOutput.GoBack -> EstimateDetailOutput.GoBack
                }
            )
          }
        }
      }
      is EstimateDetailProps.ContractPreview -> {
        context.renderChild(
            contractsPreviewWorkflow,
            props.props
        ) {
          // Any output from the contract preview, whatever its value, closes the flow with GoBack.
          action {
            setOutput(EstimateDetailOutput.GoBack)
          }
        }
      }
    }
  }
}
