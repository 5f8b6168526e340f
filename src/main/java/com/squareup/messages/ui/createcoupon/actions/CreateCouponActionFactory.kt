/*
 * Drives the create-coupon screen as workflow actions over CreateCouponState. While the state is
 * ConfiguringCoupon, input edits and mode switches update the mode, the input text and the
 * isSendEnabled flag. A send tap parses that text into a creating state that carries either a
 * Money amount or a Percentage. The later CreateCouponResult either emits CouponCreated or
 * rebuilds ConfiguringCoupon with the earlier value reformatted and an error message. Close emits
 * CreateCouponCanceled from any state.
 */
package com.squareup.messages.ui.createcoupon.actions

import com.squareup.messages.CreateCouponResult
import com.squareup.messages.CreateCouponResult.CreateCouponError
import com.squareup.messages.CreateCouponResult.CreateCouponSuccess
import com.squareup.messages.ui.common.MessagesAnalytics
import com.squareup.messages.ui.common.MessagesReferralApplet.Messages
import com.squareup.messages.ui.common.clicks.MessageModalAction.SendCouponSend
import com.squareup.messages.ui.createcoupon.CreateCouponOutput
import com.squareup.messages.ui.createcoupon.CreateCouponOutput.CouponCreated
import com.squareup.messages.ui.createcoupon.CreateCouponOutput.CreateCouponCanceled
import com.squareup.messages.ui.createcoupon.CreateCouponProps
import com.squareup.messages.ui.createcoupon.impl.R
import com.squareup.messages.ui.createcoupon.state.CreateCouponMode.FixedAmount
import com.squareup.messages.ui.createcoupon.state.CreateCouponMode.FixedPercentage
import com.squareup.messages.ui.createcoupon.state.CreateCouponState
import com.squareup.messages.ui.createcoupon.state.CreateCouponState.ConfiguringCoupon
import com.squareup.messages.ui.createcoupon.state.CreateCouponState.CreatingFixedAmountCoupon
import com.squareup.messages.ui.createcoupon.state.CreateCouponState.CreatingPercentageCoupon
import com.squareup.messages.ui.createcoupon.util.toPercentage
import com.squareup.money.extractMoney
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.text.ForPercentage
import com.squareup.text.Formatter
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.Percentage
import com.squareup.util.exhaustive
import com.squareup.workflow.actionfactories.WorkflowActionFactory
import com.squareup.workflow1.BaseRenderContext
import com.squareup.workflow1.ui.TextController
import javax.inject.Inject

/**
 * currencyCode parses typed amounts into Money, and the two formatters turn a parsed value back
 * into input text when creation fails.
 */
