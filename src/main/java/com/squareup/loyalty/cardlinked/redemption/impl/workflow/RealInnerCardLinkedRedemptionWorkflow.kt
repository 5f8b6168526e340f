/*
 * Drives card-linked loyalty redemption through four states. It starts in SelectReward, moves to
 * RedeemingReward when a reward is picked, and then to SuccessRedeemingReward or
 * FailedRedeemingReward when the redemption call answers. Every state carries the same
 * TeardownLifecycleWorker, which render runs on each pass; when that worker stops without being
 * disabled, it publishes a Bypassed finish event. Success and failure screens stay up for
 * SUCCESS_OR_FAIL_SCREEN_TIMEOUT_SECONDS, then a timer disables the worker and emits the matching
 * output, while skipping disables it and emits at once.
 */
package com.squareup.loyalty.cardlinked.redemption.impl.workflow

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.loyalty.LoyaltyCardLinkedRedemptionFinished
import com.squareup.loyalty.LoyaltyEventPublisher
import com.squareup.loyalty.PointsTermsFormatter
import com.squareup.loyalty.analytics.LoyaltyCardLinkedAnalytics
import com.squareup.loyalty.cardlinked.redemption.domain.LoyaltyCardLinkedRedemption
import com.squareup.loyalty.cardlinked.redemption.domain.RedemptionAndApplicationResult
import com.squareup.loyalty.cardlinked.redemption.domain.getAnalyticsReward
import com.squareup.loyalty.cardlinked.redemption.impl.R
import com.squareup.loyalty.cardlinked.redemption.impl.workflow.CardLinkedRedemptionState.FailedRedeemingReward
import com.squareup.loyalty.cardlinked.redemption.impl.workflow.CardLinkedRedemptionState.RedeemingReward
import com.squareup.loyalty.cardlinked.redemption.impl.workflow.CardLinkedRedemptionState.SelectReward
import com.squareup.loyalty.cardlinked.redemption.impl.workflow.CardLinkedRedemptionState.SuccessRedeemingReward
import com.squareup.loyalty.cardlinked.redemption.workflow.CardLinkedRedemptionOutput
import com.squareup.loyalty.cardlinked.redemption.workflow.CardLinkedRedemptionProps
import com.squareup.loyalty.cardlinked.redemption.workflow.CardLinkedReward
import com.squareup.loyalty.cardlinked.redemption.workflow.InnerCardLinkedRedemptionWorkflow
import com.squareup.loyalty.cardlinked.redemption.workflow.screens.CardLinkedRedemptionFailureScreen
import com.squareup.loyalty.cardlinked.redemption.workflow.screens.CardLinkedRedemptionFailureScreenData
import com.squareup.loyalty.cardlinked.redemption.workflow.screens.CardLinkedRedemptionLoadingScreen
import com.squareup.loyalty.cardlinked.redemption.workflow.screens.CardLinkedRedemptionLoadingScreenData
import com.squareup.loyalty.cardlinked.redemption.workflow.screens.CardLinkedRedemptionScreen
import com.squareup.loyalty.cardlinked.redemption.workflow.screens.CardLinkedRedemptionSelectRewardScreen
import com.squareup.loyalty.cardlinked.redemption.workflow.screens.CardLinkedRedemptionSelectRewardScreenData
import com.squareup.loyalty.cardlinked.redemption.workflow.screens.CardLinkedRedemptionSuccessScreen
import com.squareup.loyalty.cardlinked.redemption.workflow.screens.CardLinkedRedemptionSuccessScreenData
import com.squareup.protos.common.Money
import com.squareup.util.Res
import com.squareup.util.ResFactory
import com.squareup.workflow1.LifecycleWorker
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

const val ANALYTICS_LOG_SCREEN_SHOWN =
  "analytics_log_screen_shown"

/**
 * Workflow implementation of [InnerCardLinkedRedemptionWorkflow].
 */
