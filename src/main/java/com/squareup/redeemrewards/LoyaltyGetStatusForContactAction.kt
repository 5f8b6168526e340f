/*
 * Workflow action that, given a loyalty status response for a looked-up contact, moves to the
 * viewing-rewards state with initial view props that the workflow builds from the contact, the
 * status and the props.
 */
package com.squareup.redeemrewards

import com.squareup.loyalty.LoyaltyStatusResponse
import com.squareup.protos.client.rolodex.Contact
import com.squareup.workflow1.WorkflowAction

private class LoyaltyGetStatusForContactAction(
  private val contact: Contact,
  private val workflow: RealRedeemRewardWorkflow,
  private val response: LoyaltyStatusResponse,
  private val props: RedeemRewardProps,
  private val lookingUpContact: RedeemRewardState.LookingUpContact
) : WorkflowAction<RedeemRewardProps, RedeemRewardState, RedeemRewardOutput>() {
  override fun Updater.apply() {
    // The response must be GotStatus, or the cast throws; the search term comes from the passed
    // lookup state, not the current one.
    val nextState = RedeemRewardState.ViewingRewards(
        contact,
        workflow.createInitialViewRewardsProps(
            contact,
            response as LoyaltyStatusResponse.GotStatus,
            props
        ),
        lookingUpContact.searchTerm
    )

    state = nextState
  }
}
