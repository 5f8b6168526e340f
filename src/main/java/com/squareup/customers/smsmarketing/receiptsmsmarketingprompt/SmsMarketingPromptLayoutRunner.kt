/*
 * Binds the SMS marketing invitation screen to its layout. The runner looks up its views once,
 * when it is built. Each rendering then sets every view's text, and the visibility and click
 * handler of the buttons. Because handlers are set again each time, only the callbacks of the
 * latest rendering run.
 */
package com.squareup.customers.smsmarketing.receiptsmsmarketingprompt

import android.view.View
import android.widget.TextView
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ActionableText
import com.squareup.customers.smsmarketing.SmsMarketingScreen.SmsMarketingPromptScreen
import com.squareup.customers.smsmarketing.impl.R
import com.squareup.debounce.onClickDebounced
import com.squareup.locale.LocaleFormatter
import com.squareup.ui.buyer.BuyerSpots
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar
import com.squareup.util.setTextAndVisibility
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

/**
 * Shows the merchant's text message invitation: its title and reason, the location's name, the
 * terms, the sign up and no thanks buttons, and the language button when it shows.
 */
class SmsMarketingPromptLayoutRunner(view: View) : LayoutRunner<SmsMarketingPromptScreen> {
  /**
   * Looked up once, at construction, and reused for every later rendering, so each id must be in
   * the sms_marketing_prompt_view layout.
   */
  private val actionBar: BuyerNohoActionBar = view.findViewById(R.id.buyer_action_bar)
  private val title: TextView = view.findViewById(R.id.coupon_title)
  private val reason: TextView = view.findViewById(R.id.coupon_reason)
  private val businessName: TextView = view.findViewById(R.id.coupon_business_name)
  private val terms: TextView = view.findViewById(R.id.sms_marketing_disclaimer)
  private val acceptButton: TextView = view.findViewById(R.id.sms_marketing_accept_button)
  private val declineButton: TextView = view.findViewById(R.id.sms_marketing_decline_button)
  private val languageButton: TextView = view.findViewById(R.id.switch_language_button)

  override fun showRendering(
    rendering: SmsMarketingPromptScreen,
    viewEnvironment: ViewEnvironment
  ) {
    val data = rendering.data
    actionBar.updateRendering(rendering.actionBar)
    title.setTextAndVisibility(data.title)
    reason.setTextAndVisibility(data.subtitle)
    // The location's name comes from the rendering itself, not from its Data, so it can be null
    // apart from the invitation's text.
    businessName.setTextAndVisibility(rendering.subUnitName)
    terms.setTextAndVisibility(data.terms)
    acceptButton.text = data.acceptText
    // Set on every rendering so that a tap calls this rendering's acceptAction, not one kept from
    // an earlier rendering.
    acceptButton.onClickDebounced { rendering.acceptAction() }
    declineButton.text = data.declineText
    declineButton.onClickDebounced { rendering.declineAction() }
    // The when covers both cases of ActionableText, so each rendering sets the language button's
    // visibility one way or the other.
    when (val language = rendering.buyerLanguageSelection) {
      is ActionableText.Showing -> {
        languageButton.visibility = View.VISIBLE
        // The label is the display name of data.acceptLanguage, formatted by LocaleFormatter.
        languageButton.text = LocaleFormatter(data.acceptLanguage).displayLanguage()
        languageButton.onClickDebounced { language.onClick() }
      }
      ActionableText.Hidden -> {
        languageButton.visibility = View.GONE
        // Drops the old listener, so a hidden button keeps no callback from an earlier rendering.
        languageButton.setOnClickListener(null)
      }
    }
  }

  /** Shows [SmsMarketingPromptScreen] in the buyer's right-hand spot. */
  object Binding : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.bindLayout(
      SmsMarketingPromptScreen::class,
      R.layout.sms_marketing_prompt_view,
      ::SmsMarketingPromptLayoutRunner,
      ScreenHint(spot = BuyerSpots.BUYER_RIGHT)
  )
}
