/*
 * Binds a PasscodeWidgetScreen rendering to a header label, a star group and a PIN pad. Each
 * showRendering call shows the label or the stars according to the rendering's Header. It then
 * recolors the pad, enables the keys that suit that state, and installs a fresh key listener that
 * forwards presses to the rendering's callbacks. The isWiggling flag persists across renderings,
 * so a repeated Wiggle rendering leaves a running animation alone.
 */
package com.squareup.teammanagement.auth.passcodewidget

import android.view.View
import com.squareup.marketfont.MarketFont
import com.squareup.marketfont.MarketTypeface
import com.squareup.noho.NohoLabel
import com.squareup.padlock.Padlock
import com.squareup.teammanagement.auth.impl.R
import com.squareup.ui.StarGroup
import com.squareup.ui.model.resources.ColorModel
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.setInvisible
import com.squareup.util.setVisible
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

internal class PasscodeWidgetLayoutRunner(
  private val view: View
) : LayoutRunner<PasscodeWidgetScreen> {

  private val headerText = view.findViewById<NohoLabel>(R.id.passcode_widget_header_text)
  private val starGroup = view.findViewById<StarGroup>(R.id.passcode_widget_star_group)
  private val pinPad = view.findViewById<Padlock>(R.id.passcode_widget_pin_pad)

  init {
    // The widget expects a four-digit passcode; the same 4 caps digit entry and fills the stars
    // before a wiggle.
    starGroup.expectedStarCount = 4
    pinPad.setClearEnabled(false)
  }

  /**
   * Survives between renderings and is cleared only in the wiggle end callback.
   */
  private var isWiggling = false

  override fun showRendering(
    rendering: PasscodeWidgetScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Consume all back button events.
    view.setBackHandler { }

    val header = rendering.header
    starGroup.correctColor = rendering.pinPadTextColor.toColor()

    val showingHeader = header is Header.Text
    if (showingHeader) {
      starGroup.setInvisible()
      headerText.text = (header as Header.Text).text.evaluate()
      headerText.setTextColor(rendering.headerTextColor.toColor())
      headerText.setVisible()
    } else if (header == Header.Wiggle) {
      headerText.setInvisible()
      // Replaced on every Wiggle rendering, so the end callback notifies the latest rendering's
      // onWiggleEnd.
      starGroup.wiggleEndCallback = Runnable {
        rendering.onWiggleEnd()
        isWiggling = false
      }
      starGroup.setVisible()
      // Only start a new wiggle if one isn't already running.
      if (!isWiggling) {
        isWiggling = true
        // Shows all four stars before the wiggle starts.
        starGroup.starCount = 4
        starGroup.wiggleClear()
      }
    } else if (header is Header.Stars) {
      headerText.setInvisible()
      starGroup.starCount = header.starCount
      starGroup.setVisible()
    }

    pinPad.setDigitColor(rendering.pinPadTextColor.toColor())
    pinPad.setDigitColorDisabled(rendering.pinPadTextColor.toColor())
    pinPad.setDeleteColor(rendering.pinPadTextColor.toColor())
    pinPad.setDeleteColorDisabled(rendering.textDisabledColor.toColor())
    pinPad.setLineColor(rendering.pinPadTextColor.toColor())
    pinPad.setTypeface(MarketTypeface.getTypeface(view.context, MarketFont.Weight.REGULAR))

    pinPad.isClearEnabled = false
    // For example, Stars(3) enables digits while Stars(4) disables them, so a fifth digit can't be
    // entered; a wiggle blocks digits until a later rendering.
    pinPad.isDigitsEnabled = when {
      showingHeader -> true
      header is Header.Stars -> header.starCount < 4
      header == Header.Wiggle -> false
      else -> throw NoWhenBranchMatchedException()
    }
    // Backspace works only while at least one star is showing, never under a text or wiggle
    // header.
    pinPad.isBackspaceEnabled = (header is Header.Stars && header.starCount > 0)

    pinPad.setOnKeyPressListener(object : Padlock.OnKeyPressListenerAdapter() {
      override fun onDigitClicked(digit: Int) {
        // Disables the keys right after a press, so no second key is sent before the next
        // rendering re-enables them.
        pinPad.isDigitsEnabled = false
        pinPad.isBackspaceEnabled = false
        rendering.onDigitClicked(digit.toString()[0])
      }

      override fun onBackspaceClicked() {
        pinPad.isDigitsEnabled = false
        pinPad.isBackspaceEnabled = false
        rendering.onBackspaceClicked()
      }
    })
  }

  /**
   * Helpers that resolve text and color models against the view's context.
   */
  private fun TextModel<String>.evaluate(): String = this.evaluate(view.context)

  private fun ColorModel.toColor(): Int = this.toColor(view.context)
}
