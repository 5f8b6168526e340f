/*
 * Runs the send-invoice-reminder flow as a state machine. The user edits a message, a reminder
 * request runs, and a confirmation child then shows success or failure. State moves from
 * EditingConfirmationMessage to SendingReminder and then to ShowingSendReminderSuccess or
 * ShowingSendReminderFailure. render picks one branch for each state, and while sending, a keyed
 * worker awaits the service call and its response replaces the state. The state is parceled into
 * the snapshot and restored in initialState, and Output tells the parent whether the reminder went
 * out.
 */
package com.squareup.invoices.ui.sendreminder

import android.os.Parcel
import android.os.Parcelable
import com.squareup.invoices.ClientInvoiceServiceHelper
import com.squareup.invoices.ui.confirmation.InvoicesAppletConfirmationWorkflow
import com.squareup.protos.client.invoice.Invoice
import com.squareup.receiving.SuccessOrFailure
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject
import kotlinx.coroutines.rx2.await
import okio.ByteString

class SendInvoiceReminderWorkflow @Inject constructor(
  private val clientInvoiceServiceHelper: ClientInvoiceServiceHelper,
  private val confirmationPropsFactory: InvoicesAppletConfirmationWorkflow.Props.Factory,
  private val invoicesAppletConfirmationWorkflow: InvoicesAppletConfirmationWorkflow
) : StatefulWorkflow<SendInvoiceReminderWorkflow.Props, SendInvoiceReminderWorkflow.State,
    SendInvoiceReminderWorkflow.Output, LayerRendering>() {

  /**
   * Props is parceled with Java serialization of the invoice, so createFromParcel must read
   * exactly the one serializable that writeToParcel writes.
   */
  data class Props(val invoice: Invoice) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeSerializable(invoice)
    }

    companion object CREATOR : Parcelable.Creator<Props> {
      override fun createFromParcel(parcel: Parcel) =
        Props(parcel.readSerializable() as Invoice)

      override fun newArray(size: Int): Array<Props?> = arrayOfNulls(size)
    }
  }

  sealed class State : Parcelable {
    object EditingConfirmationMessage : State() {
      override fun describeContents() = 0

      override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes a single int that createFromParcel reads back and discards, so these two methods
        // must stay paired or the parcel position drifts.
        parcel.writeInt(1)
      }

      @JvmField
      val CREATOR: Parcelable.Creator<EditingConfirmationMessage> =
        object : Parcelable.Creator<EditingConfirmationMessage> {
          override fun createFromParcel(parcel: Parcel): EditingConfirmationMessage {
            parcel.readInt()
            return EditingConfirmationMessage
          }

          override fun newArray(size: Int): Array<EditingConfirmationMessage?> = arrayOfNulls(size)
        }
    }

    /**
     * The message may be null, and writeString and readString carry that null through a parcel
     * round trip.
     */
    data class SendingReminder(val message: String?) : State() {
      override fun describeContents() = 0

      override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
      }

      companion object CREATOR : Parcelable.Creator<SendingReminder> {
        override fun createFromParcel(parcel: Parcel) = SendingReminder(parcel.readString())

        override fun newArray(size: Int): Array<SendingReminder?> = arrayOfNulls(size)
      }
    }

    data class ShowingSendReminderSuccess(
      val confirmationProps: InvoicesAppletConfirmationWorkflow.Props
    ) : State() {
      override fun describeContents() = 0

      override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The parcel layout belongs entirely to the confirmation Props, because the creator below
        // reads it back through Props.CREATOR.
        confirmationProps.writeToParcel(parcel, flags)
      }

      companion object CREATOR : Parcelable.Creator<ShowingSendReminderSuccess> {
        override fun createFromParcel(parcel: Parcel) = ShowingSendReminderSuccess(
          InvoicesAppletConfirmationWorkflow.Props.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<ShowingSendReminderSuccess?> = arrayOfNulls(size)
      }
    }

    data class ShowingSendReminderFailure(
      val confirmationProps: InvoicesAppletConfirmationWorkflow.Props
    ) : State() {
      override fun describeContents() = 0

      override fun writeToParcel(parcel: Parcel, flags: Int) {
        confirmationProps.writeToParcel(parcel, flags)
      }

      companion object CREATOR : Parcelable.Creator<ShowingSendReminderFailure> {
        override fun createFromParcel(parcel: Parcel) = ShowingSendReminderFailure(
          InvoicesAppletConfirmationWorkflow.Props.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<ShowingSendReminderFailure?> = arrayOfNulls(size)
      }
    }
  }

  /**
   * @param isSuccessful true if reminder is successfully send
   */
  data class Output(val isSuccessful: Boolean)

  /**
   * onSendReminder receives the message text the user typed, which becomes the SendingReminder
   * message.
   */
  data class Screen(
    val recipientEmails: List<String>,
    val onBack: () -> Unit,
    val onSendReminder: (String) -> Unit
  ) : LayerRendering

  override fun initialState(
    props: Props,
    snapshot: Snapshot?
  ): State {
    // An empty or missing snapshot starts from the editing screen.
    val bytes: ByteString? = snapshot?.bytes?.takeIf { it.size > 0 }
    // Rebuilds the State from the snapshot bytes with an Android Parcel, which reverses what
    // snapshotState wrote.
    val restored: State? = bytes?.let {
      val parcel = Parcel.obtain()
      val byteArray = it.toByteArray()
      parcel.unmarshall(byteArray, 0, byteArray.size)
      // unmarshall leaves the data position at the end of the bytes, so the position is rewound
      // before reading or readParcelable would find nothing.
      parcel.setDataPosition(0)
      // The non-null assertion makes a snapshot that decodes to null fail here rather than
      // silently falling back to the editing state.
      val restoredState = parcel.readParcelable<State>(Snapshot::class.java.classLoader)!!
      parcel.recycle()
      restoredState
    }
    return restored ?: State.EditingConfirmationMessage
  }

  /**
   * initialState reads these bytes back as a parcelable State, so each State subclass needs a
   * working CREATOR.
   */
  override fun snapshotState(state: State): Snapshot = state.toSnapshot()

  override fun render(
    renderProps: Props,
    renderState: State,
    context: RenderContext
  ): LayerRendering {
    return when (renderState) {
      is State.ShowingSendReminderSuccess -> renderConfirmationSuccess(context, renderState.confirmationProps)
      is State.ShowingSendReminderFailure -> renderConfirmationFailure(context, renderState.confirmationProps)
      is State.SendingReminder -> {
        // This call is made on every render in this state. Only the worker under the
        // "send_reminder" key is kept running across renders, and Worker.from runs the await only
        // once that worker starts.
        val sendReminder = clientInvoiceServiceHelper.sendReminder(
          renderProps.invoice.id_pair,
          renderState.message
        )
        context.runningWorker(
          Worker.from { sendReminder.await() },
          "send_reminder"
        ) { response ->
          action {
            // On success, the confirmation shows the payer's buyer email. On failure, the whole
            // failure response goes to the factory to build the confirmation props.
            state = when (response) {
              is SuccessOrFailure.HandleSuccess -> State.ShowingSendReminderSuccess(
                confirmationPropsFactory.createSendReminderSuccess(props.invoice.payer.buyer_email)
              )
              is SuccessOrFailure.ShowFailure -> State.ShowingSendReminderFailure(
                confirmationPropsFactory.createSendReminderFailure(response)
              )
            }
          }
        }
        // The editing screen stays up while the request runs, so back still ends the flow with
        // isSuccessful false.
        renderProps.toScreen(
          onBack = context.eventHandler { setOutput(Output(isSuccessful = false)) },
          onSendReminder = context.eventHandler { message ->
            state = State.SendingReminder(message)
          }
        )
      }
      is State.EditingConfirmationMessage -> {
        renderProps.toScreen(
          onBack = context.eventHandler { setOutput(Output(isSuccessful = false)) },
          onSendReminder = context.eventHandler { message ->
            state = State.SendingReminder(message)
          }
        )
      }
    }
  }

  private fun Props.toScreen(
    onBack: () -> Unit,
    onSendReminder: (message: String) -> Unit
  ): Screen {
    // Puts the payer's email first, followed by any additional recipients. A payer plus two
    // additional recipients gives a list of three emails.
    val recipientEmails = listOf(invoice.payer.buyer_email) + invoice.additional_recipient_email
    return Screen(recipientEmails, onBack, onSendReminder)
  }

  private fun renderConfirmationSuccess(
    context: RenderContext,
    props: InvoicesAppletConfirmationWorkflow.Props
  ): LayerRendering = context.renderChild(invoicesAppletConfirmationWorkflow, props) {
    // Whatever the confirmation child outputs, finishing it on the success path ends this workflow
    // with isSuccessful true.
    action { setOutput(Output(isSuccessful = true)) }
  }

  private fun renderConfirmationFailure(
    context: RenderContext,
    props: InvoicesAppletConfirmationWorkflow.Props
  ): LayerRendering = context.renderChild(invoicesAppletConfirmationWorkflow, props) {
    // Finishing the confirmation on the failure path reports isSuccessful false, the same result
    // as pressing back.
    action { setOutput(Output(isSuccessful = false)) }
  }
}
