package com.squareup.pinpad.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.cardreader.CardInfo
import com.squareup.glyph.GlyphTypeface
import com.squareup.glyph.SquareGlyphView
import com.squareup.marin.widgets.MarinGlyphTextView
import com.squareup.padlock.Padlock
import com.squareup.pinpad.dialog.impl.R
import com.squareup.ui.StarGroup
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.Res

/**
 * The software PIN pad that [PinPadDialogFactory] shows: it draws what the pad's rendering says
 * and reports each key the buyer presses to [listener] as a [PinPadOutput].
 */
class SoftwarePinView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
  /** Receives the buyer's key presses. */
  fun interface Listener {
    fun onPinPadOutput(output: PinPadOutput)
  }

  var listener: Listener = Listener { }

  private lateinit var padlock: Padlock
  private lateinit var cardInfoView: MarinGlyphTextView
  private lateinit var titleView: TextView
  private lateinit var messageView: TextView
  private lateinit var starGroup: StarGroup
  private var res: Res? = null

  /** The card the PIN is for; null hides the card row. */
  var cardInfo: CardInfo? = null
    set(value) {
      field = value
      updateCardInfo()
    }

  var starsInfo: PinStarsState = PinStarsState(0)
    set(value) {
      field = value
      starGroup.starCount = value.digitCount
    }

  var digitsEnabled: Boolean = true
    set(value) {
      field = value
      padlock.setDigitsEnabled(value)
    }

  var allButtonsEnabled: Boolean = true
    set(value) {
      field = value
      padlock.setAllButtonsEnabled(value)
    }

  var pinPadLeftButtonState: Padlock.PinPadLeftButtonState = Padlock.PinPadLeftButtonState.CANCEL
    set(value) {
      field = value
      padlock.setPinPadLeftButtonState(value)
    }

  var pinPadRightButtonState: Padlock.PinPadRightButtonState =
    Padlock.PinPadRightButtonState.CHECK_INVALID
    set(value) {
      field = value
      padlock.setPinPadRightButtonState(value)
    }

  override fun onFinishInflate() {
    super.onFinishInflate()
    padlock = findViewById(R.id.keypad)
    padlock.setSubmitEnabled(false)
    padlock.setOnKeyPressListener(object : Padlock.OnKeyPressListenerAdapter() {
      // Keys are found by where they were touched; the key's ordinal is what is reported.
      override fun onPinDigitEntered(x: Float, y: Float) {
        Padlock.Key.values().firstOrNull { padlock.getButtonInfo(it).contains(x, y) }
            ?.let { listener.onPinPadOutput(PinPadOutput.PinDigitEntered(it.ordinal)) }
      }

      override fun onSubmitClicked() = listener.onPinPadOutput(PinPadOutput.PinSubmitted)

      override fun onClearClicked() = listener.onPinPadOutput(PinPadOutput.PinCleared)

      override fun onClearLongpressed() = listener.onPinPadOutput(PinPadOutput.PinCleared)

      override fun onSkipClicked() = listener.onPinPadOutput(PinPadOutput.PinSkipped)

      override fun onCancelClicked() = listener.onPinPadOutput(PinPadOutput.PinCanceled)
    })

    // The fake up button cancels entry, like the pad's own cancel key.
    val fakeUpButton = findViewById<SquareGlyphView>(R.id.fake_up_button)
    fakeUpButton.setGlyph(GlyphTypeface.Glyph.X)
    fakeUpButton.setOnClickListener { listener.onPinPadOutput(PinPadOutput.PinCanceled) }

    cardInfoView = findViewById(R.id.pin_card_info)
    titleView = findViewById(R.id.pin_title)
    messageView = findViewById(R.id.pin_message)
    starGroup = findViewById(R.id.star_group)
  }

  override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
    super.onWindowFocusChanged(hasWindowFocus)
    if (!hasWindowFocus) listener.onPinPadOutput(PinPadOutput.PinFocusLost)
  }

  fun setTitle(title: TextModel<CharSequence>) {
    titleView.text = title.evaluate(context)
  }

  /** A message (after a wrong PIN) shows in place of the stars; null shows the stars. */
  fun setMessage(message: TextModel<CharSequence>?) {
    messageView.text = message?.evaluate(context) ?: ""
    messageView.visibility = if (message == null) View.GONE else View.VISIBLE
    starGroup.visibility = if (message == null) View.VISIBLE else View.GONE
  }

  /** Draws the pad in the buyer's language. */
  fun updateRes(res: Res) {
    this.res = res
    padlock.updateRes(res)
    updateCardInfo()
  }

  private fun updateCardInfo() {
    val card = cardInfo
    val res = res
    if (card == null || res == null) {
      cardInfoView.visibility = View.GONE
      return
    }
    cardInfoView.visibility = View.VISIBLE
    cardInfoView.text = res.phrase(R.string.emv_pin_card_info)
        .put("card_brand", card.brand.humanName)
        .put("last_four", card.last4)
        .format()
    cardInfoView.setGlyph(GlyphTypeface.Glyph.pinCard(card.brand), 0)
  }
}
