/*
 * Shows an invoice's timeline screen and can switch to a child workflow for sending a reminder.
 * The state is one of two data-less objects: the timeline, which is the default, and the reminder.
 * The timeline's call-to-action handler moves to the reminder state, and any output from the
 * reminder child moves back. Back on the timeline emits Unit to the parent. The state is saved as
 * a Parcelable snapshot and restored when the workflow starts.
 */
package com.squareup.invoices.ui.timeline

import android.content.res.Resources
import android.os.Parcelable
import com.squareup.features.invoices.widgets.EventHandler
import com.squareup.features.invoices.widgets.SectionElement.TimelineData
import com.squareup.invoices.DisplayDetails
import com.squareup.invoices.DisplayDetails.Invoice
import com.squareup.invoices.applet.impl.R
import com.squareup.invoices.ui.InvoiceDetailTimelineDataFactory
import com.squareup.invoices.ui.sendreminder.SendInvoiceReminderWorkflow
import com.squareup.invoices.ui.timeline.InvoiceTimelineWorkflow.Props
import com.squareup.invoices.ui.timeline.InvoiceTimelineWorkflow.State
import com.squareup.invoices.ui.timeline.InvoiceTimelineWorkflow.State.DisplayingSendReminder
import com.squareup.invoices.ui.timeline.InvoiceTimelineWorkflow.State.DisplayingTimeline
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class InvoiceTimelineWorkflow @Inject constructor(
  private val invoiceDetailTimelineDataFactory: InvoiceDetailTimelineDataFactory,
  private val invoiceTimelineEventHandlerFactory: InvoiceTimelineEventHandlerFactory,
  private val sendInvoiceReminderWorkflow: SendInvoiceReminderWorkflow,
  private val resources: Resources
) : StatefulWorkflow<Props, State, Unit, LayerRendering>() {
  /**
   * Both states are singleton objects, so a snapshot holds only which screen is showing, not any
   * invoice data.
   */
  sealed class State : Parcelable {
    @Parcelize
    object DisplayingTimeline : State()

    @Parcelize
    object DisplayingSendReminder : State()
  }

  @Parcelize
  data class Props(val displayDetails: DisplayDetails) : Parcelable

  data class Screen(
    val title: String,
    val timelineData: TimelineData,
    val onBack: () -> Unit,
    val ctaHandler: EventHandler
  ) : LayerRendering

  /**
   * A null snapshot, or one that yields no State, falls back to the timeline.
   */
  override fun initialState(
    props: Props,
    snapshot: Snapshot?
  ): State = snapshot?.toParcelable<State>() ?: DisplayingTimeline

  override fun render(
    renderProps: Props,
    renderState: State,
    context: RenderContext
  ): LayerRendering {
    // Series details fail here with an IllegalStateException before any screen is built, so both
    // branches below may treat the details as an Invoice.
    check(renderProps.displayDetails is Invoice) { "Cannot display timeline for series." }
    return when (renderState) {
      DisplayingTimeline -> Screen(
          title = resources.getString(R.string.invoice_timeline_title),
          timelineData = invoiceDetailTimelineDataFactory.create(
              (renderProps.displayDetails as Invoice).details, false
          ),
          onBack = context.eventHandler { setOutput(Unit) },
          ctaHandler = invoiceTimelineEventHandlerFactory.create(
              renderProps.displayDetails,
              context.eventHandler {
                // This is the only transition into the reminder state.
                state = DisplayingSendReminder
              }
          )
      )

      // The child's rendering is returned as this workflow's rendering, and any output from the
      // child returns to the timeline.
      DisplayingSendReminder -> context.renderChild(
          sendInvoiceReminderWorkflow,
          props = SendInvoiceReminderWorkflow.Props(
              renderProps.displayDetails.invoice
          ),
          handler = {
            action { state = DisplayingTimeline }
          }
      )
    }
  }

  /**
   * Stores the current state object so initialState can restore it.
   */
  override fun snapshotState(state: State): Snapshot = state.toSnapshot()
}
