package com.squareup.instantdeposit

/** What the merchant chose after being told the deposit account changed. */
sealed class InstrumentChangedOutput {
  object Cancel : InstrumentChangedOutput()

  /** Go on with the instant transfer to the new account. */
  object Continue : InstrumentChangedOutput()

  object LinkADifferentAccount : InstrumentChangedOutput()
}
