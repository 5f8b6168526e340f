/*
 * Carries everything the PIN pad dialog shows plus one callback per PinPadOutput kind;
 * PinPadDialogFactory copies the display fields onto SoftwarePinView and wires each button event
 * to the matching callback.
 */
package com.squareup.pinpad.dialog

import com.squareup.cardreader.CardInfo
import com.squareup.padlock.Padlock
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.Res
import com.squareup.workflow.pos.legacy.LayerRendering

data class PinPadDialogScreen(
  val title: TextModel<CharSequence>,
  val message: TextModel<CharSequence>?,
  val cardInfo: CardInfo?,
  val starsInfo: PinStarsState,
  val digitsEnabled: Boolean,
  val allButtonsEnabled: Boolean,
  val leftButton: Padlock.PinPadLeftButtonState,
  val rightButton: Padlock.PinPadRightButtonState,
  val buyerRes: Res,
  val pinDigitEntered: (Int) -> Unit,
  val pinClearClicked: () -> Unit,
  val pinSkipClicked: () -> Unit,
  val pinCancelClicked: () -> Unit,
  val pinSubmitClicked: () -> Unit,
  val windowFocusLost: () -> Unit
) : LayerRendering
