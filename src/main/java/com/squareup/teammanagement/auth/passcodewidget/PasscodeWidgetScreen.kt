package com.squareup.teammanagement.auth.passcodewidget

import com.squareup.teammanagement.auth.impl.R
import com.squareup.ui.model.resources.ColorModel
import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow.pos.NamedSpot
import com.squareup.workflow.pos.ViewLayerHint
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewFactory

/**
 * Shows a PIN pad header, a PIN pad, and a line of stars representing
 * the number of digits entered into the PIN pad. There are also
 * onDigitClicked, onBackspaceClicked callbacks to handle tapping on the
 * pad as well as onWiggleEnd to indicate when a wiggle ends.
 *
 * @param headerTextColor The color of the pass code header.
 * @param pinPadTextColor The color of the pass code text.
 * @param header The pin pad header.
 */
@ViewLayerHint(spot = NamedSpot.HERE)
class PasscodeWidgetScreen internal constructor(
  val headerTextColor: ColorModel,
  val pinPadTextColor: ColorModel,
  val textDisabledColor: ColorModel,
  internal val header: Header,
  val onDigitClicked: (Char) -> Unit,
  val onBackspaceClicked: () -> Unit,
  val onWiggleEnd: () -> Unit
) : LayerViewRendering<PasscodeWidgetScreen> {
  /**
   * LayoutRunner.bind inflates passcode_widget once and builds a PasscodeWidgetLayoutRunner from
   * the inflated view. Every later rendering of this screen goes to that same runner rather than
   * inflating the layout again, so the runner must apply all fields each time.
   */
  override val viewFactory: ViewFactory<PasscodeWidgetScreen> = LayoutRunner.bind(
      R.layout.passcode_widget,
      ::PasscodeWidgetLayoutRunner
  )
}
