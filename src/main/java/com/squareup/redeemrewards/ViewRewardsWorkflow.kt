/*
 * Runs the view that lists coupons and loyalty reward tiers and lets them be applied, removed,
 * redeemed or returned. render turns the current ViewRewardsState into a card screen. The
 * redeeming and returning states start a keyed worker that calls the loyalty service and turns the
 * reply into an action. That action moves state back to ShowRewards or to an error, and emits
 * output for the parent. Props supply the coupons, loyalty info and contact behavior and are read
 * fresh on each render, while state survives through parcel-based snapshots restored in
 * initialState.
 */
package com.squareup.redeemrewards

import android.os.Parcel
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.loyalty.LoyaltyServiceHelper
import com.squareup.loyalty.PointsTermsFormatter
import com.squareup.loyalty.analytics.LoyaltyCheckoutAnalytics
import com.squareup.loyalty.analytics.LoyaltyCheckoutAnalytics.AnalyticsRewardTier
import com.squareup.protos.client.coupons.Coupon
import com.squareup.protos.client.loyalty.RedeemPointsResponse
import com.squareup.protos.client.loyalty.ReturnRewardResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.redeemrewards.ViewRewardsOutput.ApplyCoupon
import com.squareup.redeemrewards.ViewRewardsOutput.BackToChooseContact
import com.squareup.redeemrewards.ViewRewardsOutput.Close
import com.squareup.redeemrewards.ViewRewardsOutput.RemoveCoupon
import com.squareup.redeemrewards.ViewRewardsProps.AddContactToSaleBehavior.CanAddContactToSale
import com.squareup.redeemrewards.ViewRewardsProps.AddContactToSaleBehavior.CannotAddContactToSale
import com.squareup.redeemrewards.ViewRewardsProps.RewardTierState
import com.squareup.redeemrewards.ViewRewardsScreen.AbstractRewardRow.CouponRow
import com.squareup.redeemrewards.ViewRewardsScreen.AbstractRewardRow.LoyaltyRewardRow
import com.squareup.redeemrewards.ViewRewardsScreen.Type.Interactive
import com.squareup.redeemrewards.ViewRewardsState.ErrorRedeemingLoyaltyTier
import com.squareup.redeemrewards.ViewRewardsState.RedeemingLoyaltyTier
import com.squareup.redeemrewards.ViewRewardsState.ReturningLoyaltyTier
import com.squareup.redeemrewards.ViewRewardsState.ShowRewards
import com.squareup.ui.library.coupon.CouponDiscountFormatter
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Res
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Sink
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

