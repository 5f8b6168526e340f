/*
 * Binds the SMS marketing phone-number entry screen to a workflow rendering. The constructor looks
 * up the action bar, input field, send button and disclaimer views once, prepares the field for
 * phone input, and hides the top disclaimer. Each showRendering call relabels the views in the
 * buyer's locale and points the up arrow, system back and send button at the current rendering's
 * callbacks. The Factory supplies the injected scrubber, so callers pass only the inflated view.
 */
package com.squareup.customers.smsmarketing.receiptsmsmarketinginput

import android.text.InputType
import android.view.View
import android.widget.TextView
import com.squareup.customers.smsmarketing.SmsMarketingScreen
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.locale.LocaleOverrideFactory
import com.squareup.marin.R
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoEditText
import com.squareup.text.PhoneNumberScrubber
import com.squareup.text.ScrubbingTextWatcher
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar
import com.squareup.ui.model.resources.FixedText
import com.squareup.util.findById
import com.squareup.util.hideSoftKeyboardOnDetach
import com.squareup.util.setGone
import com.squareup.util.setTextAndVisibility
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject
import com.squareup.checkoutflow.buyer.ui.R as BuyerUiR
import com.squareup.customers.smsmarketing.impl.R as SmsMarketingR

class SmsMarketingInputLayoutRunner(
  private val view: View,
  private val phoneNumberScrubber: PhoneNumberScrubber
) : LayoutRunner<SmsMarketingScreen.SmsMarketingInputScreen> {
  private val buyerActionBar = view.findById<BuyerNohoActionBar>(R.id.buyer_action_bar)
  internal val inputField = view.findById<NohoEditText>(BuyerUiR.id.input_field)
  private val sendButton = view.findById<NohoButton>(BuyerUiR.id.confirm_button)
  private val topDisclaimerText = view.findById<TextView>(BuyerUiR.id.top_disclaimer_text)
  private val bottomDisclaimerText = view.findById<TextView>(BuyerUiR.id.bottom_disclaimer_text)

  init {
    inputField.apply {
      setRawInputType(InputType.TYPE_CLASS_PHONE)
      // The scrubbing watcher is added here, once, so later renderings do not stack extra watchers
      // on the field.
      addTextChangedListener(object : ScrubbingTextWatcher(phoneNumberScrubber, this) {})
    }
    topDisclaimerText.setGone()
    view.hideSoftKeyboardOnDetach()
  }

  override fun showRendering(
    rendering: SmsMarketingScreen.SmsMarketingInputScreen,
    viewEnvironment: ViewEnvironment
  ) {
    val buyerLocale = rendering.data.acceptLanguage
    // Strings come from resources resolved for the buyer's accept-language rather than the device
    // locale.
    val res = LocaleOverrideFactory(view.context, buyerLocale).res
    buyerActionBar.apply {
      setBuyerLocale(rendering.data.acceptLanguage)
      setTitle(FixedText(res.getString(SmsMarketingR.string.sms_marketing_input_enter_phone_number)))
      setupUpGlyph(GlyphTypeface.Glyph.BACK_ARROW) {
        rendering.onBackClick()
      }
    }

    bottomDisclaimerText.setTextAndVisibility(rendering.data.terms)
    inputField.hint = res.getString(SmsMarketingR.string.sms_marketing_text_hint)
    sendButton.text = res.getString(SmsMarketingR.string.sms_marketing_input_submit)
    // The listener is replaced on every rendering so a tap always reaches the newest rendering's
    // callback, and it is debounced so rapid taps collapse into one.
    sendButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        // Only surrounding whitespace is trimmed before the text is handed on.
        rendering.onAcceptClick(inputField.text.toString().trim())
      }
    })
    // System back goes to the same callback as the up arrow.
    view.setBackHandler { rendering.onBackClick() }
  }

  class Factory @Inject constructor(
    private val phoneNumberScrubber: PhoneNumberScrubber
  ) {
    fun create(view: View) = SmsMarketingInputLayoutRunner(view, phoneNumberScrubber)
  }
}
