package com.squareup.ui.balance.accountandrouting

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Holds exactly one ScreenState, so the section is either hidden, loading or showing the numbers,
 * never a mix.
 */
data class AccountAndRoutingSectionRendering(
  val screenState: ScreenState
) : LayerRendering {
  /** The possible states of the Account and Routing section. */
  sealed class ScreenState {
    /**
     * Hide and Loading carry no data, so each is a single shared object.
     */
    object Hide : ScreenState()

    object Loading : ScreenState()

    /**
     * The account and routing numbers to show, the direct deposit limit text and the
     * callbacks for the section's actions.
     */
    data class Data(
      val accountNumber: String,
      val routingNumber: String,
      val showAccountSwitchState: Boolean,
      val directDepositLimit: TextModel<CharSequence>,
      val onShowAccountSwitched: () -> Unit,
      val onCopyAccountNumber: () -> Unit,
      val onCopyRoutingNumber: () -> Unit,
      val onLearnMoreTapped: () -> Unit
    ) : ScreenState()
  }
}
