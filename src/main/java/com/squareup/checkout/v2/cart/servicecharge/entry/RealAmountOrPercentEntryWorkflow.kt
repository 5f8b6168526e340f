/*
 * Drives a screen where the user keys in either a percentage or a money amount, depending on the
 * state's entry type. State is restored from a snapshot when one exists and is otherwise built
 * from props. Each render builds fresh callbacks from the injected action factory, which update
 * state or emit output. The private extensions at the end derive the shown value and whether a
 * nonzero value was entered.
 */
package com.squareup.checkout.v2.cart.servicecharge.entry

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkout.v2.cart.servicecharge.entry.actions.AmountOrPercentEntryActionFactory
import com.squareup.checkout.v2.cart.servicecharge.entry.view.AmountEntryRendering
import com.squareup.checkout.v2.cart.servicecharge.entry.view.EntryDisplayData
import com.squareup.checkout.v2.cart.servicecharge.entry.view.PercentEntryRendering
import com.squareup.checkout.v2.common.SignatureLayerRendering
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, AmountOrPercentEntryWorkflow::class)
class RealAmountOrPercentEntryWorkflow @Inject constructor(
  private val actionFactory: AmountOrPercentEntryActionFactory
) : StatefulWorkflow<AmountOrPercentEntryProps, AmountOrPercentEntryState,
    AmountOrPercentEntryOutput, Map<PosLayering, Screen<*, *>>>(),
  AmountOrPercentEntryWorkflow {

  /**
   * A parsed snapshot takes precedence over props. Props supply the name and entry type only when
   * there is no snapshot.
   */
  override fun initialState(
    props: AmountOrPercentEntryProps,
    snapshot: Snapshot?
  ): AmountOrPercentEntryState {
    return snapshot?.toParcelable<AmountOrPercentEntryState>()
        ?: AmountOrPercentEntryState(name = props.name, entryType = props.entryType)
  }

  override fun snapshotState(state: AmountOrPercentEntryState): Snapshot {
    return state.toSnapshot()
  }

  override fun render(
    renderProps: AmountOrPercentEntryProps,
    renderState: AmountOrPercentEntryState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    val currentValue = renderState.currentValue()
    val hasEnteredValue = renderState.hasEnteredValue()
    val displayData = EntryDisplayData(
        title = renderProps.name,
        currentValue = currentValue,
        hasEnteredValue = hasEnteredValue
    )
    // The branch reads the entry type from state, not props, so the mode fixed at creation holds
    // even if later props carry a different type.
    val screen: SignatureLayerRendering = when (renderState.entryType) {
      // The getter lambdas close over this pass's renderState, so they return the value as of this
      // render.
      EntryType.PERCENT -> PercentEntryRendering(
          displayData = displayData,
          onPercentUpdated = actionFactory.percentUpdated(context),
          onBackPressed = actionFactory.onBackPressed(context),
          onSubmitClicked = actionFactory.percentSubmitClicked(context),
          onGetPercentage = { renderState.percentValue }
      )
      EntryType.AMOUNT -> AmountEntryRendering(
          displayData = displayData,
          onAmountUpdated = actionFactory.amountUpdated(context),
          onBackPressed = actionFactory.onBackPressed(context),
          onSubmitClicked = actionFactory.amountSubmitClicked(context),
          onGetAmount = { renderState.amountValue }
      )
    }
    return screen.asLegacyScreen().toPosLayer(PosLayering.CARD)
  }
}

private fun AmountOrPercentEntryState.currentValue(): String {
  // Percent is stored as text and amount as a Long, so only the amount needs converting for
  // display.
  return if (entryType == EntryType.PERCENT) percentValue else amountValue.toString()
}

/**
 * Decimal points are stripped before parsing, so "0.00" becomes "000" and counts as not entered,
 * while "12.5" becomes "125" and counts as entered. An empty string also counts as not entered.
 */
private fun AmountOrPercentEntryState.hasEnteredValue(): Boolean {
  val digits = currentValue().replace(".", "")
  return digits.isNotEmpty() && digits.toInt() != 0
}
