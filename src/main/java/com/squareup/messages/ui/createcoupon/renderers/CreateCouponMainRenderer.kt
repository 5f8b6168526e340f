/*
 * Maps each create-coupon state to a screen rendering: the configuring state gets the full amount
 * editor, while both creating states get only the action bar title and a close handler. The
 * current mode picks the matching money or percentage scrubber, key listener and zero-valued hint,
 * so the input field's editing behavior follows the mode toggle. Event callbacks come from the
 * action factory bound to the render context, and the expiration text is rebuilt from the clock on
 * each render.
 */
package com.squareup.messages.ui.createcoupon.renderers

import android.text.method.DigitsKeyListener
import com.squareup.currency_db.Currencies
import com.squareup.messages.ui.createcoupon.CreateCouponOutput
import com.squareup.messages.ui.createcoupon.CreateCouponProps
import com.squareup.messages.ui.createcoupon.actions.CreateCouponActionFactory
import com.squareup.messages.ui.createcoupon.impl.R
import com.squareup.messages.ui.createcoupon.state.CreateCouponMode.FixedAmount
import com.squareup.messages.ui.createcoupon.state.CreateCouponMode.FixedPercentage
import com.squareup.messages.ui.createcoupon.state.CreateCouponState
import com.squareup.messages.ui.createcoupon.state.CreateCouponState.ConfiguringCoupon
import com.squareup.messages.ui.createcoupon.state.CreateCouponState.CreatingFixedAmountCoupon
import com.squareup.messages.ui.createcoupon.state.CreateCouponState.CreatingPercentageCoupon
import com.squareup.messages.ui.createcoupon.view.ConfiguringCouponRendering
import com.squareup.messages.ui.createcoupon.view.CreatingCouponRendering
import com.squareup.money.ForMoney
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.text.ForPercentage
import com.squareup.text.Formatter
import com.squareup.text.LongFormWithYear
import com.squareup.text.SelectableTextScrubber
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.Clock
import com.squareup.util.Percentage
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.BaseRenderContext
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * The injected scrubbers, key listeners and formatters come in money and percentage pairs, and the
 * mode chooses one of each pair per render.
 */
class CreateCouponMainRenderer @Inject constructor(
  private val actionFactory: CreateCouponActionFactory,
  private val clock: Clock,
  private val currencyCode: CurrencyCode,
  @LongFormWithYear private val dateFormat: DateFormat,
  @ForMoney private val moneyScrubber: SelectableTextScrubber,
  private val moneyFormatter: Formatter<Money>,
  @ForMoney private val moneyKeyListener: DigitsKeyListener,
  @ForPercentage private val percentageScrubber: SelectableTextScrubber,
  @ForPercentage private val percentageFormatter: Formatter<Percentage>,
  @ForPercentage private val percentageKeyListener: DigitsKeyListener
) {

  fun renderContent(
    renderProps: CreateCouponProps,
    renderState: CreateCouponState,
    context: BaseRenderContext<CreateCouponProps, CreateCouponState, in CreateCouponOutput>
  ): LayerRendering {
    // The when is exhaustive over the sealed state, so adding a state subclass requires a branch
    // here; the two creating states share one rendering because only the title and close action
    // are shown while a coupon is being created.
    return when (renderState) {
      is ConfiguringCoupon -> renderConfiguring(renderProps, renderState, context)
      is CreatingFixedAmountCoupon -> renderCreating(renderProps, context)
      is CreatingPercentageCoupon -> renderCreating(renderProps, context)
    }
  }

  /**
   * The fixed and percent flags are each compared against the mode, so with the two-value enum
   * exactly one of them is true.
   */
  private fun renderConfiguring(
    renderProps: CreateCouponProps,
    renderState: ConfiguringCoupon,
    context: BaseRenderContext<CreateCouponProps, CreateCouponState, in CreateCouponOutput>
  ) = ConfiguringCouponRendering(
      actionBarTitle = renderProps.actionBarTitle,
      isFixedSelected = renderState.mode == FixedAmount,
      isPercentSelected = renderState.mode == FixedPercentage,
      amountToggleableText = Currencies.getCurrencySymbol(currencyCode),
      amountText = renderState.currentInput,
      amountHint = getAmountInputHint(renderState),
      amountScrubber = getAmountInputScrubber(renderState),
      amountKeyListener = getAmountKeyListener(renderState),
      expiration = getExpirationTextModel(),
      isSendEnabled = renderState.isSendEnabled,
      errorMessage = renderState.errorMessage,
      onFixedAmountModeSelected = actionFactory.fixedAmountModeSelected(context),
      onPercentageModeSelected = actionFactory.percentageModeSelected(context),
      onSendTapped = actionFactory.sendTapped(context),
      onCloseTapped = actionFactory.closeTapped(context)
  )

  private fun renderCreating(
    renderProps: CreateCouponProps,
    context: BaseRenderContext<CreateCouponProps, CreateCouponState, in CreateCouponOutput>
  ) = CreatingCouponRendering(
      actionBarTitle = renderProps.actionBarTitle,
      onCloseTapped = actionFactory.closeTapped(context)
  )

  /**
   * The scrubber, key listener and hint each branch on the same mode, so the field's input
   * filtering matches the format it displays.
   */
  private fun getAmountInputScrubber(state: CreateCouponState) = when (state.mode) {
    FixedAmount -> moneyScrubber
    FixedPercentage -> percentageScrubber
  }

  private fun getAmountKeyListener(state: CreateCouponState) = when (state.mode) {
    FixedAmount -> moneyKeyListener
    FixedPercentage -> percentageKeyListener
  }

  private fun getAmountInputHint(state: CreateCouponState): CharSequence {
    return when (state.mode) {
      // The hint is a formatted zero in the injected currency, so the placeholder shows the user
      // the expected layout of an amount.
      FixedAmount -> moneyFormatter.format(Money(0, currencyCode))
      FixedPercentage -> percentageFormatter.format(Percentage.ZERO)
    }
  }

  private fun getExpirationTextModel(): TextModel<CharSequence> {
    val oneYearFromNowDate = getOneYearFromNowDate()
    // The disclaimer string's expiration_date placeholder is filled with the long-form date one
    // year out.
    return PhraseModel(R.string.create_coupon_expiration_disclaimer)
        .with("expiration_date", dateFormat.format(oneYearFromNowDate))
  }

  private fun getOneYearFromNowDate(): Date {
    val calendar = clock.gregorianCalenderInstance
    // Calendar.add moves the year forward and clamps a day that does not exist, so a February 29
    // start yields February 28 of the next year.
    calendar.add(Calendar.YEAR, 1)
    return calendar.time
  }
}
