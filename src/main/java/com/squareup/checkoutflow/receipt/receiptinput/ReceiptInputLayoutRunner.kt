/*
 * Binds a receipt-input screen rendering, in either email or SMS mode, to an inflated buyer input
 * layout. The constructor looks up every child view once; showRendering then runs for each new
 * rendering and reapplies the text watcher, merchant image, back handler, keyboard type, send
 * action, opt-in checkbox and disclaimers from that rendering alone. Attaching the view posts a
 * tutorial event, and detaching it cancels any pending image request and hides the keyboard.
 * Binding ties the screen key to the layout and buyer spot, and its coordinator builds runners
 * through Factory, which supplies the injected dependencies.
 */
package com.squareup.checkoutflow.receipt.receiptinput

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import com.squareup.checkoutflow.receipt.impl.R
import com.squareup.checkoutflow.receipt.receiptinput.ReceiptInputScreen.ScreenState
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.merchantimages.MerchantImageConfiguration
import com.squareup.merchantimages.MerchantImagePicasso
import com.squareup.merchantimages.WorkflowMerchantImage
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoEditText
import com.squareup.noho.setCheckedSilently
import com.squareup.text.PhoneNumberScrubber
import com.squareup.tutorialv2.TutorialCore
import com.squareup.ui.buyer.BuyerSpots
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar
import com.squareup.ui.buyer.loadAfterMeasure
import com.squareup.util.findById
import com.squareup.util.hideSoftKeyboard
import com.squareup.util.setGone
import com.squareup.util.setTextAndVisibility
import com.squareup.util.setVisible
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

/**
 * Holds no screen state of its own beyond the last merchant image, so each rendering fully
 * replaces listeners and text set by the previous one.
 */
