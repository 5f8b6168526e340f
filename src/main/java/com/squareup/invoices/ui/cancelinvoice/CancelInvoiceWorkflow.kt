package com.squareup.invoices.ui.cancelinvoice

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName
import com.squareup.invoices.ClientInvoiceServiceHelper
import com.squareup.invoices.InvoiceDisplayState
import com.squareup.invoices.applet.R
import com.squareup.invoices.ui.CancelInvoiceScreen.Data.NotifyRecipientsVisibility
import com.squareup.invoices.ui.cancelinvoice.CancelInvoiceWorkflow.State.Canceling
import com.squareup.invoices.ui.cancelinvoice.CancelInvoiceWorkflow.State.SelectingCancellationOptions
import com.squareup.invoices.ui.cancelinvoice.CancelInvoiceWorkflow.State.ShowingCancellationFailure
import com.squareup.invoices.ui.cancelinvoice.CancelInvoiceWorkflow.State.ShowingCancellationSuccess
import com.squareup.invoices.ui.confirmation.InvoicesAppletConfirmationWorkflow
import com.squareup.protos.client.invoice.DeliveryMethod
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.receiving.SuccessOrFailure
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * Presents a screen for selecting cancellation options, cancels the specified invoice if the user
 * continues, then presents a confirmation screen for the cancellation result.
 */
