/*
 * Holds the passcode widget's parcelable states: a wiggle, header text, or stars for the digits
 * entered so far, so the widget can be restored.
 */
package com.squareup.teammanagement.auth.passcodewidget

import android.os.Parcelable
import com.squareup.ui.model.resources.TextModel
import kotlinx.parcelize.Parcelize

sealed class PasscodeWidgetState : Parcelable {
  /**
   * A singleton object, since the wiggle state carries no data.
   */
  @Parcelize
  object ShowingPasscodeScreenWithWiggle : PasscodeWidgetState()

  @Parcelize
  data class ShowingPasscodeScreenWithHeaderText(
    val text: TextModel<String>
  ) : PasscodeWidgetState()

  @Parcelize
  data class ShowingPasscodeScreenWithStars(
    val currentDigitsEntered: String
  ) : PasscodeWidgetState()
}