@ContributesBinding(
  boundType = InnerCardLinkedRedemptionWorkflow::class,
  scope = LoggedInScope::class
)
internal class RealInnerCardLinkedRedemptionWorkflow @Inject constructor(
  private val loyaltyCardLinkedAnalytics: LoyaltyCardLinkedAnalytics,
  private val loyaltyCardLinkedRedemption: LoyaltyCardLinkedRedemption,
  private val loyaltyEventPublisher: LoyaltyEventPublisher,
  private val pointsTermsFormatter: PointsTermsFormatter,
  private val resFactory: ResFactory,
) : StatefulWorkflow<CardLinkedRedemptionProps, CardLinkedRedemptionState,
    CardLinkedRedemptionOutput, CardLinkedRedemptionScreen>(),
  InnerCardLinkedRedemptionWorkflow {
  /**
   * Props are not read and snapshots are ignored, so every start begins in SelectReward with a
   * fresh teardown worker that later states inherit rather than replace.
   */
  override fun initialState(
    props: CardLinkedRedemptionProps,
    snapshot: Snapshot?
  ): CardLinkedRedemptionState {
    return SelectReward(teardownLifecycleWorker = TeardownLifecycleWorker(loyaltyEventPublisher))
  }

  override fun render(
    renderProps: CardLinkedRedemptionProps,
    renderState: CardLinkedRedemptionState,
    context: RenderContext
  ): CardLinkedRedemptionScreen {
    // Strings are resolved against the props locale on each render, so a locale change in props
    // changes the copy on the next pass.
    val res: Res = resFactory.createRes(renderProps.locale)

    // The same worker instance is run on every render whatever the state, so it keeps running
    // across state changes and stops only when this workflow is no longer rendered, which is when
    // its Bypassed fallback can fire.
    context.runningWorker(renderState.teardownLifecycleWorker)

    return when (renderState) {
      is SelectReward -> {
        renderSelectReward(context, renderState, res, renderProps.locale)
      }
      is RedeemingReward -> {
        // The redemption worker is keyed on the state, so re-rendering the same RedeemingReward
        // does not start a second call; the loading copy reuses the select-reward title and
        // subtitle.
        runningRedeemRewardWorker(renderState, context)
        CardLinkedRedemptionLoadingScreen(
          CardLinkedRedemptionLoadingScreenData(
            pointsTermsFormatter.plural(
              R.string.card_linked_select_reward_title,
              res
            ),
            res.getString(R.string.card_linked_select_reward_subtitle)
          )
        )
      }
      is FailedRedeemingReward -> {
        // When the timer fires, the teardown worker is disabled before the Failure output, so
        // stopping afterwards does not publish Bypassed again after the one sent when the
        // redemption failed.
        context.runningTimerWorker(renderState) {
          action {
            state.teardownLifecycleWorker.disabled = true
            output = CardLinkedRedemptionOutput.Failure
          }
        }
        CardLinkedRedemptionFailureScreen(
          CardLinkedRedemptionFailureScreenData(
            res.getString(R.string.card_linked_redemption_failure),
            SUCCESS_OR_FAIL_SCREEN_TIMEOUT_SECONDS
          )
        )
      }
      is SuccessRedeemingReward -> {
        // The discount is read from the state current when the timer fires, not from renderState;
        // if that state is not SuccessRedeemingReward, the output carries a Money built with
        // Money.DEFAULT_AMOUNT.
        context.runningTimerWorker(renderState) {
          action {
            state.teardownLifecycleWorker.disabled = true
            this.output = CardLinkedRedemptionOutput.Success(
              (this.state as? SuccessRedeemingReward)?.discountAmount
                ?: Money.Builder().amount(Money.DEFAULT_AMOUNT).build()
            )
          }
        }
        // The reward name fills the phrase's reward placeholder, and the screen gets the same
        // timeout value the timer uses.
        CardLinkedRedemptionSuccessScreen(
          CardLinkedRedemptionSuccessScreenData(
            res.phrase(R.string.card_linked_reward_redeemed)
              .put("reward", renderState.rewardName)
              .format().toString(), SUCCESS_OR_FAIL_SCREEN_TIMEOUT_SECONDS
          )
        )
      }
    }
  }

  /**
   * Builds the reward list, header copy and both callbacks from the domain data returned by
   * getCardLinkedDomain at render time; the callbacks capture that data and renderState.
   */
  private fun renderSelectReward(
    context: RenderContext,
    renderState: CardLinkedRedemptionState,
    res: Res,
    locale: Locale
  ): CardLinkedRedemptionScreen {
    val cardLinkedDomain = loyaltyCardLinkedRedemption.getCardLinkedDomain()

    // Each reward gets a suffixed points label and a bare locale-formatted number from the same
    // pointsToRedeem value, plus a shared redeem button label.
    val rewards = cardLinkedDomain.cardLinkedRewards.map { reward ->
      CardLinkedReward(
        id = reward.id,
        pointsLabel = pointsTermsFormatter.pointsWithSuffix(reward.pointsToRedeem, res, locale),
        pointsNumber = pointsTermsFormatter.formatNumber(reward.pointsToRedeem, locale),
        actionButtonText = res.getString(R.string.card_linked_redeem),
        rewardName = reward.rewardName,
      )
    }

    // Because this side effect is keyed, the screen-shown event is logged once while SelectReward
    // keeps rendering, not on every render.
    context.runningSideEffect(
      "analytics_log_screen_shown"
    ) {
      loyaltyCardLinkedAnalytics.logScreenShown(
        cardLinkedRewards = cardLinkedDomain.cardLinkedRewards.map { it.getAnalyticsReward() },
        availablePoints = cardLinkedDomain.availablePoints,
        programToken = cardLinkedDomain.tokensForAnalytics.programToken,
        accountToken = cardLinkedDomain.tokensForAnalytics.accountToken,
      )
    }

    val screenData = CardLinkedRedemptionSelectRewardScreenData(
      noThanks = res.getString(R.string.card_linked_no_thanks),
      title = pointsTermsFormatter.plural(
        R.string.card_linked_select_reward_title,
        res
      ),
      subtitle = res.getString(R.string.card_linked_select_reward_subtitle),
      pointsAvailable = pointsTermsFormatter.formatPhrase(
        cardLinkedDomain.availablePoints,
        if (pointsTermsFormatter.shouldUsePlural(cardLinkedDomain.availablePoints.toInt(), locale)) {
          // The plural or singular resource is chosen from availablePoints narrowed with toInt(),
          // while the phrase itself is formatted from the unconverted value.
          R.string.card_linked_points_available_plural
        } else {
          R.string.card_linked_points_available_singular
        },
        res,
        locale,
      ),
      rewards = rewards
    )

    // Selecting a reward only changes state; the RedeemingReward render then starts the call,
    // carrying the same teardown worker with the coupon id and reward name.
    val onRewardSelected = { couponId: String, rewardName: String ->
      context.actionSink.send(
        action {
          state = RedeemingReward(renderState.teardownLifecycleWorker, couponId, rewardName)
        }
      )
    }

    // Skipping publishes Bypassed and logs the no-thanks analytics here, then emits
    // SkipCardLinkedRedemption; the teardown worker is disabled first so a later stop does not
    // publish Bypassed again.
    val onSkipTapped = {
      context.actionSink.send(
        action {
          state.teardownLifecycleWorker.disabled = true
          loyaltyEventPublisher.cardLinkedRedemptionFinished(
            LoyaltyCardLinkedRedemptionFinished.Bypassed
          )
          loyaltyCardLinkedAnalytics.logNoThanks(
            cardLinkedRewards = cardLinkedDomain.cardLinkedRewards.map { it.getAnalyticsReward() },
            availablePoints = cardLinkedDomain.availablePoints,
            postTransactionPointsIfRedemptionSkipped = cardLinkedDomain.postTransactionPointsIfRedemptionSkipped,
            programToken = cardLinkedDomain.tokensForAnalytics.programToken,
            accountToken = cardLinkedDomain.tokensForAnalytics.accountToken,
          )
          output = CardLinkedRedemptionOutput.SkipCardLinkedRedemption
        }
      )
    }

    return CardLinkedRedemptionSelectRewardScreen(
      screenData = screenData,
      onRewardSelected = onRewardSelected,
      onNoThanks = onSkipTapped,
    )
  }

  /**
   * Runs the redeem-and-apply call as a worker and maps its result to the next state, publishing
   * the finish event inside the same action that changes state.
   */
  private fun runningRedeemRewardWorker(
    renderState: RedeemingReward,
    context: RenderContext,
  ) {
    context.runningWorker(
      loyaltyCardLinkedRedemption.redeemRewardAndApplyToCart(
        renderState.couponId
      ).asWorker(),
      key = renderState.toString()
    ) { result ->
      action {
        state = when (result) {
          is RedemptionAndApplicationResult.Success -> {
            // On success, the cart and the points earned and spent go out in RewardRedeemed, and
            // the discount amount is kept in the new state for the Success output.
            loyaltyEventPublisher.cardLinkedRedemptionFinished(
              LoyaltyCardLinkedRedemptionFinished.RewardRedeemed(
                result.cart,
                result.pointsEarned,
                result.pointsSpent
              )
            )
            SuccessRedeemingReward(renderState.teardownLifecycleWorker, renderState.rewardName, result.discountAmount)
          }
          is RedemptionAndApplicationResult.Failure -> {
            // A failed redemption is reported to listeners as Bypassed, the same event that
            // skipping sends.
            loyaltyEventPublisher.cardLinkedRedemptionFinished(
              LoyaltyCardLinkedRedemptionFinished.Bypassed
            )
            FailedRedeemingReward(state.teardownLifecycleWorker)
          }
        }
      }
    }
  }

  /**
   * Shared by the success and failure states. The key is the state's string form, so a state with
   * a different string gets a new timer, which fires once after 3 seconds (3000 ms).
   */
  private fun RenderContext.runningTimerWorker(
    renderState: CardLinkedRedemptionState,
    handler: (Unit) -> WorkflowAction<CardLinkedRedemptionProps, CardLinkedRedemptionState, CardLinkedRedemptionOutput>
  ) {
    runningWorker(
      Worker.timer(TimeUnit.SECONDS.toMillis(SUCCESS_OR_FAIL_SCREEN_TIMEOUT_SECONDS)),
      key = renderState.toString(),
      handler = handler,
    )
  }

  /**
   * With no snapshot, state is never restored and a restart always begins at SelectReward.
   */
  override fun snapshotState(state: CardLinkedRedemptionState): Snapshot? {
    return null
  }

  companion object {
    /**
     * Used both for the timer length and for the countdown value handed to the success and failure
     * screens.
     */
    const val SUCCESS_OR_FAIL_SCREEN_TIMEOUT_SECONDS = 3L

    /**
     * Publishes a fallback Bypassed finish event when the workflow stops running it, unless a path
     * that already ended the flow has set disabled.
     */
    class TeardownLifecycleWorker(
      private val loyaltyEventPublisher: LoyaltyEventPublisher
    ) :
      LifecycleWorker() {
      /**
       * Mutable and shared by every state holding this instance, so setting it in any action
       * decides what onStopped does.
       */
      var disabled: Boolean = false

      override fun onStarted() {
      }

      override fun onStopped() {
        if (!disabled) {
          loyaltyEventPublisher.cardLinkedRedemptionFinished(
            LoyaltyCardLinkedRedemptionFinished.Bypassed
          )
        }
      }
    }
  }
}
