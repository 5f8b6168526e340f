/*
 * Drives the checking account home screen as a workflow whose state decides whether a
 * cancel-account flow is layered over the body. Props carry optional card data, and its name on
 * card labels the body. Body events either send an output to the parent or switch the state to
 * closing. The child flow's outputs either return to the data view or end this workflow with a
 * back output. State is saved as parcel bytes and read back from them when the workflow restarts.
 */
package com.squareup.balance.squarecard.home.checking

import android.os.Parcel
import com.squareup.container.PosLayering
import com.squareup.protos.client.bizbank.ListCardsResponse.CardData
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.ui.toSnapshot
import dagger.Lazy
import javax.inject.Inject

internal class SquareCheckingHomeWorkflow @Inject constructor(
  private val cancelCheckingWorkflow: Lazy<CancelCheckingWorkflow>
) : StatefulWorkflow<CardData?, SquareCheckingHomeState, SquareCheckingHomeOutput, Map<PosLayering, Screen<*, *>>>() {
  override fun initialState(
    props: CardData?,
    savedState: Snapshot?
  ): SquareCheckingHomeState = savedState?.bytes
      // An empty snapshot means there is no saved state.
      ?.takeIf { it.size > 0 }
      ?.let { bytes ->
        val parcel = Parcel.obtain()
        // The parcel must be unmarshalled and then rewound to position zero before reading, or
        // readParcelable would start at the end of the data.
        val byteArray = bytes.toByteArray()
        parcel.unmarshall(byteArray, 0, byteArray.size)
        parcel.setDataPosition(0)
        // The double bang throws if the bytes hold no parcelable of this state type.
        val restored = parcel.readParcelable<SquareCheckingHomeState>(Snapshot::class.java.classLoader)!!
        parcel.recycle()
        restored
      } ?: SquareCheckingHomeState.DisplayingData

  override fun render(
    renderProps: CardData?,
    renderState: SquareCheckingHomeState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return PosLayering.fullStack(
        body = body(context, renderProps).asLegacyScreen(),
        sheet = when (renderState) {
          SquareCheckingHomeState.DisplayingData -> {
            // No modals to display
            null
          }
          SquareCheckingHomeState.ClosingAccount -> {
            // Dagger's Lazy defers building the cancel workflow until the first render in the
            // closing state.
            context.renderChild(cancelCheckingWorkflow.get()) { output ->
              action {
                when (output) {
                  CancelCheckingOutput.BackFromCancelChecking -> {
                    state = SquareCheckingHomeState.DisplayingData
                  }
                  // Finishing cancellation leaves this workflow with a back output, so the state
                  // is left as it is.
                  CancelCheckingOutput.FinishedCancelChecking -> {
                    setOutput(SquareCheckingHomeOutput.BackFromSquareCheckingHome)
                  }
                }
              }
            }
          }
        }
    )
  }

  override fun snapshotState(state: SquareCheckingHomeState): Snapshot = state.toSnapshot()

  private fun body(
    renderContext: RenderContext,
    renderProps: CardData?
  ): LayerRendering = SquareCheckingHomeRendering(
      cardName = (renderProps?.name_on_card?.let(::FixedText) ?: TextModel.empty),
      onOrderANewCard = renderContext.eventHandler {
        setOutput(SquareCheckingHomeOutput.OrderSquareCard)
      },
      onCloseCheckingAccount = renderContext.eventHandler {
        state = SquareCheckingHomeState.ClosingAccount
      },
      onBack = renderContext.eventHandler {
        setOutput(SquareCheckingHomeOutput.BackFromSquareCheckingHome)
      }
  )
}
