package com.squareup.checkoutflow.core.signature

import com.squareup.protos.common.Money
import com.squareup.signature.SignatureAsJson
import com.squareup.util.Percentage

/** How the signature screen ends. */
sealed class SignatureOutput {
  /** The buyer signed; [tipAmount] is the tip chosen on the screen, null when none was asked. */
  data class SignatureSubmitted(
    val signature: SignatureAsJson,
    val tipAmount: Money?,
    val tipPercentage: Percentage?
  ) : SignatureOutput()

  /** The buyer left without signing. */
  object ExitSignature : SignatureOutput()
}
