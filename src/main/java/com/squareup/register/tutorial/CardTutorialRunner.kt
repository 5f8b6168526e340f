package com.squareup.register.tutorial

import com.squareup.tutorialv2.TutorialV2DialogScreen.Prompt
import mortar.Scoped

/**
 * Runs the dialogs of the first payment tutorial and the next steps chosen from them.
 */
interface CardTutorialRunner : Scoped {

  /**
   * Shows the fee tutorial dialog if it applies.
   *
   * @return true if this dialog will be shown.
   */
  fun maybeShowFeeTutorial(): Boolean

  /**
   * Shows the early exit upsell dialog.
   */
  fun showEarlyExitDialog()

  /**
   * Shows the finish dialog.
   */
  fun showFinishDialog()

  /**
   * Continues the tutorial flow by linking a bank.
   */
  fun linkBank()

  /**
   * Continues the tutorial flow with Square card.
   */
  fun squareCard()

  /**
   * The prompt for the Fee Tutorial dialog.
   */
  fun feeDialogPrompt(): Prompt

  /**
   * The prompt for the Finish tutorial dialog.
   */
  fun finishDialogPrompt(): Prompt
}
