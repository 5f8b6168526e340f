/*
 * Shows an upsell message on the balance applet, driven by what the upseller reports. Each render
 * runs a worker on the upseller's stream and copies every emitted ShowUpsell value into state. The
 * stored value is then mapped to visibility, title, message and button text. The screen's click
 * callback reports the shown upsell to the upseller and emits Unit output. The dismiss callback
 * only reports it. State starts at None and is not snapshotted.
 */
package com.squareup.ui.balance.upsell

import com.squareup.balance.asdefault.StoredBalanceAssignmentProvider
import com.squareup.balance.core.R
import com.squareup.balance.squarecard.upsell.SquareCardUpseller
import com.squareup.protos.bizbank.service.BalanceAsDefaultAssignment
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import io.reactivex.BackpressureStrategy
import javax.inject.Inject
import kotlinx.coroutines.reactive.asFlow

class BalanceSquareCardUpsellWorkflow
@Inject constructor(
    private val squareCardUpseller: SquareCardUpseller,
    private val storedBalanceAssignmentProvider: StoredBalanceAssignmentProvider,
) : StatefulWorkflow<Unit, BalanceSquareCardUpsellState, Unit, BalanceSquareCardUpsellScreen>() {

  override fun initialState(
    props: Unit,
    snapshot: Snapshot?,
  ): BalanceSquareCardUpsellState {
    // Starting at None keeps the upsell hidden until the upseller's stream emits. Because
    // snapshotState returns null, a restored workflow also starts here.
    return BalanceSquareCardUpsellState(SquareCardUpseller.ShowUpsell.None)
  }

  override fun render(
    renderProps: Unit,
    renderState: BalanceSquareCardUpsellState,
    context: RenderContext,
  ): BalanceSquareCardUpsellScreen {
    // The worker has to be declared on every render so the workflow runtime keeps it running.
    // BUFFER backpressure queues emissions rather than dropping them while the flow is collected.
    context.runningWorker(
        squareCardUpseller.showUpsellOnBalanceApplet()
            .toFlowable(BackpressureStrategy.BUFFER)
            .asFlow()
            .asWorker()
    ) { showSquareCardUpsell ->
      action {
        // The emitted value replaces the stored upsell, and the new state triggers a re-render
        // with the matching texts.
        state = state.copy(showSquareCardUpsell)
      }
    }

    val showUpsell = renderState.showUpsell

    val showUpsellMessage: Boolean
    val message: TextModel<String>
    val buttonText: TextModel<String>
    val title: TextModel<String>
    // Every branch assigns all four vals, so this when must cover each ShowUpsell value. A new
    // value needs its own branch here.
    when (showUpsell) {
      SquareCardUpseller.ShowUpsell.None -> {
        message = TextModel.empty
        buttonText = TextModel.empty
        title = TextModel.empty
        showUpsellMessage = false
      }
      SquareCardUpseller.ShowUpsell.SquareCard -> {
        message = ResourceString(R.string.square_card_upsell_message)
        buttonText = ResourceString(R.string.square_card_upsell_button_text)
        // The assignment is read only while rendering, not observed. A change in it shows up only
        // on a later render.
        title = if (storedBalanceAssignmentProvider.assignment == BalanceAsDefaultAssignment.TEST) {
          ResourceString(R.string.square_card_upsell_title_stored_balance_variant)
        } else {
          ResourceString(R.string.square_card_upsell_title)
        }
        showUpsellMessage = true
      }
      SquareCardUpseller.ShowUpsell.SquareChecking -> {
        message = ResourceString(R.string.square_card_upsell_message_checking)
        buttonText = ResourceString(R.string.square_card_upsell_button_text_checking)
        title = ResourceString(R.string.square_card_upsell_title_checking)
        showUpsellMessage = true
      }
    }

    // Both callbacks report the upsell captured at this render. Only onSquareCardUpsellClicked
    // emits output; onSquareCardUpsellDismissed just records the dismissal.
    return BalanceSquareCardUpsellScreen(
        showUpsellMessage,
        title,
        message,
        buttonText,
        onSquareCardUpsellClicked = {
          squareCardUpseller.upsellOnBalanceAppletDismissed(renderState.showUpsell)

          context.actionSink.send(
              action {
                // Unit output tells the parent that the upsell was tapped; the dismissal was
                // already reported just above.
                setOutput(Unit)
              }
          )
        },
        onSquareCardUpsellDismissed = {
          squareCardUpseller.upsellOnBalanceAppletDismissed(renderState.showUpsell)
        }
    )
  }

  // Returning null means the upsell state is never persisted.
  override fun snapshotState(state: BalanceSquareCardUpsellState): Snapshot? {
    return null
  }
}
