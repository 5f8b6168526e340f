/*
 * Results the warning can report: go on to link the account, or cancel.
 */
package com.squareup.banklinking.showwarning

sealed class ChangeInstrumentWarningOutput {
  object LinkAccount : ChangeInstrumentWarningOutput()
  object Cancel : ChangeInstrumentWarningOutput()
}
