/*
 * Outcome of resending the email: resent, aborted, or not resent with a failure message.
 */
package com.squareup.banklinking.resendemail

import com.squareup.receiving.FailureMessage

sealed class ResendingEmailOutput {
  object EmailResent : ResendingEmailOutput()
  object Aborted : ResendingEmailOutput()
  data class EmailNotResent(val failureMessage: FailureMessage) : ResendingEmailOutput()
}
