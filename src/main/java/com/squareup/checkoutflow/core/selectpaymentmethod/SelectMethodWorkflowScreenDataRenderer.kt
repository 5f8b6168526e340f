/*
 * Turns the select method props, plus the device and display flags given by the caller, into one
 * SelectMethod.ScreenData for the select method screens. Each part of the screen is built by
 * SelectMethodWorkflowRenderer: the primary and secondary tender rows, the range check, the two
 * prompt texts, the quick cash amounts and the reader icon state. Taps on tender rows and on the
 * actionable prompt go to the given sink. The split tender button calls onSplitTenderSelected
 * directly instead. The class keeps no state, so each call rebuilds the whole screen data from its
 * arguments.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.CountryCode
import com.squareup.checkoutflow.core.selectpaymentmethod.impl.R
import com.squareup.marketfont.MarketFont
import com.squareup.money.MoneyMath
import com.squareup.workflow1.Sink
import javax.inject.Inject

/**
 * Builds what the select method screens show from the props of the select method workflow and the
 * state of the device ([isConnectedToNetwork], [isInOfflineMode]); taps go to the sink.
 */
class SelectMethodWorkflowScreenDataRenderer @Inject constructor(
  private val renderer: SelectMethodWorkflowRenderer
) {
  /**
   * The tender number shown is completedTendersCount + 1L, so with 2 tenders already completed the
   * screen shows tender 3 of numSplitsTotal.
   */
  @Suppress("LongParameterList")
  fun render(
    props: SelectPaymentMethodProps,
    sink: Sink<SelectMethod.Event>,
    onSplitTenderSelected: () -> Unit,
    isConnectedToNetwork: Boolean,
    isInOfflineMode: Boolean,
    cashAppBuyerDisplay: String?,
    buyerCheckoutEnabled: Boolean,
    isX2: Boolean,
    isTablet: Boolean,
    countryCode: CountryCode
  ): SelectMethod.ScreenData {
    val amount = props.amountRemaining
    val readerPaymentsEnabled = props.squareCardEnabled
    // A name that is empty or only whitespace counts as no customer.
    val hasCustomer = props.customerDisplayNameOrBlank.isNotBlank()
    // The customer's gift cards on file are the card on file model; their other cards the rest.
    val primary = renderer.tenderViewData(
      sink, props.tenderOptions.primaryOptions, amount, isConnectedToNetwork,
      props.isContactlessRowEnabled, hasCustomer, props.hasSplitTenderBillPayment,
      props.hasFulfillmentCreationDetails, props.hasExchange,
      props.cardOnFileDisplayModel.isNotEmpty(), isInOfflineMode,
      props.isTakingPaymentFromInvoice, cashAppBuyerDisplay, props.transactionMaximum,
      props.transactionMinimum, props.invoicingSupported
    )
    // Built by the same call as the primary rows, except that false goes where the primary call
    // passes props.isContactlessRowEnabled.
    val secondary = renderer.tenderViewData(
      sink, props.tenderOptions.secondaryOptions, amount, isConnectedToNetwork, false, hasCustomer,
      props.hasSplitTenderBillPayment, props.hasFulfillmentCreationDetails, props.hasExchange,
      props.cardOnFileDisplayModel.isNotEmpty(), isInOfflineMode,
      props.isTakingPaymentFromInvoice, cashAppBuyerDisplay, props.transactionMaximum,
      props.transactionMinimum, props.invoicingSupported
    )
    // The order of the checks matters: when split tender is unsupported it is HIDDEN even with
    // nothing left to pay. When it is supported and 0 remains, it is DISABLED.
    val splitTenderState = when {
      !props.splitTenderBillSupported -> SelectMethod.SplitTenderState.HIDDEN
      MoneyMath.isZero(amount) -> SelectMethod.SplitTenderState.DISABLED
      else -> SelectMethod.SplitTenderState.NORMAL
    }
    // The arguments are positional and must follow ScreenData's constructor order. The split
    // tender TextData is enabled only in the NORMAL state.
    return SelectMethod.ScreenData(
      amount,
      props.billAmount,
      props.hasSplitTenderBillPayment,
      SelectMethod.TextData(
        R.string.split_tender, null, null, 0, MarketFont.Weight.DEFAULT, 0, onSplitTenderSelected,
        splitTenderState == SelectMethod.SplitTenderState.NORMAL, null
      ),
      renderer.isPaymentInRange(amount, props.transactionMaximum, props.transactionMinimum),
      true,
      splitTenderState,
      primary,
      secondary,
      renderer.actionablePromptText(
        sink, props.nfcState, isConnectedToNetwork, amount, props.transactionMaximum,
        props.transactionMinimum, MoneyMath.isZero(amount), props.isContactlessRowEnabled,
        buyerCheckoutEnabled, props.readerCapabilities, false
      ),
      renderer.paymentPromptText(
        readerPaymentsEnabled, isConnectedToNetwork, amount, props.transactionMaximum,
        props.transactionMinimum, props.readerCapabilities, props.tenderOptions.primaryOptions,
        primary, secondary, props.isContactlessRowEnabled, buyerCheckoutEnabled, isX2, countryCode
      ),
      renderer.getQuickCashAmounts(amount),
      props.customerNonGiftCardDetailsOnFileDisplayModel,
      props.cardOnFileDisplayModel,
      isTablet,
      props.hasSplitTenderBillPayment,
      props.completedTendersCount + 1L,
      props.numSplitsTotal,
      props.tutorialString,
      renderer.getPaymentTypeIconState(props.readerCapabilities)
    )
  }
}
