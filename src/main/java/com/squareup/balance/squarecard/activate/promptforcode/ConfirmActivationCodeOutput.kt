package com.squareup.balance.squarecard.activate.promptforcode

/** How the activation code step ended. */
sealed class ConfirmActivationCodeOutput {
  /** The seller's [activationCode] was accepted. */
  data class ActivatedSuccessfully(val activationCode: String) : ConfirmActivationCodeOutput()

  /** The seller left, or the code could not be sent. */
  object ExitWithoutCompletion : ConfirmActivationCodeOutput()
}
