/*
 * Drives the edit-invoice-details flow through three states: showing the editable details, saving
 * the message as the account default, and showing an error after a failed save. A save that
 * doesn't ask for a new default outputs the entered details right away. A save that does moves to
 * SavingMessage, where a worker calls InvoiceDefaultMessageUpdater; success outputs the same
 * details and failure moves to ErrorSavingMessage. Dismissing the error dialog returns to
 * ShowDetails with the entered values kept, and every state is persisted through its own snapshot
 * methods.
 */
package com.squareup.invoices.workflow.edit.invoicedetailv2

import com.squareup.container.PosLayering
import com.squareup.container.toPosScreen
import com.squareup.features.invoices.shared.edit.workflow.details.EditDetailsWorkflow
import com.squareup.features.invoices.shared.edit.workflow.details.EditInvoiceDetailsInput
import com.squareup.invoices.workflow.edit.EditInvoiceDetailsInfo
import com.squareup.invoices.workflow.edit.EditInvoiceDetailsResult
import com.squareup.invoices.workflow.edit.invoicedetailv2.DefaultMessageUpdatedResult.Failed
import com.squareup.invoices.workflow.edit.invoicedetailv2.DefaultMessageUpdatedResult.Success
import com.squareup.invoices.workflow.edit.invoicedetailv2.EditInvoiceDetailsScreen.Event
import com.squareup.invoices.workflow.edit.invoicedetailv2.EditInvoiceDetailsState.ErrorSavingMessage
import com.squareup.invoices.workflow.edit.invoicedetailv2.EditInvoiceDetailsState.SavingMessage
import com.squareup.invoices.workflow.edit.invoicedetailv2.EditInvoiceDetailsState.ShowDetails
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import javax.inject.Inject

/**
 * Renders a map of POS layers to legacy screens and outputs Saved or Canceled, working in both the
 * details and the save-default steps.
 */
class EditInvoiceDetailsWorkflow @Inject constructor(
  private val defaultMessageUpdater: InvoiceDefaultMessageUpdater
) : StatefulWorkflow<EditInvoiceDetailsInput,
    EditInvoiceDetailsState,
    EditInvoiceDetailsResult,
    Map<PosLayering, Screen<*, *>>>(), EditDetailsWorkflow {

  override fun initialState(
    props: EditInvoiceDetailsInput,
    snapshot: Snapshot?
  ): EditInvoiceDetailsState {
    // A restored snapshot takes precedence, so props seed the state only on a fresh start.
    return snapshot?.let { EditInvoiceDetailsState.restoreSnapshot(it) }
      ?: ShowDetails(props.invoiceDetailsInfo, disableId = props.disableId)
  }

  override fun render(
    renderProps: EditInvoiceDetailsInput,
    renderState: EditInvoiceDetailsState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Every state renders the details card, and only ErrorSavingMessage stacks a modal over it.
    val map = when (renderState) {
      is ShowDetails -> MainAndModal.onlyScreen(
          EditInvoiceDetailsScreen.fromDetailsInfo(
              invoiceDetailsInfo = renderState.invoiceDetailsInfo,
              disableId = renderState.disableId,
              forEstimate = renderProps.forEstimate,
              eventHandler = context.eventHandler<Event> {
                when (it) {
                  is Event.SavePressed -> {
                    // The result is built from the fields carried by the event, not from the info
                    // held in state.
                    val result =
                      EditInvoiceDetailsInfo(it.title, it.id, it.message)
                    // When the message should become the default, the output waits until the
                    // update worker reports back.
                    if (it.saveMessageAsDefault) {
                      // disableId is carried from the current state so the ID field stays in the
                      // same mode while saving.
                      state = SavingMessage(result, state.disableId)
                    } else {
                      // Here the default message is left untouched.
                      setOutput(EditInvoiceDetailsResult.Saved(result))
                    }
                  }
                  is Event.CancelClicked -> setOutput(EditInvoiceDetailsResult.Canceled)
                }
              }
          ).asLegacyScreen()
      )

      is SavingMessage -> {
        // Saves the message as the default, then either finishes or shows the error dialog.
        val saveMessageWorker = defaultMessageUpdater.update(renderState.invoiceDetailsInfo.message)
            .asWorker()

        // The worker runs only while render keeps asking for it, so leaving SavingMessage stops
        // listening for its result.
        context.runningWorker(saveMessageWorker) { workerResult ->
          when (workerResult) {
            // Outputs the info held in state, which is the same info whose message was sent to the
            // updater.
            Success -> action {
              setOutput(EditInvoiceDetailsResult.Saved(state.invoiceDetailsInfo))
            }

            is Failed -> action {
              // Info and disableId are kept so the user can go back to the same entered details
              // after the error.
              state = ErrorSavingMessage(
                  workerResult.errorTitle,
                  workerResult.errorBody,
                  state.invoiceDetailsInfo,
                  state.disableId
              )
            }
          }
        }

        // The card shows progress and gets no event handler, so it raises no save or cancel events
        // while the update runs.
        MainAndModal.onlyScreen(
            EditInvoiceDetailsScreen.fromDetailsInfo(
                invoiceDetailsInfo = renderState.invoiceDetailsInfo,
                showProgress = true,
                disableId = renderState.disableId,
                forEstimate = renderProps.forEstimate
            ).asLegacyScreen()
        )
      }

      is ErrorSavingMessage -> MainAndModal.stack(
          EditInvoiceDetailsScreen.fromDetailsInfo(
              invoiceDetailsInfo = renderState.invoiceDetailsInfo,
              disableId = renderState.disableId,
              forEstimate = renderProps.forEstimate
          ).asLegacyScreen(),
          ErrorSavingMessageDialogScreen(
              renderState.errorTitle,
              renderState.errorBody,
              context.eventHandler<ErrorSavingMessageDialogScreen.Event> {
                // Only Canceled is handled, and any other dialog event leaves the error state in
                // place.
                if (it == ErrorSavingMessageDialogScreen.Event.Canceled) {
                  // Returns to editing with the entered details, and the default message stays
                  // unsaved.
                  state = ShowDetails(state.invoiceDetailsInfo, disableId = state.disableId)
                }
              }
          ).asLegacyScreen()
      )
    }
    // The main screen goes to the CARD layer and any modal to the DIALOG layer.
    return map.toPosScreen(PosLayering.CARD, PosLayering.DIALOG)
  }

  override fun snapshotState(state: EditInvoiceDetailsState) = state.takeSnapshot()
}