class CreateCouponActionFactory @Inject constructor(
  private val analytics: MessagesAnalytics,
  private val currencyCode: CurrencyCode,
  private val moneyFormatter: Formatter<Money>,
  @ForPercentage private val percentageFormatter: Formatter<Percentage>
) : WorkflowActionFactory<CreateCouponProps, CreateCouponState, CreateCouponOutput>() {

  fun closeTapped(
    context: BaseRenderContext<
        CreateCouponProps,
        CreateCouponState,
        CreateCouponOutput
        >
  ) = eventHandler(context, "closeTapped") {
    // Only emits the cancel output and leaves the state as it is, so the parent decides what
    // closing means.
    setOutput(CreateCouponCanceled)
  }

  fun sendTapped(
    context: BaseRenderContext<
        CreateCouponProps,
        CreateCouponState,
        CreateCouponOutput
        >
  ) = safeEventHandler<ConfiguringCoupon>(context, "sendTapped") {
    // State should be ConfiguringCoupon if SendTapped was emitted.
    analytics.clickMessagesModalAction(Messages, SendCouponSend)
    // The mode picks which creating state to enter. The text is read from the TextController, not
    // from an event payload.
    state = when (currentState.mode) {
      FixedAmount -> {
        // The non-null assertion throws if the text does not parse as money in currencyCode, so
        // this branch depends on the input being a valid amount when send is tapped.
        val amount =
          extractMoney(currentState.currentInput.textValue, currencyCode)!!
        CreatingFixedAmountCoupon(amount)
      }

      FixedPercentage -> {
        val percentage = currentState.currentInput.textValue.toPercentage()
        CreatingPercentageCoupon(percentage)
      }
    }
  }

  fun amountInputUpdated(newInput: String) =
    safeOutputHandler<ConfiguringCoupon>("amountInputUpdated") {
      // Only isSendEnabled changes here; the text itself lives in the TextController. In amount
      // mode, unparseable text becomes 0L, so both "abc" and "0" disable send. In percentage mode,
      // the value must be above zero after toInt().
      val amountIsValid = when (currentState.mode) {
        FixedAmount -> {
          val moneyAmount = extractMoney(newInput, currencyCode)?.amount
          (moneyAmount ?: 0L) > 0L
        }

        FixedPercentage -> {
          val moneyAmount = newInput.toPercentage()
          moneyAmount.toInt() > 0
        }
      }
      state = currentState.copy(isSendEnabled = amountIsValid)
    }

  fun fixedAmountModeSelected(
    context: BaseRenderContext<
        CreateCouponProps,
        CreateCouponState,
        CreateCouponOutput
        >
  ) = safeEventHandler<ConfiguringCoupon>(context, "fixedAmountModeSelected") {
    // The guard means tapping the mode that is already selected keeps the typed input and the send
    // flag unchanged.
    if (currentState.mode != FixedAmount) {
      val newMode = currentState.copy(
          mode = FixedAmount,
          isSendEnabled = false)

      // Clear any existing input.
      newMode.currentInput.textValue = ""
      state = newMode
    }
  }

  fun percentageModeSelected(
    context: BaseRenderContext<
        CreateCouponProps,
        CreateCouponState,
        CreateCouponOutput
        >
  ) = safeEventHandler<ConfiguringCoupon>(context, "percentageModeSelected") {
    // Mirrors fixedAmountModeSelected. Switching modes clears the text and disables send until a
    // new valid value is entered.
    if (currentState.mode != FixedPercentage) {
      val newMode = currentState.copy(
          mode = FixedPercentage,
          isSendEnabled = false)

      // Clear any existing input.
      newMode.currentInput.textValue = ""
      state = newMode
    }
  }

  fun handleCreateCouponResult(result: CreateCouponResult) =
    outputHandler("createCouponResult") {
      // exhaustive makes the when an expression, so a new CreateCouponResult subtype must be
      // handled here before it compiles.
      when (result) {
        is CreateCouponSuccess -> {
          setOutput(CouponCreated(result.coupon))
        }

        CreateCouponError -> {
          // This reads state rather than currentState, so the creating state entered by sendTapped
          // is expected. returnToConfiguring throws if the state is still ConfiguringCoupon.
          state =
            state.returnToConfiguring(errorMessage = ResourceString(R.string.create_coupon_error_message))
        }
      }.exhaustive
    }

  private fun CreateCouponState.returnToConfiguring(errorMessage: TextModel<CharSequence>): CreateCouponState {
    // Reformats the value that was sent so the user sees their entry again. For example, a failed
    // percentage coupon comes back as percentage-formatted text in FixedPercentage mode.
    val amountText = when (this) {
      is CreatingFixedAmountCoupon -> moneyFormatter.format(
          amount
      ).toString()

      is CreatingPercentageCoupon -> percentageFormatter.format(
          percentage
      ).toString()
      is ConfiguringCoupon -> error("Unexpected state: ${this::class.java.name}")
    }
    return ConfiguringCoupon(
        errorMessage = errorMessage,
        currentInput = TextController(amountText),
        mode = if (this is CreatingPercentageCoupon) FixedPercentage else FixedAmount
    )
  }
}
