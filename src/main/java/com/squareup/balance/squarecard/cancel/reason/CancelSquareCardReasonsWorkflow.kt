/*
 * Builds the screen where a user picks why a card is being canceled. It picks one of two sets of
 * string resources depending on whether the checking rebrand is active. The workflow holds no
 * state. Each render wraps the chosen resource ids in ResourceString and turns back taps and
 * reason picks into outputs for the parent workflow.
 */
package com.squareup.balance.squarecard.cancel.reason

import com.squareup.balance.core.checking.CheckingRebrand
import com.squareup.balance.squarecard.cancel.DeactivationReason
import com.squareup.balance.squarecard.impl.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

internal class CancelSquareCardReasonsWorkflow @Inject constructor(
  private val checkingRebrand: CheckingRebrand
) : StatelessWorkflow<Unit, CancelSquareCardReasonsOutput, CancelSquareCardReasonRendering>() {
  override fun render(
    renderProps: Unit,
    context: RenderContext
  ): CancelSquareCardReasonRendering {
    // The six ids are declared without values and each is assigned exactly once in both branches,
    // so Kotlin's definite-assignment check rejects any branch that leaves one unset.
    val problemWithCard: Int
    val lostReason: Int
    val stolenReason: Int
    val neverReceivedReason: Int
    val genericReason: Int
    val title: Int
    // The checking rebrand swaps in the checking-specific copy.
    if (checkingRebrand.isActive()) {
      problemWithCard = R.string.problem_with_card_checking
      lostReason = R.string.cancel_card_reason_lost_checking
      stolenReason = R.string.cancel_card_reason_stolen_checking
      neverReceivedReason = R.string.cancel_card_reason_never_received_checking
      genericReason = R.string.cancel_card_reason_generic_checking
      title = R.string.cancel_card_reasons_title_checking
    } else {
      problemWithCard = R.string.problem_with_card
      lostReason = R.string.cancel_card_reason_lost
      stolenReason = R.string.cancel_card_reason_stolen
      neverReceivedReason = R.string.cancel_card_reason_never_received
      genericReason = R.string.cancel_card_reason_generic
      title = R.string.cancel_card_reasons_title
    }

    // problemWithCard fills the action bar, while title holds the separate page heading. The
    // generic reason string backs cancelCardText.
    return CancelSquareCardReasonRendering(
      actionBarTitle = ResourceString(problemWithCard),
      lostCardText = ResourceString(lostReason),
      stolenCardText = ResourceString(stolenReason),
      neverReceivedCardText = ResourceString(neverReceivedReason),
      cancelCardText = ResourceString(genericReason),
      title = ResourceString(title),
      onBack = context.eventHandler { setOutput(CancelSquareCardReasonsOutput.OnBack) },
      onReasonSelected =
        context.eventHandler { reason: DeactivationReason ->
          setOutput(CancelSquareCardReasonsOutput.SelectedReason(reason))
        }
    )
  }
}
