/*
 * Runs up to four confirmation prompts before an invoice is sent or scheduled, then runs the send
 * worker. getNextState picks the first prompt that comes later in STATE_ORDERING than the current
 * state and whose condition holds for the props. If none qualifies it returns SendingInvoice. Each
 * confirm handler calls getNextState again with the current state, and each cancel emits
 * Cancelled. The sendUpdates flag travels inside the state so the final SendingInvoice state can
 * give it to the worker. The state is parcelled into the snapshot and read back in initialState.
 */
package com.squareup.invoice.edit.workflows.send

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.protos.client.invoice.DeliveryMethod
import com.squareup.settings.server.Features
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject
import kotlin.reflect.KClass
import kotlinx.parcelize.Parcelize

/**
 * Both parts must hold: a blocked number with email delivery gives false, as does SMS delivery to
 * a number not in the list.
 */
internal fun PromptAndSendInvoiceProps.isPayerOptedOut(): Boolean =
  blockedSmsRecipients.any { it == invoice.payer.buyer_phone_number } &&
    invoice.delivery_method == DeliveryMethod.SMS

/**
 * True only while editing a non-draft sent or shared single invoice that is not delivered by
 * manual sharing.
 */
internal fun PromptAndSendInvoiceProps.canSendUpdatesToPayer(): Boolean =
  editInvoiceContext.isEditingNonDraftSentOrSharedSingleInvoice &&
    invoice.delivery_method != DeliveryMethod.SHARE_MANUALLY

