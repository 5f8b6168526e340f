/*
 * Runs the resend-email flow as a three-state machine. It starts by rendering the resending child,
 * then moves to a success or failure message depending on that child's output. It emits Unit to
 * its parent when the flow is aborted or a message is dismissed. State is saved as a parcel in the
 * snapshot and restored at start. Each rendering is placed on the card layer.
 */
package com.squareup.banklinking.resendemail

import android.os.Parcel
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.banklinking.ResendEmailProps
import com.squareup.banklinking.ResendEmailWorkflow
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject
import kotlin.Unit

@ContributesBinding(ActivityScope::class, boundType = ResendEmailWorkflow::class)
class RealResendEmailWorkflow @Inject constructor(
  private val resendingEmailWorkflow: ResendingEmailWorkflow,
  private val resendEmailSuccessWorkflow: ResendEmailSuccessWorkflow,
  private val resendEmailFailureWorkflow: ResendEmailFailureWorkflow
) : StatefulWorkflow<ResendEmailProps, ResendEmailState, Unit, Map<PosLayering, Screen<*, *>>>(),
  ResendEmailWorkflow {
  override fun initialState(
    props: ResendEmailProps,
    snapshot: Snapshot?
  ): ResendEmailState {
    // Restore the state from the parcel stored in the snapshot, if there is one.
    val restored: ResendEmailState? = snapshot?.bytes?.takeIf { it.size > 0 }?.let { bytes ->
      val parcel = Parcel.obtain()
      val byteArray = bytes.toByteArray()
      parcel.unmarshall(byteArray, 0, byteArray.size)
      // Rewind after unmarshalling, because unmarshalling leaves the read position at the end of
      // the data and the read would otherwise start past it.
      parcel.setDataPosition(0)
      // The non-null assertion throws if the parcel holds a null state.
      val result = parcel.readParcelable<ResendEmailState>(Snapshot::class.java.classLoader)!!
      parcel.recycle()
      result
    }
    // A missing or empty snapshot starts the flow in ResendingEmail.
    return restored ?: ResendEmailState.ResendingEmail
  }

  override fun render(
    props: ResendEmailProps,
    state: ResendEmailState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> = when (state) {
    ResendEmailState.ResendingEmail -> {
      context.renderChild(
          resendingEmailWorkflow,
          props
      ) { output ->
        action {
          when (output) {
            // Aborting skips both message screens and ends the flow at once.
            ResendingEmailOutput.Aborted -> setOutput(Unit)
            ResendingEmailOutput.EmailResent -> this.state = ResendEmailState.ShowingSuccessMessage
            is ResendingEmailOutput.EmailNotResent ->
              this.state = ResendEmailState.ShowingFailureMessage(output.failureMessage)
          }
        }
      }.asLegacyScreen()
    }
    ResendEmailState.ShowingSuccessMessage -> {
      // The success child takes no props, and any output from it ends the flow.
      context.renderChild(
          child = resendEmailSuccessWorkflow
      ) { action { setOutput(Unit) } }.asLegacyScreen()
    }
    is ResendEmailState.ShowingFailureMessage -> {
      // The failure message kept in state is passed down, so the failure screen shows what the
      // resending step reported.
      context.renderChild(
          child = resendEmailFailureWorkflow,
          props = ResendEmailFailureProps(state.failureMessage)
      ) { action { setOutput(Unit) } }.asLegacyScreen()
    }
  }.toPosLayer(PosLayering.CARD)

  /**
   * initialState reads these snapshot bytes back as a marshalled parcel of the state.
   */
  override fun snapshotState(state: ResendEmailState): Snapshot = state.toSnapshot()
}
