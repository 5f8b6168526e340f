/*
 * Runs reward redemption by code as a workflow state machine: the user enters a code, the workflow
 * looks it up through the coupons service, then shows either the reward to apply or why none was
 * found. render maps each state to one card screen, and screen callbacks send Action values to the
 * action sink. While in LookingUpRewardCode a lookup worker runs whose output is itself an Action,
 * so service results return through the same action path as user input. State is restored from and
 * saved to a parcelable snapshot.
 */
package com.squareup.redeemrewards.bycode

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.dagger.ActivityScope
import com.squareup.loyalty.CouponsServiceHelper
import com.squareup.payment.TransactionDiscountAdapter
import com.squareup.protos.client.coupons.LookupCouponsResponse
import com.squareup.protos.client.coupons.LookupCouponsResponse.LookupFailureReason.ReasonType
import com.squareup.receiving.SuccessOrFailure
import com.squareup.redeemrewards.bycode.Action.ApplyCoupon
import com.squareup.redeemrewards.bycode.Action.Close
import com.squareup.redeemrewards.bycode.Action.CodeEntered
import com.squareup.redeemrewards.bycode.Action.LookupCode
import com.squareup.redeemrewards.bycode.Action.ShowEnterCode
import com.squareup.redeemrewards.bycode.Action.ShowNoRewardScreen
import com.squareup.redeemrewards.bycode.Action.ShowRewardScreen
import com.squareup.redeemrewards.bycode.RedeemRewardByCodeState.LookingUpRewardCode
import com.squareup.redeemrewards.bycode.RedeemRewardByCodeState.NoRewardFound.ReasonForNoReward
import com.squareup.settings.server.Features
import com.squareup.ui.library.coupon.CouponDiscountFormatter
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Res
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, boundType = RedeemRewardByCodeWorkflow::class)
class RealRedeemRewardByCodeWorkflow @Inject constructor(
  val res: Res,
  val features: Features,
  val holdsCoupons: TransactionDiscountAdapter,
  val couponsServiceHelper: CouponsServiceHelper,
  val formatter: CouponDiscountFormatter
) : StatefulWorkflow<
  Unit,
  RedeemRewardByCodeState,
  RedeemRewardByCodeOutput,
  Map<PosLayering, Screen<*, *>>
  >(),
  RedeemRewardByCodeWorkflow {
  /**
   * Resumes from the parcelable snapshot when one exists; otherwise starts at code entry with an
   * empty code.
   */
  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): RedeemRewardByCodeState = snapshot?.toParcelable()
    ?: RedeemRewardByCodeState.EnterRewardCode("")

  override fun render(
    renderProps: Unit,
    renderState: RedeemRewardByCodeState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return when (renderState) {
      is RedeemRewardByCodeState.EnterRewardCode -> {
        // With vanity codes on, edits keep only letters and digits, cut to MAX_CODE_LENGTH, and
        // redeem is enabled for lengths 4 through 32; for example "AB-12" becomes "AB12", length
        // 4, so the button is enabled.
        if (features.isEnabled(Features.Feature.COUPONS_ALLOW_VANITY_CODES)) {
          val bodyScreen = EnterVanityRewardCodeScreen(
            codeText = context.renderEditText1(
              renderState.code,
              "rewardCodeEditText"
            ) { codeEntered ->
              CodeEntered(codeEntered.filter { it.isLetterOrDigit() }.take(MAX_CODE_LENGTH))
            },
            isRedeemButtonEnabled = renderState.code.length in MIN_CODE_LENGTH..MAX_CODE_LENGTH,
            onBack = { context.actionSink.send(Close) },
            onRedeemSelected = { context.actionSink.send(LookupCode(it)) }
          )
          bodyScreen.asCard()
        } else {
          // Without vanity codes there is no redeem button: the lookup starts on its own once the
          // entered code is exactly the reward_code_length resource long.
          val bodyScreen = EnterRewardCodeScreen(
            code = renderState.code,
            alphanumericAllowed = alphanumericAllowed(),
            onBack = { context.actionSink.send(Close) },
            onCodeEntered = { code ->
              val action =
                if (code.length == res.getInteger(com.squareup.redeemrewards.bycode.impl.R.integer.reward_code_length)) {
                  LookupCode(code)
                } else {
                  // Any other length only stores the code, so the user keeps typing in the same
                  // state.
                  CodeEntered(code)
                }

              context.actionSink.send(action)
            }
          )

          bodyScreen.asCard()
        }
      }
      is LookingUpRewardCode -> {
        val worker = lookupCode(renderState)
        // The worker key comes from the state's string form, so each distinct lookup state has its
        // own key; the worker already emits Actions, so its output is passed through unchanged.
        context.runningWorker(worker, renderState.toString()) { it }
        LoadingRewardsScreen(
          title = ResourceString(R.string.enter_reward_code_title),
          onBack = { context.actionSink.send(Close) }
        ).asCard()
      }
      is RedeemRewardByCodeState.DisplayingReward -> {
        // The subtitle is the coupon_redeem_reward_subtitle phrase with the entered code put into
        // its "code" slot.
        DisplayRewardScreen(
          couponIconText = formatter.formatShortestDescription(renderState.coupon.discount).toString(),
          couponTitle = formatter.formatName(renderState.coupon).toString(),
          couponSubtitle = res.phrase(R.string.coupon_redeem_reward_subtitle)
            .put("code", renderState.code)
            .format().toString(),
          onApplyCoupon = {
            context.actionSink.send(ApplyCoupon(renderState.coupon))
          },
          onBack = { context.actionSink.send(ShowEnterCode) }
        ).asCard()
      }
      is RedeemRewardByCodeState.NoRewardFound -> {
        // Each reason is turned into the warning title and subtitle shown on the no-reward screen.
        val (title, subTitle) = renderState.reason.toTitleAndSubtitle(renderState.code)

        NoRewardScreen(
          onSearchAgain = { context.actionSink.send(ShowEnterCode) },
          onBack = { context.actionSink.send(Close) },
          warningTitle = title,
          warningSubtitle = subTitle
        ).asCard()
      }
    }
  }

  private fun alphanumericAllowed() =
    features.isEnabled(Features.Feature.LOYALTY_ALPHANUMERIC_COUPONS)

  /**
   * Wraps a screen as a legacy screen on the CARD_OVER_SHEET layer, which is the map shape render
   * returns for every state.
   */
  private fun <ScreenT : LayerRendering> ScreenT.asCard() =
    asLegacyScreen().toPosLayer(PosLayering.CARD_OVER_SHEET)

  override fun snapshotState(state: RedeemRewardByCodeState): Snapshot = state.toSnapshot()

  /**
   * Success events are classified by handleSuccess; any failure event becomes the no-reward screen
   * with the Error reason, keeping the code that was searched.
   */
  private fun lookupCode(state: LookingUpRewardCode) = couponsServiceHelper
    .lookupV2(state.code)
    .map { event ->
      when (event) {
        is SuccessOrFailure.HandleSuccess -> handleSuccess(state, event.response)
        is SuccessOrFailure.ShowFailure -> ShowNoRewardScreen(
          code = state.code,
          reason = ReasonForNoReward.Error
        )
      }
    }.asWorker()

  private fun handleSuccess(state: LookingUpRewardCode, success: LookupCouponsResponse): Action {
    // Only the first supported coupon in the response is considered; any others are ignored.
    val coupon = CouponsServiceHelper.getSupportedCoupons(success.coupon).firstOrNull()

    // Only display coupons that aren't already in the cart
    if (coupon != null && !holdsCoupons.isCouponAddedToCart(coupon.coupon_id)) {
      return ShowRewardScreen(state.code, coupon)
    }

    val reason = success.reason
    // Order matters: a coupon that reaches this point must already be in the cart, so
    // AlreadyInCart wins over any reason. REDEEMED and EXPIRED apply only when their timestamp is
    // present; for example EXPIRED with a null expired_at falls through to NoRewardExists.
    val reasonForNoReward = when {
      coupon != null -> ReasonForNoReward.AlreadyInCart
      reason?.type == ReasonType.REDEEMED &&
        reason.redeemed_at != null -> ReasonForNoReward.AlreadyRedeemed(reason.redeemed_at)
      reason?.type == ReasonType.EXPIRED &&
        reason.expired_at != null -> ReasonForNoReward.Expired(reason.expired_at)
      else -> ReasonForNoReward.NoRewardExists
    }

    return ShowNoRewardScreen(
      code = state.code,
      reason = reasonForNoReward
    )
  }

  /**
   * Fills the "code" slot of the given phrase resource and returns the plain string.
   */
  private fun formatWithCode(code: String, resId: Int) = res.phrase(resId)
    .put("code", code)
    .format()
    .toString()

  /**
   * Every title except Error embeds the searched code. AlreadyInCart has an empty subtitle, the
   * redeemed and expired cases format their dates, and Error reuses the not-found subtitle.
   */
  private fun ReasonForNoReward.toTitleAndSubtitle(code: String): Pair<String, String> {
    return when (this) {
      ReasonForNoReward.AlreadyInCart -> {
        Pair(
          first = formatWithCode(code, R.string.coupon_search_reward_already_in_cart_title),
          second = ""
        )
      }
      is ReasonForNoReward.AlreadyRedeemed -> {
        Pair(
          first = formatWithCode(code, R.string.coupon_search_reward_already_redeemed_title),
          second = formatter.formatCouponAlreadyRedeemedDate(redeemedDate)
        )
      }
      is ReasonForNoReward.Expired -> {
        Pair(
          first = formatWithCode(code, R.string.coupon_search_reward_expired_title),
          second = formatter.formatCouponExpirationDate(expirationDate)
        )
      }
      ReasonForNoReward.NoRewardExists -> {
        Pair(
          first = formatWithCode(code, R.string.coupon_search_reward_not_found_title),
          second = res.getString(R.string.coupon_search_reward_not_found_subtitle)
        )
      }
      ReasonForNoReward.Error -> {
        Pair(
          first = res.getString(R.string.coupon_search_failed),
          second = res.getString(R.string.coupon_search_reward_not_found_subtitle)
        )
      }
    }
  }

  /**
   * These bounds apply only to vanity code entry; the other entry path checks the resource length
   * instead.
   */
  companion object {
    const val MIN_CODE_LENGTH = 4
    const val MAX_CODE_LENGTH = 32
  }
}
