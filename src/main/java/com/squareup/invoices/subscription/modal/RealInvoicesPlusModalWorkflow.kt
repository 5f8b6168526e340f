/*
 * Decides whether an Invoices Plus feature may be used, and shows a permission-denied dialog when
 * it may not. The workflow starts in CheckingPermission, or in the state restored from a snapshot.
 * While checking, it renders a spinner. PLUS or LEGACY availability emits Successful straight
 * away; any other availability reads the subscription state once. An inactive subscription moves
 * the workflow to ShowingPermissionDeniedModal, which logs a view event and renders the dialog;
 * closing it logs a close event and emits PermissionDeniedAcknowledged.
 */
package com.squareup.invoices.subscription.modal

import android.os.Parcelable
import com.squareup.analytics.Analytics
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.invoices.analytics.CloseInvoicesPlusUpsell
import com.squareup.invoices.analytics.InvoicesCdpLogger
import com.squareup.invoices.analytics.ViewInvoicesPlusUpsell
import com.squareup.invoices.subscription.InvoicesSubscriptionManager
import com.squareup.invoices.subscription.isEffectivelyActive
import com.squareup.invoices.subscription.modal.InvoicesPlusModalWorkflow.Output.PermissionDeniedAcknowledged
import com.squareup.invoices.subscription.modal.InvoicesPlusModalWorkflow.Output.Successful
import com.squareup.invoices.subscription.modal.InvoicesPlusModalWorkflow.Props
import com.squareup.workflow.pos.LayerDialogRendering
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class, boundType = InvoicesPlusModalWorkflow::class)
class RealInvoicesPlusModalWorkflow @Inject constructor(
  private val invoicesSubscriptionManager: InvoicesSubscriptionManager,
  private val invoicesCdpLogger: InvoicesCdpLogger,
  private val analytics: Analytics,
) : StatefulWorkflow<Props, RealInvoicesPlusModalWorkflow.State, InvoicesPlusModalWorkflow.Output, LayerDialogRendering<*>>(),
  InvoicesPlusModalWorkflow {

  /**
   * Both states are Parcelable so snapshotState can save them and initialState can restore them; a
   * restored ShowingPermissionDeniedModal goes straight to the dialog without checking again.
   */
  sealed class State : Parcelable {
    @Parcelize object CheckingPermission : State()

    @Parcelize object ShowingPermissionDeniedModal : State()
  }

  override fun initialState(
    props: Props,
    snapshot: Snapshot?
  ): State = snapshot?.toParcelable<State>() ?: State.CheckingPermission

  override fun render(
    renderProps: Props,
    renderState: State,
    context: RenderContext
  ): LayerDialogRendering<*> = when (renderState) {
    State.CheckingPermission -> {
      // The subscription state is only queried when availability is neither PLUS nor LEGACY.
      if (renderProps.featureAvailability == EntityFeatureAvailability.PLUS ||
        renderProps.featureAvailability == EntityFeatureAvailability.LEGACY
      ) {
        // The empty worker finishes at once, so its handler emits Successful without querying the
        // subscription manager.
        context.runningWorker(Worker.from { }) {
          action {
            setOutput(Successful)
          }
        }
      } else {
        // firstOrError takes only the first subscription state, so later changes never re-run this
        // check.
        context.runningWorker(
          invoicesSubscriptionManager.subscriptionState()
            .firstOrError()
            .asWorker()
        ) {
          if (it.isEffectivelyActive()) {
            action {
              setOutput(Successful)
            }
          } else {
            action {
              state = State.ShowingPermissionDeniedModal
            }
          }
        }
      }
      GlassSpinnerScreen
    }

    State.ShowingPermissionDeniedModal -> {
      // The side effect is keyed by the campaign name, so the view event is logged once while this
      // state and campaign stay the same, not on every render.
      context.runningSideEffect(renderProps.upsellType.campaignName) {
        val event = ViewInvoicesPlusUpsell(renderProps.upsellType)
        analytics.logEvent(event)
        invoicesCdpLogger.logInvoicesViewEvent(event)
      }
      PermissionDeniedDialog(
        context.eventHandler {
          // The close is logged to both loggers before the output ends the modal.
          analytics.logEvent(CloseInvoicesPlusUpsell)
          invoicesCdpLogger.logInvoicesClickEvent(CloseInvoicesPlusUpsell)
          setOutput(PermissionDeniedAcknowledged)
        }
      )
    }
  }

  override fun snapshotState(state: State): Snapshot = state.toSnapshot()
}