class PromptAndSendInvoiceWorkflow @Inject constructor(
  private val sendOrScheduleInvoiceWorkerFactory: SendOrScheduleInvoiceWorkerFactory,
  private val recurringSeriesHelper: RecurringHelper,
  private val features: Features
) : StatefulWorkflow<PromptAndSendInvoiceProps, PromptAndSendInvoiceWorkflow.State, SendInvoiceOutput, Map<PosLayering, Screen<*, *>>>() {

  /**
   * Every state carries sendUpdates so the choice made at the send-updates prompt, or the default,
   * survives the later prompts; the two object states fix it to false.
   */
  sealed class State : Parcelable {
    abstract val sendUpdates: Boolean

    @Parcelize
    data class SendingInvoice(override val sendUpdates: Boolean) : State()

    @Parcelize
    object ShowingEndOfMonthForSeriesDialog : State() {
      override val sendUpdates: Boolean = false
    }

    @Parcelize
    data class ShowingConfirmSmsDialog(override val sendUpdates: Boolean) : State()

    @Parcelize
    data class ShowingSendUpdatesDialog(override val sendUpdates: Boolean) : State()

    @Parcelize
    object ShowingConfirmUpdateSeriesDialog : State() {
      override val sendUpdates: Boolean = false
    }
  }

  override fun initialState(
    props: PromptAndSendInvoiceProps,
    snapshot: Snapshot?
  ): State {
    // A null snapshot or one with zero bytes means there is nothing to restore, so the first state
    // is computed from the props.
    val restoredState = snapshot?.bytes()?.let {
      if (it.size > 0) {
        val parcel = Parcel.obtain()
        val bytes = it.toByteArray()
        parcel.unmarshall(bytes, 0, bytes.size)
        parcel.setDataPosition(0)
        // Throws if the parcel holds no State; the class loader lets the Parcelable State
        // subclasses be found.
        val state = parcel.readParcelable<State>(Snapshot::class.java.classLoader)!!
        parcel.recycle()
        state
      } else {
        null
      }
    }
    // A fresh start passes no current state, so every prompt is still eligible.
    return restoredState ?: getNextState(props)
  }

  override fun render(
    renderProps: PromptAndSendInvoiceProps,
    renderState: State,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Each prompt state renders a dialog whose confirm handler advances with getNextState and
    // whose cancel handler ends the flow with Cancelled.
    val screens: LayerRendering = when (renderState) {
      is State.ShowingConfirmSmsDialog -> {
        val deliverToPhone = renderProps.invoice.payer.buyer_phone_number
        ConfirmSmsConsentDialog(
            formattedPhoneNumber = deliverToPhone,
            onCancel = context.eventHandler { setOutput(SendInvoiceOutput.Cancelled) },
            onConfirm = context.eventHandler { state = getNextState(props, state) }
        )
      }
      is State.ShowingSendUpdatesDialog -> {
        // Both answers advance the flow and override the sendUpdates value that the later states
        // carry.
        SendUpdatesDialog(
            onSendUpdates = context.eventHandler { state = getNextState(props, state, sendUpdates = true) },
            onDoNotSendUpdates = context.eventHandler { state = getNextState(props, state, sendUpdates = false) }
        )
      }
      is State.ShowingEndOfMonthForSeriesDialog -> {
        EndOfMonthForSeriesDialog(
            onConfirm = context.eventHandler { state = getNextState(props, state) },
            onCancel = context.eventHandler { setOutput(SendInvoiceOutput.Cancelled) }
        )
      }
      State.ShowingConfirmUpdateSeriesDialog -> {
        ConfirmUpdateSeriesDialog(
            onUpdateSeries = context.eventHandler { state = getNextState(props, state) },
            onCancel = context.eventHandler { setOutput(SendInvoiceOutput.Cancelled) }
        )
      }
      is State.SendingInvoice -> {
        // The worker gets the sendUpdates value carried by the state, not a recomputed default.
        val sendInvoiceWorker = sendOrScheduleInvoiceWorkerFactory.create(
            renderProps.invoice,
            renderProps.recurrenceRule,
            renderProps.relativeServiceDate,
            renderState.sendUpdates,
            renderProps.editInvoiceContext.templateToken
        )
        // The key is built from the string forms of the invoice and the rule. A re-render with
        // equal values keeps the running worker, and a change in either value starts a new one.
        val worKey = "${renderProps.invoice}${renderProps.recurrenceRule}"
        context.runningWorker(sendInvoiceWorker, key = worKey) { sent ->
          action { setOutput(sent) }
        }
        // The spinner stays up until the worker emits, and that result becomes this workflow's
        // output.
        GlassSpinnerScreen
      }
    }
    // Whatever was chosen is shown in the dialog layer, which replaces any earlier prompt there.
    return screens.asLegacyScreen().toPosLayer(PosLayering.DIALOG)
  }

  /**
   * With no explicit sendUpdates, the value is taken from currState, or from
   * getDefaultSendUpdatesValue when there is no current state.
   */
  private fun getNextState(
    props: PromptAndSendInvoiceProps,
    currState: State? = null,
    sendUpdates: Boolean = currState?.sendUpdates ?: getDefaultSendUpdatesValue(props)
  ): State {
    // SendingInvoice is terminal; asking for a step after it throws IllegalStateException.
    check(currState !is State.SendingInvoice) { "No next step after $currState" }

    // Example: SMS delivery to an unblocked number, no recurrence rule, not editing. From null the
    // end-of-month and send-updates checks fail, so the result is ShowingConfirmSmsDialog(false).
    // After confirm, only the update-series prompt is later, and it fails outside series editing,
    // giving SendingInvoice(false).
    return when {
      currState.isBefore<State.ShowingEndOfMonthForSeriesDialog>() &&
          canShowEndOfMonthForSeriesDialog(props) -> {
        State.ShowingEndOfMonthForSeriesDialog
      }

      currState.isBefore<State.ShowingSendUpdatesDialog>() &&
          canShowSendUpdatesDialog(props) -> {
        State.ShowingSendUpdatesDialog(sendUpdates)
      }

      currState.isBefore<State.ShowingConfirmSmsDialog>() &&
          canShowConfirmSmsDialog(props) -> {
        State.ShowingConfirmSmsDialog(sendUpdates)
      }

      currState.isBefore<State.ShowingConfirmUpdateSeriesDialog>() &&
          canShowConfirmUpdateSeriesDialog(props) -> {
        State.ShowingConfirmUpdateSeriesDialog
      }

      else -> State.SendingInvoice(sendUpdates)
    }
  }

  /**
   * Only recurring invoices qualify; the helper decides whether the series lands past day 28 of a
   * month.
   */
  private fun canShowEndOfMonthForSeriesDialog(props: PromptAndSendInvoiceProps) =
    props.recurrenceRule != null &&
        recurringSeriesHelper.willSeriesRecurEndOfMonth(props.invoice, props.recurrenceRule)

  /**
   * Asks for SMS consent only when delivering by SMS to a number that is not blocked.
   */
  private fun canShowConfirmSmsDialog(props: PromptAndSendInvoiceProps) =
    props.invoice.delivery_method == DeliveryMethod.SMS && !props.isPayerOptedOut()

  /**
   * Also gated on the SMS delivery feature flag.
   */
  private fun canShowConfirmUpdateSeriesDialog(props: PromptAndSendInvoiceProps) =
    props.editInvoiceContext.isEditingNonDraftSeries &&
        features.isEnabled(Features.Feature.INVOICES_ALLOW_SMS_DELIVERY_METHOD)

  /**
   * Skipped for blocked SMS payers, since the updates could not reach them.
   */
  private fun canShowSendUpdatesDialog(props: PromptAndSendInvoiceProps) =
    props.canSendUpdatesToPayer() &&
        features.isEnabled(Features.Feature.INVOICES_ALLOW_SMS_DELIVERY_METHOD) &&
        !props.isPayerOptedOut()

  // A null state comes before every prompt.
  private inline fun <reified T : State> State?.isBefore(): Boolean {
    if (this == null) return true
    val stateType = this::class
    val other = T::class
    // getNextState rejects SendingInvoice first, so only the listed prompt states reach these
    // checks; any other state throws IllegalArgumentException.
    require(stateType in STATE_ORDERING) { "Unknown ordering for state $stateType" }
    require(other in STATE_ORDERING) { "Unknown ordering for state $other" }
    // Strictly less-than, so a prompt never counts as before itself and is never shown twice.
    return STATE_ORDERING.indexOf(stateType) < STATE_ORDERING.indexOf(other)
  }

  private companion object {
    // Order in which the prompts are shown before the invoice is sent.
    private val STATE_ORDERING: List<KClass<out State>> = listOf(
        State.ShowingEndOfMonthForSeriesDialog::class,
        State.ShowingSendUpdatesDialog::class,
        State.ShowingConfirmSmsDialog::class,
        State.ShowingConfirmUpdateSeriesDialog::class
    )
  }

  /**
   * A blocked SMS payer defaults to no updates; otherwise the default follows whether updates can
   * reach the payer.
   */
  private fun getDefaultSendUpdatesValue(props: PromptAndSendInvoiceProps): Boolean {
    if (props.isPayerOptedOut()) return false
    return props.canSendUpdatesToPayer()
  }

  /**
   * Parcels the state into the snapshot; initialState reverses this.
   */
  override fun snapshotState(state: State): Snapshot = state.toSnapshot()
}
