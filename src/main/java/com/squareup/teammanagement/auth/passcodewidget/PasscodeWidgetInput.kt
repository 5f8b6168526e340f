package com.squareup.teammanagement.auth.passcodewidget

import com.squareup.ui.model.resources.ColorModel
import com.squareup.ui.model.resources.TextModel

/**
 * Input for the [PasscodeWidgetWorkflow]: the widget's colors, the text shown above the pad before
 * any digit is entered (stars when null), and how an entered passcode is checked.
 */
class PasscodeWidgetInput internal constructor(
  val headerTextColor: ColorModel,
  val pinPadTextColor: ColorModel,
  val textDisabledColor: ColorModel,
  val headerText: TextModel<String>?,
  internal val passcodeAuthenticationWorkerFactory: (String) -> PasscodeAuthenticationWorker
)
