/*
 * Outputs the activation-code prompt reports to its parent: going back, an entered code, or a
 * resend request.
 */
package com.squareup.balance.squarecard.activate.promptforcode.promptforactivation

sealed class PromptForActivationCodeOutput {
  object Back : PromptForActivationCodeOutput()
  data class CodeEntered(val code: String) : PromptForActivationCodeOutput()
  object ResendCode : PromptForActivationCodeOutput()
}
