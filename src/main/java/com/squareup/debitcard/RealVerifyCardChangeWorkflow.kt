/*
 * Runs one verify-card-change call with the props' tokens and shows its outcome. In Verifying it
 * shows the progress screen and runs the call as a worker; the SuccessOrFailure result moves the
 * state to Verified or Failed. Both end screens emit Unit, which ends the flow. A snapshot taken
 * after the call skips it, while one taken in Verifying sends the request again.
 */
package com.squareup.debitcard

import android.os.Parcelable
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.dagger.ActivityScope
import com.squareup.protos.client.instantdeposits.VerifyCardChangeRequest
import com.squareup.receiving.SuccessOrFailure
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * Confirms a change of the debit card from the emailed link's tokens, then tells whether it was
 * confirmed. Done on either outcome ends the flow.
 */
@ContributesBinding(ActivityScope::class, boundType = VerifyCardChangeWorkflow::class)
class RealVerifyCardChangeWorkflow @Inject constructor(
  private val linkDebitCardService: LinkDebitCardService
) : StatefulWorkflow<VerifyCardChangeProps, RealVerifyCardChangeWorkflow.State, Unit, Map<PosLayering, Screen<*, *>>>(),
  VerifyCardChangeWorkflow {

  /** Where the confirmation stands. */
  sealed class State : Parcelable {
    @Parcelize
    object Verifying : State()

    @Parcelize
    object Verified : State()

    @Parcelize
    object Failed : State()
  }

  override fun initialState(
    props: VerifyCardChangeProps,
    snapshot: Snapshot?
  ): State = snapshot?.toParcelable() ?: State.Verifying

  override fun render(
    renderProps: VerifyCardChangeProps,
    renderState: State,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Shared by both end screens. There is no path back to Verifying, so a failed verification
    // cannot be retried inside this flow.
    val done = { context.actionSink.send(action { setOutput(Unit) }) }
    val screen = when (renderState) {
      State.Verifying -> {
        // The tokens are sent exactly as the props hold them, nulls included. Later renders in
        // Verifying do not start the request again.
        context.runningWorker(
          linkDebitCardService.verifyCardChange(
            VerifyCardChangeRequest.Builder()
              .confirmation_debit_token(renderProps.confirmationDebitToken)
              .unit_token(renderProps.unitToken)
              .build()
          ).successOrFailure().asWorker()
        ) { result ->
          action {
            // Any result other than HandleSuccess becomes Failed.
            state = if (result is SuccessOrFailure.HandleSuccess) State.Verified else State.Failed
          }
        }
        VerifyingCardChangeScreen.asLegacyScreen()
      }
      State.Verified -> VerifyCardChangeSuccessScreen(onDone = done).asLegacyScreen()
      State.Failed -> VerifyCardChangeFailureScreen(onDone = done).asLegacyScreen()
    }
    // Every state is shown on the card layer only.
    return screen.toPosLayer(PosLayering.CARD)
  }

  override fun snapshotState(state: State): Snapshot = state.toSnapshot()
}
