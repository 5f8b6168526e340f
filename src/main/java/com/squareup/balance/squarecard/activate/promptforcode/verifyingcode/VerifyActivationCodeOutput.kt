/*
 * Possible outcomes of verifying an activation code: the user cancelled, the code verified, or
 * verification failed with the server's Result attached.
 */
package com.squareup.balance.squarecard.activate.promptforcode.verifyingcode

import com.squareup.protos.client.bizbank.VerifyCardActivationTokenResponse.Result

sealed class VerifyActivationCodeOutput {
  object Cancelled : VerifyActivationCodeOutput()
  object Success : VerifyActivationCodeOutput()
  data class Failure(val result: Result) : VerifyActivationCodeOutput()
}