class CancelInvoiceWorkflow @Inject constructor(
  private val analytics: Analytics,
  private val clientInvoiceServiceHelper: ClientInvoiceServiceHelper,
  internal val confirmationPropsFactory: InvoicesAppletConfirmationWorkflow.Props.Factory,
  private val invoicesAppletConfirmationWorkflow: InvoicesAppletConfirmationWorkflow,
  private val resources: Resources
) : StatefulWorkflow<CancelInvoiceWorkflow.Props, CancelInvoiceWorkflow.State, CancelInvoiceWorkflow.Output, LayerRendering>() {

  /**
   * UI state for this workflow.
   */
  @Parcelize sealed class State : Parcelable {
    /**
     * Initial state, rendering cancel invoice screen and allowing user to choose options.
     */
    @Parcelize object SelectingCancellationOptions : State()

    /**
     * Attempting cancellation, rendering loading screen.
     *
     * If the cancellation has succeeded, this workflow transitions to
     * [ShowingCancellationSuccess], or outputs [Output.IssueRefund] when a refund was requested.
     *
     * If the cancellation has failed, this workflow transitions to
     * [ShowingCancellationFailure].
     */
    @Parcelize data class Canceling(val notifyIfCanceled: Boolean) : State()

    /**
     * Showing confirmation screen for successful cancellation. When the [confirmationProps] finish
     * the workflow will output [Output.InvoiceCanceled].
     */
    @Parcelize data class ShowingCancellationSuccess(
      val confirmationProps: InvoicesAppletConfirmationWorkflow.Props
    ) : State()

    /**
     * Showing confirmation screen for failed cancellation. When the [confirmationProps] finish the
     * workflow will output [Output.Exit].
     */
    @Parcelize data class ShowingCancellationFailure(
      val confirmationProps: InvoicesAppletConfirmationWorkflow.Props
    ) : State()
  }

  @Parcelize data class Props(
    /**
     * The invoice the user wants to cancel.
     */
    val invoiceDisplayDetails: InvoiceDisplayDetails,
    /**
     * If true, the confirmation screen shown after canceling will be replaced with a refund
     * initiation screen.
     */
    val issueRefundAfterCancel: Boolean
  ) : Parcelable

  sealed class Output {
    /**
     * [Props.invoiceDisplayDetails] has been cancelled successfully. Signals the parent to exit.
     */
    object InvoiceCanceled : Output()

    /**
     * The cancellation has been aborted for any reason.
     */
    object Exit : Output()

    /**
     * The invoice was canceled, but the request has also asked for the refund process to start.
     * The refund should be started for the included invoice.
     */
    data class IssueRefund(val invoiceDisplayDetails: InvoiceDisplayDetails) : Output()
  }

  override fun initialState(
    props: Props,
    snapshot: Snapshot?
  ): State = snapshot?.bytes
      ?.takeIf { it.size > 0 }
      ?.let { bytes ->
        val parcel = Parcel.obtain()
        val byteArray = bytes.toByteArray()
        parcel.unmarshall(byteArray, 0, byteArray.size)
        // unmarshall leaves the read position at the end of the data, so it must be reset to 0
        // before reading or nothing is found.
        parcel.setDataPosition(0)
        // Reads the state back with the Snapshot class loader. The `!!` throws if the parcel holds
        // a null instead of a State.
        val restored = parcel.readParcelable<State>(Snapshot::class.java.classLoader)!!
        parcel.recycle()
        restored
      } ?: SelectingCancellationOptions

  override fun render(
    renderProps: Props,
    renderState: State,
    context: RenderContext
  ): LayerRendering = when (renderState) {
    SelectingCancellationOptions -> renderProps.toScreen(
        cancellationInProgress = false,
        onBack = context.eventHandler {
          setOutput(Output.Exit)
        },
        onCancel = context.eventHandler { notifyRecipients: Boolean ->
          state = Canceling(notifyRecipients)
        }
    )

    is Canceling -> {
      // Keyed side effect: it logs once when Canceling is entered, not on every render pass while
      // the request is in flight.
      context.runningSideEffect("log_cancel_invoice") {
        analytics.logAction(RegisterActionName.INVOICES_APPLET_CANCEL_INVOICE)
      }

      // The worker runs only while the state is Canceling. Re-rendering in that state does not
      // start a second cancel request, and leaving the state stops listening for the result.
      context.runningWorker(
          clientInvoiceServiceHelper.cancel(
              renderProps.invoiceDisplayDetails.invoice.id_pair,
              renderState.notifyIfCanceled
          )
              .asWorker()
      ) { canceResponse ->
        action {
          when (canceResponse) {
            is SuccessOrFailure.HandleSuccess -> {
              // Reads the props current when the response arrives, not the renderProps captured
              // when the worker started.
              if (props.issueRefundAfterCancel) {
                // With a refund requested, no success confirmation is shown. The parent receives
                // the canceled invoice from the response to start the refund.
                setOutput(Output.IssueRefund(canceResponse.response.invoice))
              } else {
                state = ShowingCancellationSuccess(confirmationPropsFactory.createCancelSuccess())
              }
            }
            is SuccessOrFailure.ShowFailure -> {
              // The failure response is passed along so the confirmation can describe the failure.
              state = ShowingCancellationFailure(confirmationPropsFactory.createCancelFailure(canceResponse))
            }
          }
        }
      }

      // No handlers are passed, so the no-op defaults make back and cancel do nothing while the
      // request is in flight.
      renderProps.toScreen(cancellationInProgress = true)
    }
    is ShowingCancellationFailure -> context.renderConfirmationFailure(renderState.confirmationProps)
    is ShowingCancellationSuccess -> context.renderConfirmationSuccess(renderState.confirmationProps)
  }

  /**
   * Parcels the state. initialState reverses this, so both must agree on the format.
   */
  override fun snapshotState(state: State) = state.toSnapshot()

  /**
   * onBack and onCancel default to no-ops for renderings that must ignore input.
   */
  private fun Props.toScreen(
    cancellationInProgress: Boolean,
    onBack: () -> Unit = {},
    onCancel: (notifyRecipients: Boolean) -> Unit = {}
  ): LayerRendering {
    val invoiceDisplayState =
      InvoiceDisplayState.forInvoiceDisplayState(invoiceDisplayDetails.display_state)
    val buyerEmail =
      invoiceDisplayDetails.invoice.payer.buyer_email.takeUnless { it.isNullOrBlank() }
    // Without a buyer email there is nobody to notify. Scheduled, recurring and undelivered
    // invoices hide the prompt. Otherwise it is shown, preselected unless shared manually.
    val notifyRecipientsVisibility = when {
      // Checked first, so a missing or blank email disables the prompt even for scheduled,
      // recurring or undelivered invoices.
      buyerEmail == null -> NotifyRecipientsVisibility.Disabled
      invoiceDisplayState in listOf(
          InvoiceDisplayState.SCHEDULED,
          InvoiceDisplayState.RECURRING,
          InvoiceDisplayState.UNDELIVERED
      ) -> NotifyRecipientsVisibility.Hide
      else -> NotifyRecipientsVisibility.Show(
          invoiceDisplayDetails.invoice.delivery_method != DeliveryMethod.SHARE_MANUALLY
      )
    }

    return Screen(
        title = resources.getString(R.string.invoice_edit_cancel),
        buttonText = if (issueRefundAfterCancel) {
          resources
              .getString(R.string.cancel_and_issue_refund)
        } else {
          resources
              .getString(R.string.invoice_edit_cancel)
        },
        helperText = if (issueRefundAfterCancel) {
          resources
              .getString(R.string.cancel_invoice_confirmation_text_partial_payment)
        } else {
          resources
              .getString(R.string.cancel_invoice_confirmation_text)
        },
        notifyRecipientsVisibility = notifyRecipientsVisibility,
        issueRefundAfterCancel = issueRefundAfterCancel,
        cancellationInProgress = cancellationInProgress,
        onBack = onBack,
        onCancel = onCancel
    )
  }

  private fun RenderContext.renderConfirmationSuccess(
    props: InvoicesAppletConfirmationWorkflow.Props
  ) =
    renderChild(
        invoicesAppletConfirmationWorkflow,
        props
    ) {
      // Any output from the confirmation child ends this workflow as canceled. The child's output
      // value is ignored.
      action { setOutput(Output.InvoiceCanceled) }
    }

  private fun RenderContext.renderConfirmationFailure(props: InvoicesAppletConfirmationWorkflow.Props) =
    renderChild(
        invoicesAppletConfirmationWorkflow,
        props
    ) {
      // Any output from the failure confirmation exits without reporting a cancellation.
      action { setOutput(Output.Exit) }
    }

  data class Screen(
    val title: String,
    val buttonText: String,
    val helperText: String,
    val notifyRecipientsVisibility: NotifyRecipientsVisibility,
    val issueRefundAfterCancel: Boolean,
    val cancellationInProgress: Boolean,
    val onBack: () -> Unit,
    val onCancel: (notifyRecipients: Boolean) -> Unit
  ) : LayerRendering
}