class ViewRewardsWorkflow @Inject constructor(
  private val res: Res,
  private val loyalty: LoyaltyServiceHelper,
  private val couponDiscountFormatter: CouponDiscountFormatter,
  private val pointsTermsFormatter: PointsTermsFormatter,
  private val loyaltyCheckoutAnalytics: LoyaltyCheckoutAnalytics
) : StatefulWorkflow<ViewRewardsProps, ViewRewardsState, ViewRewardsOutput, Map<PosLayering,
  Screen<*, *>>>() {

  /**
   * One shared action that leaves the error screen by going back to ShowRewards, with no output.
   */
  private val dismissErrorAction = action {
    state = ShowRewards
  }

  override fun initialState(
    props: ViewRewardsProps,
    snapshot: Snapshot?
  ): ViewRewardsState {
    // Restores the parcelled state from a non-empty snapshot.
    val restored = snapshot?.bytes?.takeIf { it.size > 0 }?.let { bytes ->
      val parcel = Parcel.obtain()
      val byteArray = bytes.toByteArray()
      parcel.unmarshall(byteArray, 0, byteArray.size)
      parcel.setDataPosition(0)
      // Resolves the state subtype with the class loader that loaded Snapshot; the !! requires the
      // parcel to hold a state.
      val restoredState =
        parcel.readParcelable<ViewRewardsState>(Snapshot::class.java.classLoader)!!
      // The parcel is recycled only after the state has been read out of it.
      parcel.recycle()
      restoredState
    }
    // A null or zero-length snapshot starts at ShowRewards.
    return restored ?: ShowRewards
  }

  override fun render(
    renderProps: ViewRewardsProps,
    renderState: ViewRewardsState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    val sink = context.actionSink

    return when (renderState) {
      // The close button is an X only when back closes the flow. When back returns to contact
      // selection, it is a back arrow.
      ShowRewards -> asCard(
          ViewRewardsScreen(
              title = FixedText(renderProps.title),
              onBack = onBackAction(renderProps.chooseContactOnBack, sink),
              backButtonIsX = !renderProps.chooseContactOnBack,
              type = renderProps.toViewRewardsScreen(sink)))
      is RedeemingLoyaltyTier -> {
        // The key is the data class's toString, so re-renders in the same state keep one running
        // call, while new tokens start a new worker. The worker already emits actions, so the
        // handler passes each one through.
        context.runningWorker(
            worker = redeemLoyaltyTier(renderState),
            key = renderState.toString(),
            handler = { it })
        // While the call runs the card shows Loading, and back still emits output.
        loadingScreen(renderProps, sink)
      }
      is ReturningLoyaltyTier -> {
        context.runningWorker(
            worker = returnLoyaltyTier(renderState),
            key = renderState.toString(),
            handler = { it })
        loadingScreen(renderProps, sink)
      }
      is ErrorRedeemingLoyaltyTier -> asCard(
          RedeemRewardErrorScreen(renderProps.title, renderState.errorMessage, backButtonIsX = false) {
            sink.send(dismissErrorAction)
          })
    }
  }

  /**
   * Same title and back behavior as the ShowRewards card, with the Loading type in place of the
   * interactive list.
   */
  private fun loadingScreen(
    props: ViewRewardsProps,
    sink: Sink<WorkflowAction<ViewRewardsProps, ViewRewardsState, ViewRewardsOutput>>
  ): Map<PosLayering, Screen<*, *>> {
    return asCard(
        ViewRewardsScreen(
            title = FixedText(props.title),
            onBack = onBackAction(props.chooseContactOnBack, sink),
            backButtonIsX = !props.chooseContactOnBack,
            type = ViewRewardsScreen.Type.Loading
        )
    )
  }

  private fun <ScreenT : LayerRendering> asCard(screen: ScreenT): Map<PosLayering,
    Screen<*, *>> {
    // Every screen from this workflow goes on the CARD_OVER_SHEET layer.
    return screen.asLegacyScreen().toPosLayer(PosLayering.CARD_OVER_SHEET)
  }

  override fun snapshotState(state: ViewRewardsState): Snapshot {
    // Parcels the state; initialState reverses this.
    return state.toSnapshot()
  }

  private fun ViewRewardsProps.toViewRewardsScreen(
    sink: Sink<WorkflowAction<ViewRewardsProps, ViewRewardsState, ViewRewardsOutput>>
  ): ViewRewardsScreen.Type.Interactive {
    // Every callback captures these props, so a tap acts on the coupons and loyalty info of the
    // render that built the screen.
    return Interactive(
        actionBarActionText = getActionBarText(),
        coupons = toRewardRows(),
        showCouponEmptyLabel = coupons.isEmpty(),
        loyaltyRewardSection = toLoyaltyRewardSection(),
        onActionBarAction = actionBarAction(sink),
        onCouponRowClicked = { couponRow ->
          if (couponRow.isApplied) {
            // Tapping a row toggles it. An applied coupon emits RemoveCoupon by its id, and an
            // unapplied one emits ApplyCoupon with no points change.
            sink.send(action {
              output = RemoveCoupon(couponToken = couponRow.coupon.coupon_id)
            })
          } else {
            sink.send(applyCouponAction(couponRow.coupon))
          }
        },
        onRewardRowRedeemed = { rewardRow ->
          sink.send(action {
            // Logs the tap with only this tier as eligible before redemption starts.
            loyaltyCheckoutAnalytics.tappedRedeemInCustomerScreen(
                accountToken = loyaltySectionInfo?.loyaltyAccountToken,
                eligibleTiers = listOf(
                    AnalyticsRewardTier(
                        tierToken = rewardRow.rewardTierId,
                        points = rewardRow.points
                    )
                )
            )
            // Reward rows are built only when loyaltySectionInfo is non-null (see
            // toLoyaltyRewardSection), which the !! relies on. This state makes render start the
            // redeem worker.
            state = RedeemingLoyaltyTier(
                couponDefinitionToken = rewardRow.couponDefinitionToken,
                phoneToken = loyaltySectionInfo!!.phoneToken)
          })
        },
        onRewardRowRemoved = { rewardRow ->
          sink.send(action {
            // Predicts the balance after the return: 120 current points plus a 50-point row gives
            // 170. Only the row's first applied coupon token is returned, so the row needs at
            // least one.
            state = ReturningLoyaltyTier(
                expectedPointsAfterReturn = loyaltySectionInfo!!.currentPoints + rewardRow.points,
                couponToken = rewardRow.appliedCouponTokens.first())
          })
        })
  }

  private fun ViewRewardsProps.getActionBarText(): ResourceString {
    // Shows "use code" when no contact can be added. Otherwise it shows remove or add customer,
    // depending on whether a contact is already on the sale.
    return when (val behavior = addContactToSaleBehavior) {
      CannotAddContactToSale ->
        ResourceString(com.squareup.redeemrewards.workflow.R.string.redeem_rewards_use_code)
      is CanAddContactToSale -> when {
        behavior.isContactAddedToSale ->
          ResourceString(com.squareup.redeemrewards.workflow.R.string.redeem_rewards_remove_customer)
        else -> ResourceString(com.squareup.redeemrewards.workflow.R.string.redeem_rewards_add_customer)
      }
    }
  }

  private fun ViewRewardsProps.actionBarAction(
    sink: Sink<WorkflowAction<ViewRewardsProps, ViewRewardsState, ViewRewardsOutput>>
  ): () -> Unit {
    // Picks the output once per render with the same three cases as getActionBarText, so the label
    // and the output always agree.
    val output = when (val behavior = addContactToSaleBehavior) {
      CannotAddContactToSale -> ViewRewardsOutput.StartCouponFlowAndClose
      is CanAddContactToSale -> when {
        behavior.isContactAddedToSale -> ViewRewardsOutput.RemoveCustomerAndClose
        else -> ViewRewardsOutput.AddCustomerAndClose
      }
    }
    return {
      sink.send(action {
        // Of the three outputs, only adding a customer is logged to analytics.
        if (output == ViewRewardsOutput.AddCustomerAndClose) {
          loyaltyCheckoutAnalytics.loyaltyCustomerAddedToCart(loyaltySectionInfo?.loyaltyAccountToken)
        }
        this.output = output
      })
    }
  }

  private fun onBackAction(
    chooseContactOnBack: Boolean,
    sink: Sink<WorkflowAction<ViewRewardsProps, ViewRewardsState, ViewRewardsOutput>>
  ): () -> Unit {
    // Back goes to contact selection or closes, matching the back-arrow or X icon chosen by
    // backButtonIsX.
    return if (chooseContactOnBack) {
      { sink.send(action { output = BackToChooseContact }) }
    } else {
      { sink.send(action { output = Close }) }
    }
  }

  /**
   * Each coupon entry destructures into the coupon and its applied flag; a missing expiration date
   * gives an empty subtitle.
   */
  private fun ViewRewardsProps.toRewardRows(): List<ViewRewardsScreen.AbstractRewardRow
  .CouponRow> = coupons.map { (coupon, isApplied) ->
    CouponRow(
        title = couponDiscountFormatter.formatName(coupon).toString(),
        subtitle = couponDiscountFormatter.formatCouponExpirationDate(coupon) ?: "",
        isApplied = isApplied,
        coupon = coupon
    )
  }

  private fun ViewRewardsProps.toLoyaltyRewardSection(): ViewRewardsScreen.LoyaltyRewardSection {
    // Hidden when there is no loyalty info, ShownNoTiers when there are no tiers, otherwise Shown
    // with one row per tier.
    return loyaltySectionInfo?.run {
      val noRewards = rewardTierStates.isEmpty()

      // The singular or plural points phrase is picked by shouldUsePlural on the current point
      // count.
      val currentRewardPoints = pointsTermsFormatter.formatPhrase(
          currentPoints,
          if (pointsTermsFormatter.shouldUsePlural(currentPoints)) com.squareup.redeemrewards.impl.R
              .string.loyalty_points_available_plural else com.squareup.redeemrewards.impl.R
              .string.loyalty_points_available_singular)

      val rewardsMessage = if (noRewards) {
        res.getString(com.squareup.redeemrewards.impl.R.string.loyalty_rewards_no_available)
      } else {
        res.getString(com.squareup.redeemrewards.impl.R.string.loyalty_rewards_available)
      }

      if (noRewards) {
        // Don't show any loyalty tiers.
        ViewRewardsScreen.LoyaltyRewardSection.ShownNoTiers(
            currentRewardPoints, rewardsMessage
        )
      } else {
        ViewRewardsScreen.LoyaltyRewardSection.Shown(currentRewardPoints,
            rewardsMessage,
            rewardTierStates.map { it.toRow() }
        )
      }
    } ?: ViewRewardsScreen.LoyaltyRewardSection.Hidden
  }

  private fun RewardTierState.toRow(): LoyaltyRewardRow {
    // Requires the tier's token, coupon definition token and name to be non-null. Points are kept
    // both formatted for display and as an Int for the return arithmetic.
    return LoyaltyRewardRow(
        rewardTierId = rewardTier.token!!,
        couponDefinitionToken = rewardTier.coupon_definition_token!!,
        title = rewardTier.name!!,
        formattedPoints = pointsTermsFormatter.formatNumber(rewardTier.points),
        points = rewardTier.points.toInt(),
        appliedCouponTokens = appliedCouponTokens,
        enabled = enabled)
  }

  /**
   * The redeem reply already arrives as SuccessOrFailure, so it maps straight to an action.
   */
  private fun redeemLoyaltyTier(
    state: RedeemingLoyaltyTier
  ): Worker<WorkflowAction<ViewRewardsProps, ViewRewardsState, ViewRewardsOutput>> =
    loyalty.redeemPoints(state.couponDefinitionToken, state.phoneToken)
        .map(::redeemLoyaltyTierAction)
        .asWorker()

  /**
   * On success, applies the coupon from the reply and passes the balance from its loyalty status
   * so the parent can update points; both fields must be present.
   */
  private fun redeemLoyaltyTierAction(
    successOrFailure: SuccessOrFailure<RedeemPointsResponse>
  ): WorkflowAction<ViewRewardsProps, ViewRewardsState, ViewRewardsOutput> = when (successOrFailure) {
    is HandleSuccess -> applyCouponAction(
        coupon = successOrFailure.response.coupon!!,
        updatedCurrentPoints = successOrFailure.response.loyalty_status!!.balance)
    is ShowFailure -> action {
      // Prefers the server's localized description and falls back to a generic redeem-failure
      // string.
      state = ErrorRedeemingLoyaltyTier(
          successOrFailure.okayResponse?.status?.localized_description
              ?: pointsTermsFormatter.plural(
                  com.squareup.redeemrewards.impl.R.string.redeem_rewards_failure_redeeming))
    }
  }

  /**
   * Unlike redeem, the return reply is wrapped with successOrFailure before it is mapped.
   */
  private fun returnLoyaltyTier(
    tier: ReturningLoyaltyTier
  ): Worker<WorkflowAction<ViewRewardsProps, ViewRewardsState, ViewRewardsOutput>> =
    loyalty.returnReward(tier.couponToken)
        .successOrFailure()
        .map { returnLoyaltyTierAction(tier, it) }
        .asWorker()

  private fun returnLoyaltyTierAction(
    tier: ReturningLoyaltyTier,
    result: SuccessOrFailure<ReturnRewardResponse>
  ) = when (result) {
    is HandleSuccess -> action {
      // On success, removes the coupon and reports the predicted balance.
      state = ShowRewards
      output = RemoveCoupon(tier.couponToken, tier.expectedPointsAfterReturn)
    }
    is ShowFailure -> action {
      state = ErrorRedeemingLoyaltyTier(
          result.okayResponse?.status?.localized_description
              ?: pointsTermsFormatter.plural(
                  com.squareup.redeemrewards.impl.R.string.redeem_rewards_failure_returning))
      // On failure the coupon is still removed through output, but without a points value, and the
      // error card is shown.
      output = RemoveCoupon(tier.couponToken)
    }
  }

  /**
   * updatedCurrentPoints stays null for a plain coupon tap, where the points balance does not
   * change.
   */
  private fun applyCouponAction(
    coupon: Coupon,
    updatedCurrentPoints: Int? = null
  ) = action {
    state = ShowRewards
    output = ApplyCoupon(coupon, updatedCurrentPoints)
  }
}
