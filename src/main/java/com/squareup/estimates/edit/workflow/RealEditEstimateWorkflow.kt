/*
 * Routes each edit-estimate props case to a child workflow and returns that child's layered screen
 * map. Estimate UI props pick one of three screen workflows. Screens 1 and 2 first wait for the
 * invoices subscription state, and screen 3 waits for unit metadata and subscription state
 * together. While that data loads, the same child is rendered busy with an ACTIVE placeholder
 * state, and its outputs are dropped. Attachment, recipient and details props go straight to their
 * child, whose output is wrapped in the matching Output case.
 */
package com.squareup.estimates.edit.workflow

import android.os.Bundle
import com.squareup.container.PosLayering
import com.squareup.estimates.edit.EditorState.Present
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Output
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Output.AttachmentResult
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Output.DetailsResult
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Output.RecipientsResult
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Output.Screen1
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Output.Screen2
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Output.Screen3
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Props
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Props.EditAdditionalRecipients
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Props.EditDetails
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Props.EditEstimateUI
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Props.EditEstimateUI.ShowScreen
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Props.StartFileAttachments
import com.squareup.features.invoices.shared.edit.workflow.additionalrecipients.AdditionalRecipientsInput
import com.squareup.features.invoices.shared.edit.workflow.additionalrecipients.AdditionalRecipientsWorkflow
import com.squareup.features.invoices.shared.edit.workflow.dataloader.DataLoaderWorkflow
import com.squareup.features.invoices.shared.edit.workflow.dataloader.SerializableWrapper
import com.squareup.features.invoices.shared.edit.workflow.dataloader.renderChildAfterLoading
import com.squareup.features.invoices.shared.edit.workflow.datepicker.ChooseDateWorkflow
import com.squareup.features.invoices.shared.edit.workflow.details.EditDetailsWorkflow
import com.squareup.features.invoices.shared.edit.workflow.details.EditInvoiceDetailsInput
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.FileAttachmentsWorkflow
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState
import com.squareup.invoices.subscription.InvoicesSubscriptionManager
import com.squareup.invoicesappletapi.InvoiceUnitCache
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails.InvoicesSubscriptionPlan.InvoicesPlusState
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails.InvoicesSubscriptionPlan.InvoicesPlusState.ACTIVE
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.reactive.asFlow
import javax.inject.Inject

/**
 * The cache and subscription manager feed only the loading steps; the other dependencies are the
 * child workflows being rendered.
 */
