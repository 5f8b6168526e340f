package com.squareup.customers.smsmarketing

import com.squareup.checkoutflow.datamodels.CheckoutflowLayering
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ActionableText
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar.BuyerNohoActionBarRendering
import com.squareup.workflow.pos.legacy.LayerRendering
import java.util.Locale

/** The screens of the SMS marketing prompt that follows the receipt choice. */
sealed class SmsMarketingScreen : LayerRendering {
  /** This screen in its layer of the checkout flow: the error dialog as a dialog, the rest as screens. */
  open fun asCheckoutflowLayering(): CheckoutflowLayering =
    CheckoutflowLayering.toCheckoutflowLayering(this)

  /** Shown while the invitation loads or the subscription is sent. */
  data class SmsMarketingSpinnerScreen(
    val actionBarRendering: BuyerNohoActionBarRendering
  ) : SmsMarketingScreen()

  /** Offers the merchant's text message invitation. */
  data class SmsMarketingPromptScreen(
    val data: Data,
    val subUnitName: String?,
    val actionBar: BuyerNohoActionBarRendering,
    val buyerLanguageSelection: ActionableText,
    val declineAction: () -> Unit,
    val acceptAction: () -> Unit
  ) : SmsMarketingScreen() {
    data class Data(
      val title: String?,
      val subtitle: String?,
      val declineText: String,
      val acceptText: String,
      val terms: String?,
      val phoneNumber: String?,
      val acceptLanguage: Locale
    )
  }

  /** Asks for the number to subscribe. */
  data class SmsMarketingInputScreen(
    val data: Data,
    val onAcceptClick: (String) -> Unit,
    val onBackClick: () -> Unit
  ) : SmsMarketingScreen() {
    data class Data(
      val acceptLabel: String,
      val terms: String?,
      val acceptLanguage: Locale
    )
  }

  /** Tells the buyer the number typed can't be used. */
  data class SmsMarketingErrorDialogScreen(
    val data: Data,
    val dismissDialog: () -> Unit
  ) : SmsMarketingScreen() {
    override fun asCheckoutflowLayering(): CheckoutflowLayering =
      CheckoutflowLayering(null, this, null)

    data class Data(
      val title: String,
      val subtitle: String,
      val buttonText: String
    )
  }
}
