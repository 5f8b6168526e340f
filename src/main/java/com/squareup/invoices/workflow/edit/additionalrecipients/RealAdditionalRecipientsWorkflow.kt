/*
 * Runs the editor for an invoice's additional recipients. Its state is restored from a snapshot or
 * built from the input's recipients, and render turns it into a card screen, adding a dialog layer
 * after a failed email check. A save containing any invalid email moves to the validation state,
 * and dismissing the dialog returns to plain editing with the same recipients. A valid save emits
 * Saved and cancel emits Canceled; snapshotState writes what initialState reads back.
 */
package com.squareup.invoices.workflow.edit.additionalrecipients

import android.os.Parcel
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.features.invoices.shared.edit.workflow.additionalrecipients.AdditionalRecipientsInput
import com.squareup.features.invoices.shared.edit.workflow.additionalrecipients.AdditionalRecipientsWorkflow
import com.squareup.invoices.workflow.edit.AdditionalRecipientsResult
import com.squareup.text.Emails
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Sink
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

/**
 * Workflow for selecting recipients of an invoice.
 */
class RealAdditionalRecipientsWorkflow @Inject constructor() :
  StatefulWorkflow<
    AdditionalRecipientsInput,
    AdditionalRecipientsState,
    AdditionalRecipientsResult,
    Map<PosLayering, Screen<*, *>>
    >(),
  AdditionalRecipientsWorkflow {

  override fun initialState(
    props: AdditionalRecipientsInput,
    snapshot: Snapshot?
  ): AdditionalRecipientsState {
    // Restore the parcelled state from a non-empty snapshot, otherwise start from the props.
    return snapshot?.bytes
      ?.takeIf { it.size > 0 }
      ?.let { bytes ->
        val parcel = Parcel.obtain()
        val byteArray = bytes.toByteArray()
        parcel.unmarshall(byteArray, 0, byteArray.size)
        // unmarshall leaves the read position at the end of the data, so it must be rewound before
        // readParcelable or nothing would be read.
        parcel.setDataPosition(0)
        val restored =
          parcel.readParcelable<AdditionalRecipientsState>(Snapshot::class.java.classLoader)!!
        // The restored state is already fully read out, so the parcel can go back to the pool
        // before returning.
        parcel.recycle()
        restored
      }
      ?: AdditionalRecipientsState.ShowRecipients(props.recipients)
  }

  override fun render(
    renderProps: AdditionalRecipientsInput,
    renderState: AdditionalRecipientsState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    val actionSink = context.actionSink
    // The validation state keeps the same card beneath the error dialog, so the entered recipients
    // stay visible while the dialog shows.
    return when (renderState) {
      is AdditionalRecipientsState.ShowRecipients -> additionalRecipientScreen(
        renderState,
        actionSink
      ).toPosLayer(PosLayering.CARD)
      is AdditionalRecipientsState.ShowRecipientsEmailValidation -> mapOf(
        PosLayering.CARD to additionalRecipientScreen(renderState, actionSink),
        PosLayering.DIALOG to AdditionalRecipientEmailValidationErrorDialog(
          onDismiss = {
            actionSink.send(
              action {
                // Reads the state current when the action runs, so the recipients saved into the
                // validation state carry over unchanged.
                state = AdditionalRecipientsState.ShowRecipients(state.recipients)
              }
            )
          }
        ).asLegacyScreen()
      )
    }
  }

  private fun additionalRecipientScreen(
    renderState: AdditionalRecipientsState,
    sink: Sink<WorkflowAction<AdditionalRecipientsInput, AdditionalRecipientsState, AdditionalRecipientsResult>>
  ): Screen<*, *> {
    return AdditionalRecipientScreen(
      recipients = renderState.recipients,
      maxRecipientCount = MAX_RECIPIENT_COUNT,
      savePressed = { recipients ->
        when {
          // One bad address blocks the whole save: with three entries and one invalid, nothing is
          // output and all three are kept for correction.
          recipients.any { !Emails.isValid(it) } ->
            sink.send(
              action {
                state = AdditionalRecipientsState.ShowRecipientsEmailValidation(recipients)
              }
            )
          else -> sink.send(
            action {
              // Only output is set; the state is left as is.
              setOutput(AdditionalRecipientsResult.Saved(recipients))
            }
          )
        }
      },
      cancelClicked = {
        sink.send(
          action {
            setOutput(AdditionalRecipientsResult.Canceled)
          }
        )
      }
    ).asLegacyScreen()
  }

  /**
   * initialState reads these bytes back by unmarshalling them as a parcelable state.
   */
  override fun snapshotState(state: AdditionalRecipientsState): Snapshot {
    return state.toSnapshot()
  }

  companion object {
    /**
     * Maximum number of additional recipients shown on the screen.
     */
    private const val MAX_RECIPIENT_COUNT = 10
  }
}
