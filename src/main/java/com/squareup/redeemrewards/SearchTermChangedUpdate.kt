/*
 * Builds a state-update function that puts a new search term into the contact chooser state, doing
 * the same as searchTermChangedAction.
 */
package com.squareup.redeemrewards

import com.squareup.redeemrewards.RedeemRewardState.ChooseContact
import com.squareup.workflow1.WorkflowAction

/** Replace the search term of the [ChooseContact] state with [newSearchTerm]. */
internal class SearchTermChangedUpdate(
  private val contact: ChooseContact,
  private val newSearchTerm: String
) : (WorkflowAction<RedeemRewardProps, RedeemRewardState, RedeemRewardOutput>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<RedeemRewardProps, RedeemRewardState, RedeemRewardOutput>.Updater
  ) {
    // The copy is made from the ChooseContact captured at construction, not from updater.state, so
    // any change made to the state since then is dropped.
    updater.state = contact.copy(newSearchTerm)
  }
}
