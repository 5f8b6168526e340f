/*
 * Output with no data, emitted once the user dismisses the activation-code failure screen.
 */
package com.squareup.balance.squarecard.activate.promptforcode.verifyingcode

object VerifyActivationCodeFailedOutput
