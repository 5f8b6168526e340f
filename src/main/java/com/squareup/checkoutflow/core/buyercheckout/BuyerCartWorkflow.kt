package com.squareup.checkoutflow.core.buyercheckout

import com.squareup.comms.protos.seller.DisplayItem
import com.squareup.money.MoneyFormatter
import com.squareup.protos.common.Money
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Workflow
import java.util.Locale

/** The buyer's cart, for the buyer to review before paying. */
interface BuyerCartWorkflow : Workflow<BuyerCartProps, BuyerCartOutput, LayerRendering>

/** The cart's [displayItems], and the [amountDue] with its [tip], in [buyerLocale]. */
data class BuyerCartProps(
  val displayItems: List<DisplayItem>,
  val buyerLocale: Locale,
  val amountDue: Money,
  val tip: Money?,
  val buyerMoneyFormatter: MoneyFormatter
)

sealed class BuyerCartOutput {
  object ConfirmAndPayClicked : BuyerCartOutput()
  object CancelPaymentClicked : BuyerCartOutput()
  object BuyerLanguageClicked : BuyerCartOutput()
}
