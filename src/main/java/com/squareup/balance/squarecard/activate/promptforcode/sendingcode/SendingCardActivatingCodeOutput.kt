/*
 * Lists the three results the card activation code step can report to its parent.
 */
package com.squareup.balance.squarecard.activate.promptforcode.sendingcode

sealed class SendingCardActivatingCodeOutput {
  object Success : SendingCardActivatingCodeOutput()
  object Failure : SendingCardActivatingCodeOutput()
  object Back : SendingCardActivatingCodeOutput()
}