class RealEditEstimateWorkflow @Inject constructor(
  private val screen1Workflow: EditEstimateScreen1Workflow,
  private val screen2Workflow: EditEstimateScreen2Workflow,
  private val screen3Workflow: EditEstimateScreen3Workflow,
  private val chooseDateWorkflow: ChooseDateWorkflow,
  private val fileAttachmentsWorkflow: FileAttachmentsWorkflow,
  private val additionalRecipientsWorkflow: AdditionalRecipientsWorkflow,
  private val editDetailsWorkflow: EditDetailsWorkflow,
  private val invoiceUnitCache: InvoiceUnitCache,
  private val invoicesSubscriptionManager: InvoicesSubscriptionManager
) : StatelessWorkflow<Props, Output, Map<PosLayering, Screen<*, *>>>(), EditEstimateWorkflow {
  /**
   * The when is used as an expression and has no else branch, so it must cover every Props
   * subtype; a new subtype needs a branch here.
   */
  override fun render(
    props: Props,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return when (props) {
      is EditEstimateUI -> context.renderEstimateUIWorkflow(props)
      is StartFileAttachments -> context.renderChild(
        child = fileAttachmentsWorkflow,
        props = InvoiceAttachmentState.startState(props.info)
      ) {
        // Attachment output is passed up as AttachmentResult; when the child's rendering is null,
        // the elvis below yields an empty map, so no screen is shown.
        action {
          setOutput(AttachmentResult(it))
        }
      }.rendering ?: emptyMap()
      is EditAdditionalRecipients -> context.renderChild(
        child = additionalRecipientsWorkflow,
        props = AdditionalRecipientsInput(props.recipients)
      ) {
        // The recipients child's rendering is returned as is, and its output is passed up
        // unchanged inside RecipientsResult.
        action {
          setOutput(RecipientsResult(it))
        }
      }
      is EditDetails -> context.renderChild(
        child = editDetailsWorkflow,
        props = EditInvoiceDetailsInput(
          props.info,
          disableId = false,
          forEstimate = true
        )
      ) {
        // The shared details editor is opened with its id left editable and in estimate mode; its
        // output comes back as DetailsResult.
        action {
          setOutput(DetailsResult(it))
        }
      }
    }
  }

  /**
   * Screens 2 and 3 cast editorState to Present, so reaching them with any other editor state
   * throws ClassCastException during render.
   */
  private fun RenderContext.renderEstimateUIWorkflow(props: EditEstimateUI): Map<PosLayering, Screen<*, *>> {
    return when (props.showScreen) {
      is ShowScreen.ShowScreen1 -> renderWithInvoicesPlusState(
        screen1Workflow,
        { invoicesPlusState, showLoadingIndicator ->
          EditEstimateScreen1Workflow.Props(
            editorState = props.editorState,
            editContext = props.editContext,
            busy = props.busy || showLoadingIndicator,
            invoicesPlusState = invoicesPlusState
          )
        }
      ) {
        // Screen 1 output is forwarded only from the loaded child; the loading render in
        // renderWithInvoicesPlusState ignores it.
        action {
          setOutput(Screen1(it))
        }
      }
      // Unlike screen 1, which passes the whole editorState, screen 2 takes only the estimate from
      // a Present state.
      ShowScreen.ShowScreen2 -> renderWithInvoicesPlusState(
        screen2Workflow,
        { invoicesPlusState, showLoadingIndicator ->
          EditEstimateScreen2Workflow.Props(
            estimate = (props.editorState as Present).estimate,
            editContext = props.editContext,
            busy = props.busy || showLoadingIndicator,
            invoicesPlusState = invoicesPlusState
          )
        }
      ) {
        action {
          setOutput(Screen2(it))
        }
      }
      // Screen 3 needs the blocked SMS recipients as well as the plan state, so it loads both
      // instead of using renderWithInvoicesPlusState.
      ShowScreen.ShowScreen3 -> {
        // zipWith pairs a unit metadata emission with a subscription state emission, so the child
        // props are built only once both have arrived; the Rx result is turned into a worker the
        // loader can run.
        val screen3Rendering = renderChildAfterLoading(
          child = screen3Workflow,
          props = invoiceUnitCache.unitMetadataDisplayDetails()
            .zipWith(invoicesSubscriptionManager.subscriptionState()) { unitMetadataDisplayDetails, invoicesPlusState ->
              return@zipWith Bundle()
                .apply {
                  // The list is copied into an ArrayList because putStringArrayList accepts only
                  // that type.
                  putStringArrayList(
                      BLOCKED_SMS_RECIPIENTS,
                      ArrayList(unitMetadataDisplayDetails.blocked_sms_recipients)
                  )
                  // The plan state is stored as a Serializable and cast back to InvoicesPlusState
                  // in onInput below.
                  putSerializable(
                      INVOICES_PLUS_STATE,
                      invoicesPlusState
                  )
                }
            }
            .toFlowable(BackpressureStrategy.BUFFER)
            .asFlow()
            .asWorker(),
          onInput = { renderingBundle ->
            // "as" casts and "!!" are necessary here - we are parsing a Bundle
            // from the Unit Metadata Display Details and are not sure about its content
            // however, now that we know that it is present - we can crash if it's not what we expect
            EditEstimateScreen3Workflow.Props(
              estimate = (props.editorState as Present).estimate,
              editContext = props.editContext,
              busy = props.busy,
              blockedSmsRecipients =
                renderingBundle.getStringArrayList(BLOCKED_SMS_RECIPIENTS)!!,
              invoicesPlusState =
                renderingBundle.getSerializable(INVOICES_PLUS_STATE)
                as InvoicesPlusState
            )
          }
        ) {
          // Screen3 wraps output only from the loaded child; the loading branch below discards it.
          action {
            setOutput(Screen3(it))
          }
        }
        // The loader reports either the loaded child's rendering or Loading; both branches return
        // a screen map, so screen 3 is never blank.
        when (screen3Rendering) {
          is DataLoaderWorkflow.Rendering.ChildRendering -> {
            screen3Rendering.rendering
          }
          // Placeholder props are shown until the data arrives: busy is forced true, no recipients
          // are blocked, and the plan is assumed ACTIVE.
          DataLoaderWorkflow.Rendering.Loading -> renderChild(
            child = screen3Workflow,
            props = EditEstimateScreen3Workflow.Props(
              estimate = (props.editorState as Present).estimate,
              editContext = props.editContext,
              busy = true,
              blockedSmsRecipients = emptyList(),
              invoicesPlusState = ACTIVE
            )
          ) {
            WorkflowAction.noAction()
          }
        }
      }
    }
  }

  /**
   * Renders the workflow specified in [child] wrapping [props] function with invoices plus state.
   */
  private fun <ChildPropsT, ChildOutputT> RenderContext.renderWithInvoicesPlusState(
    child: Workflow<ChildPropsT, ChildOutputT, Map<PosLayering, Screen<*, *>>>,
    props: (InvoicesPlusState, Boolean) -> ChildPropsT,
    onChildOutput: (ChildOutputT) -> WorkflowAction<Props, Nothing, Output>
  ): Map<PosLayering, Screen<*, *>> {
    // The subscription state is wrapped in SerializableWrapper before loading, and onInput unwraps
    // it and calls props with false, because the real state has arrived.
    val invoicesPlusRendering = renderChildAfterLoading(
        child = child,
        props = invoicesSubscriptionManager.subscriptionState()
          .map { it.toSerializableWrapper() }
          .toFlowable(BackpressureStrategy.BUFFER)
          .asFlow()
          .asWorker(),
        onInput = { props(it.value, false) },
        onChildOutput = onChildOutput
    )

    // For example, while the state is still pending, props(ACTIVE, true) is rendered, so screen 1
    // gets busy = props.busy || true, which is true, even if the caller passed busy false.
    return when (invoicesPlusRendering) {
      is DataLoaderWorkflow.Rendering.ChildRendering -> invoicesPlusRendering.rendering
      DataLoaderWorkflow.Rendering.Loading -> {
        renderChild(
            child = child,
            props = props(ACTIVE, true)
        ) { WorkflowAction.noAction() }
      }
    }
  }

  /**
   * Wraps [InvoicesPlusState] in [SerializableWrapper].
   */
  private fun InvoicesPlusState.toSerializableWrapper() =
    SerializableWrapper(
        value = this
    )

  /**
   * These keys are used only to write and read the Bundle that screen 3 loads; both sides must use
   * the same key.
   */
  private companion object {
    /**
     * Key to locate [ArrayList] of blocked SMS recipients in the [Bundle] loaded for screen 3.
     */
    const val BLOCKED_SMS_RECIPIENTS = "sms"

    /**
     * Key to locate [InvoicesPlusState] in the [Bundle] loaded for screen 3.
     */
    const val INVOICES_PLUS_STATE = "invoicesplusstate"
  }
}
