package com.squareup.checkoutflow.core.buyercheckout

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.squareup.checkoutflow.core.selectpaymentmethod.impl.R as SelectMethodR
import com.squareup.paymentprompt.R as PaymentPromptR
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering
import java.util.Locale

/** The buyer's prompt to pay [formattedAmount]; each tap goes to [onEvent]. */
data class PaymentPromptScreen(
  val formattedAmount: TextModel<CharSequence>,
  val transactionTypeText: TextModel<CharSequence>?,
  val connectivityState: PaymentPromptConnectivityState,
  val buyerLocale: Locale,
  val onEvent: (PaymentPromptOutput) -> Unit
) : LayerRendering {
  fun onBackClicked() = onEvent(PaymentPromptOutput.CancelPaymentClicked)

  fun onBuyerLanguageSelected() = onEvent(PaymentPromptOutput.BuyerLanguageClicked)
}

sealed class PaymentPromptOutput {
  /** The buyer backed out: the seller is asked whether to cancel the payment. */
  object CancelPaymentClicked : PaymentPromptOutput()

  object BuyerLanguageClicked : PaymentPromptOutput()
}

/**
 * How a card can be presented: online every way; offline by swipe, and by insert where the reader
 * can take chip payments offline. The card in the slot shows (and moves) where an insert works.
 */
enum class PaymentPromptConnectivityState(
  @DrawableRes val paymentTypeIconRes: Int,
  @StringRes val paymentTypeTextRes: Int,
  val cardVisibility: Int,
  val animateCard: Boolean
) {
  ONLINE(
    PaymentPromptR.drawable.nfc_icon,
    SelectMethodR.string.payment_prompt_all_options,
    View.VISIBLE,
    true
  ),
  OFFLINE(
    PaymentPromptR.drawable.card_swipe_icon,
    SelectMethodR.string.payment_prompt_swipe,
    View.GONE,
    false
  ),
  OFFLINE_WITH_EMV(
    PaymentPromptR.drawable.card_swipe_icon,
    SelectMethodR.string.payment_prompt_swipe_and_insert,
    View.VISIBLE,
    true
  )
}