internal class ReceiptInputLayoutRunner(
  private val view: View,
  private val phoneNumberScrubber: PhoneNumberScrubber,
  private val merchantImagePicasso: MerchantImagePicasso,
  tutorialCore: TutorialCore
) : LayoutRunner<ReceiptInputScreen> {
  private val context = view.context
  private val buyerActionBar: BuyerNohoActionBar =
    view.findById(com.squareup.marin.R.id.buyer_action_bar)
  private val inputField: NohoEditText =
    view.findById(com.squareup.checkoutflow.buyer.ui.R.id.input_field)
  private val optInCheckbox: NohoCheckableRow =
    view.findById(com.squareup.checkoutflow.buyer.ui.R.id.opt_in_checkbox)
  private val sendButton: NohoButton =
    view.findById(com.squareup.checkoutflow.buyer.ui.R.id.confirm_button)
  private val topDisclaimerText: TextView =
    view.findById(com.squareup.checkoutflow.buyer.ui.R.id.top_disclaimer_text)
  private val bottomDisclaimerText: TextView =
    view.findById(com.squareup.checkoutflow.buyer.ui.R.id.bottom_disclaimer_text)
  private val merchantImage: ImageView = view.findViewById(com.squareup.checkout.R.id.merchant_image)
  private val receiptContent: View = view.findViewById(R.id.receipt_content)
  /**
   * Starts as null, so the first rendering with an image always loads it; later renderings load
   * only when the image differs.
   */
  private var currentMerchantImage: WorkflowMerchantImage? = null

  // Formats the typed text as a phone number while in SMS input.
  private var smsTextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    // The equality check ends the cycle: once the text is already in scrubbed form, no further
    // edit is made.
    override fun afterTextChanged(s: Editable) {
      val text = s.toString()
      val scrubbed = phoneNumberScrubber.scrub(text)
      if (scrubbed != text) {
        // Detaching first keeps setText from calling this watcher again while it is rewriting the
        // field.
        inputField.removeTextChangedListener(this)
        inputField.setText(scrubbed)
        // The cursor is put at the end of the scrubbed text, so an edit made mid-number moves the
        // cursor to the end.
        inputField.setSelection(scrubbed.length)
        inputField.addTextChangedListener(this)
      }
    }
  }

  init {
    // Runs on every attach of this view, so a view reattached later posts the event again.
    view.doOnAttach {
      tutorialCore.post("Shown ReceiptInputScreen")
    }

    view.doOnDetach {
      merchantImagePicasso.cancelRequest(merchantImage)
      it.hideSoftKeyboard()
    }
  }

  override fun showRendering(
    rendering: ReceiptInputScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Remove sms text watcher from input field
    inputField.removeTextChangedListener(smsTextWatcher)

    // Add sms text watcher if screen state is sms input
    if (rendering.screenState is ScreenState.SmsInput) {
      // Because the watcher was just removed, it is registered at most once no matter how many
      // renderings arrive, and an email rendering leaves none attached.
      inputField.addTextChangedListener(smsTextWatcher)
    }

    // Only reload the merchant image when it changes
    if (rendering.merchantImage != currentMerchantImage) {
      // Recorded before the load starts, so a repeated rendering with the same image skips the
      // reload even while the first load is still pending.
      currentMerchantImage = rendering.merchantImage
      merchantImage.loadAfterMeasure(
          merchantImagePicasso.load(
              rendering.merchantImage,
              MerchantImageConfiguration.Darkened
          )
      ) {
        receiptContent.setBackgroundResource(R.color.buyer_flow_merchant_background_translucent)
        // Make the buyer action bar button background transparent over merchant images.
        buyerActionBar.setButtonBackground(com.squareup.marin.R.color.marin_transparent)
      }
    }

    val screenState = rendering.screenState

    // The handler captures this rendering's screen state and is replaced by the next rendering.
    view.setBackHandler { screenState.onBack() }

    buyerActionBar.updateRendering(rendering.actionBarRendering)
    inputField.hint = screenState.inputHint.evaluate(context)
    // Set the input field type based on screen state. Keyboards will vary
    // depending on the type.
    val inputType =
        when (screenState) {
          is ScreenState.EmailInput ->
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
          is ScreenState.SmsInput -> InputType.TYPE_CLASS_PHONE
        }
    // Setting inputType updates the content type, the key listener and the active keyboard
    // together.
    inputField.inputType = inputType
    sendButton.apply {
      // Qualified context, since inside apply the bare name would resolve against the button.
      text = rendering.sendButtonText.evaluate(this@ReceiptInputLayoutRunner.context)
      // A new listener is set on every rendering, so a click always reports to the most recent
      // rendering's screen state.
      setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          (view as NohoButton).let {
            rendering.screenState.onSendClicked(inputField.text.toString().trim())
          }
        }
      })
    }

    // opt in checkbox only appears on ScreenState.EmailInput
    val optInCheckbox = (screenState as? ScreenState.EmailInput)?.optInCheckbox
    // An email rendering with a checkbox shows it; an SMS rendering, or an email one without a
    // checkbox, hides it.
    if (screenState is ScreenState.EmailInput && optInCheckbox != null) {
      showOptInCheckbox(optInCheckbox)
    } else {
      hideOptInCheckbox()
    }

    // Determine if topDisclaimerText should be set
    val privacyNoticeDisclaimer = rendering.privacyNoticeDisclaimer?.evaluate(context)
    // False when the notice is null, empty or only whitespace.
    val shouldShowTopDisclaimer = privacyNoticeDisclaimer?.isNotBlank() == true

    // Without a privacy notice, the receipt disclaimer moves to the bottom and the top text is
    // hidden; with one, the receipt disclaimer goes on top and the notice below it.
    if (!shouldShowTopDisclaimer) {
      topDisclaimerText.setGone()
      bottomDisclaimerText.setTextAndVisibility(rendering.digitalReceiptDisclaimer.evaluate(context))
    } else {
      topDisclaimerText.setTextAndVisibility(rendering.digitalReceiptDisclaimer.evaluate(context))
      bottomDisclaimerText.setTextAndVisibility(privacyNoticeDisclaimer)
    }
  }

  /**
   * Applies the rendering's label and checked value, then installs a listener that forwards each
   * user change to that rendering's callback.
   */
  private fun showOptInCheckbox(optInCheckbox: ScreenState.EmailInput.OptInCheckbox) {
    optInCheckbox.apply {
      this@ReceiptInputLayoutRunner.optInCheckbox.apply {
        setVisible()
        label = checkboxCopy.evaluate(view.context)
        setCheckedSilently(optInCheckbox.isChecked)
        onCheckedChange { _, checked -> optInCheckbox.onCheckedChange(checked) }
      }
    }
  }

  /**
   * The no-op listener stops a hidden checkbox from reporting to a callback left over from an
   * earlier email rendering.
   */
  private fun hideOptInCheckbox() {
    optInCheckbox.setGone()
    optInCheckbox.onCheckedChange { _, _ -> }
  }

  /**
   * Registers the buyer input layout for the receipt-input screen key in the right-hand buyer
   * spot, creating a runner per inflated view through the factory.
   */
  class Binding(factory: Factory) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      ReceiptInputScreen::class.asLegacyScreenKey(),
      com.squareup.checkoutflow.buyer.ui.R.layout.buyer_input_view,
      ScreenHint(spot = BuyerSpots.BUYER_RIGHT),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, factory::create, viewEnvironment)
      }
  )

  class Factory @Inject constructor(
    private val phoneNumberScrubber: PhoneNumberScrubber,
    private val merchantImagePicasso: MerchantImagePicasso,
    private val tutorialCore: TutorialCore
  ) {
    // Creates one runner per inflated view, passing along the injected scrubber, image loader and
    // tutorial core.
    fun create(view: View): ReceiptInputLayoutRunner =
        ReceiptInputLayoutRunner(view, phoneNumberScrubber, merchantImagePicasso, tutorialCore)
  }
}
